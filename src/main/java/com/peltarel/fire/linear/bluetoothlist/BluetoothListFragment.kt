/*
 * Lists nearby Bluetooth LE devices and opens the main linear screen for the one tapped.
 * BleManager2 is initialized in initData, and scans run with this fragment as the
 * IBleScanListener. Each found device is pushed into the base class's adapter and drawn by
 * DeviceItemHolder as name and address. A switch mirrors and changes the adapter state. Scans
 * restart on every resume and after Bluetooth is turned on, stop when a device is tapped, and
 * BleManager2 is released in onDestroy.
 */
package com.peltarel.fire.linear.bluetoothlist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler

import androidx.recyclerview.widget.RecyclerView

import com.peltarel.fire.common.listview.base.BaseMvvmRecyclerFragment
import com.peltarel.fire.linear.MainLinearActivity
import com.peltarel.fire.linear.databinding.FragmentBluetoothListBinding
import com.peltarel.fire.linear.databinding.ItemSimpleViewBinding

import com.peltarel.fire.bluetooth.BleDevice
import app.shared.core.ble.BleManager2
import app.shared.core.ble.scan.IBleScanListener
import app.shared.core.linear.LayoutIds
import app.shared.core.linear.holder.SimpleItemHolder
import com.peltarel.fire.common.LogUtil
import com.peltarel.fire.common.recycler.holder.BaseViewHolder

class BluetoothListFragment : BaseMvvmRecyclerFragment<FragmentBluetoothListBinding, BleDevice, BluetoothListViewModel>(), IBleScanListener {
    override fun getLayoutId() = LayoutIds.fragment_bluetooth_list
    /**
     * Created on the fragment's thread; it delays the scan after Bluetooth is turned on and is
     * passed to every BleManager2.scan call.
     */
    val handler = Handler()

    override fun initData() {
        super.initData()
        BleManager2.initialize()
        // The switch starts in the adapter's current state, and a scan only starts here when
        // Bluetooth is already on.
        val enabled = BleManager2.isBluetoothEnabled()
        viewDataBinding.swBluetooth.isChecked = enabled
        if (enabled) {
            restartScan()
        }
        viewModel
    }

    override fun initListener() {
        super.initListener()
        viewDataBinding.swBluetooth.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                // On failure the switch is unchecked, which fires this listener again with false
                // and so calls closeBluetooth.
                BleManager2.openBluetooth(this, onBluetoothTurnOnSuccess = {
                    handler.postDelayed({
                        restartScan()
                    }, 1000)
                }, onBluetoothTurnOnFailed = {
                    buttonView.isChecked = false
                })
            } else {
                BleManager2.closeBluetooth()
            }

        }
    }

    override fun createItemView(cxt: Context, listener: BaseViewHolder.ItemCallback<BleDevice>): BaseViewHolder<BleDevice> {
        return DeviceItemHolder(cxt, listener)
    }

    class DeviceItemHolder(context: Context, listener: BaseViewHolder.ItemCallback<BleDevice>) : SimpleItemHolder<BleDevice>(context, listener) {
        override fun setDataToView(`object`: BleDevice?) {
            // A null item leaves the row's text as it was.
            if (`object` != null) {
                (dataBinding as ItemSimpleViewBinding).tvName.text = `object`.name
                (dataBinding as ItemSimpleViewBinding).tvValue.text = `object`.address
            }
        }
    }

    override val recyclerView: RecyclerView get() {
        return viewDataBinding.recyclerView
    }

    override fun onDestroy() {
        super.onDestroy()
        BleManager2.release()
    }

    override fun onResume() {
        super.onResume()
        // Each resume empties the list and scans again, so only devices seen since then are shown.
        adapter?.clearItems()
        restartScan()
    }

    override fun createViewModel(): BluetoothListViewModel {
        return BluetoothListViewModel()
    }

    override fun onItemClick(data: BleDevice) {
        super.onItemClick(data)
        // The scan stops before the next screen opens. If attachedContext is null it stays stopped and
        // nothing opens.
        BleManager2.scan(false, handler, this)
        val bundle = Bundle()
        // The tapped device travels to MainLinearActivity as a Serializable extra under the key
        // "BleDevice".
        bundle.putSerializable("BleDevice", data)
        attachedContext?.let {
            val intent = Intent(it, MainLinearActivity::class.java)
            intent.putExtras(bundle)
            it.startActivity(intent)
        }
    }

    fun restartScan() {
        BleManager2.scan(true, handler, this)
    }

    override fun onDeviceFound(device: BleDevice) {
        LogUtil.debug(device.name + ":" + device.address)
        // If the adapter is still null the found device is not shown.
        adapter?.addItemIfAbsent(device, true)
    }

    override fun onScanFailed(errorCode: Int) {
        LogUtil.debug("onScanFailed")
    }

    override fun onScanStopped() {

    }
}
