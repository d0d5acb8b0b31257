/*
 * Builds a new WirelessBleManager on each call and serves as the companion's lazy singleton
 * initializer.
 */
package com.open.jack.wireless_model.ble

object InstanceFactory : () -> WirelessBleManager {
    override fun invoke(): WirelessBleManager {
        return WirelessBleManager()
    }
}
