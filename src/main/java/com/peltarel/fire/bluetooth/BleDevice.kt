package com.peltarel.fire.bluetooth

import com.peltarel.fire.common.recycler.holder.ListItem
import java.io.Serializable

/**
 * A detector found by a scan. Two results for the same address are the same device, so the scan
 * list keeps one row per device; pages pass it on as a Serializable extra.
 */
data class BleDevice(val name: String?, val address: String) : Serializable, ListItem {
    override fun equals(other: Any?) = other is BleDevice && other.address == address

    override fun hashCode() = address.hashCode()
}
