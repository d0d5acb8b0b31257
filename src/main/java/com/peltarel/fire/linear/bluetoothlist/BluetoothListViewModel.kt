/*
 * Empty view model backing the Bluetooth list screen.
 */
package com.peltarel.fire.linear.bluetoothlist

import com.peltarel.fire.base.vm.Base_ViewModel

class BluetoothListViewModel : Base_ViewModel<Any, Nothing?>() {
}
