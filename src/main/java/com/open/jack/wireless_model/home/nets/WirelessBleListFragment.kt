/*
 * Lists nearby BLE devices and lets the user scan and toggle Bluetooth. The search button starts a
 * scan through the WirelessBleManager singleton, and its BleScanListener callbacks update the
 * button text and append found devices. Tapping a row opens the repeater list only for a connected
 * device. The Bluetooth switch is kept in step with the adapter in three ways: the system enable
 * request (code 997), disableBluetooth, and a state-change receiver that lives from onCreate to
 * onDestroy. The switch's tag marks programmatic resets so its listener skips them.
 */
package com.open.jack.wireless_model.home.nets

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.peltarel.fire.common.actions.NoteListActions
import com.peltarel.fire.common.adapter.holder.BaseViewHolder
import com.peltarel.fire.common.adapter.holder.BindingViewHolder
import com.peltarel.fire.common.base.recycler.GeneralMvvmRecyclerFragment
import com.peltarel.fire.common.base.simple.SimpleBackActivity
import com.peltarel.fire.common.base.simple.SimpleInst
import com.open.jack.ble.BleDevice
import com.open.jack.ble.scan.BleScanListener
import com.open.jack.wireless.DrawableIds
import com.open.jack.wireless.LayoutIds
import com.open.jack.wireless.MenuIds
import com.open.jack.wireless.StringIds
import com.open.jack.wireless.item.BleDeviceItemModel
import com.open.jack.wireless_model.ble.WirelessBleManager
import com.open.jack.wireless_model.databinding.WirelessFragmentBleListBinding
import com.open.jack.wireless_model.databinding.WirelessItemBluetoothDeviceBinding
import com.open.jack.wireless_model.home.functions.WirelessDisplayTextFragment

/**
 *描述: 蓝牙列表
 */
class WirelessBleListFragment :
    GeneralMvvmRecyclerFragment<WirelessFragmentBleListBinding, BleDeviceItemModel>(), NoteListActions,
    BleScanListener {

    inner class BleDeviceAdapter(cxt: Context) :
        BindingViewHolder<WirelessItemBluetoothDeviceBinding, BleDeviceItemModel>(cxt) {
        override fun getViewLayoutId(): Int {
            return LayoutIds.wireless_item_bluetooth_device
        }

        /**
         * 根据信号强度返回图标资源。
         *
         * @param rssi 信号强度值
         */
        fun signalLevel(rssi: Int): Int {
            // Bounds are inclusive and checked from strongest down: -50 gives level 4, -65 level
            // 3, -70 falls to level 2, and -81 gives level 1.
            return if (rssi >= -50) {
                DrawableIds.rssi_level_4
            } else if (rssi >= -65) {
                DrawableIds.rssi_level_3
            } else if (rssi >= -80) {
                DrawableIds.rssi_level_2
            } else {
                DrawableIds.rssi_level_1
            }
        }

        override fun onItemClick(view: View?, vm: BleDeviceItemModel) {
            val manager = WirelessBleManager.getInstance()
            // A null result means the manager holds no connection for this address, so clicking an
            // unconnected device does nothing.
            val connectedGatt = manager.getConnectedDevice(vm.bleDevice.address)
            connectedGatt?.let { gatt ->
                //进入中继列表
                val bundle = Bundle()
                // The key is the target fragment's class name, and the receiving side has to use
                // the same string to get the device back.
                bundle.putParcelable("WirelessRepeaterListFragment", gatt.bluetoothDevice)
                SimpleBackActivity.launch(
                    this@WirelessBleListFragment.requireActivity(),
                    SimpleInst(
                        StringIds.title_repeater_list,
                        WirelessRepeaterListFragment::class.java,
                        MenuIds.menu_repeater_list
                    ),
                    bundle
                )
            }
        }


        override fun setDataToView(item: BleDeviceItemModel?) {
            item?.let {
                (dataBinding as WirelessItemBluetoothDeviceBinding).apply {
                    setModel(item)
                    //设置信号强度
                    imgRssi.setImageResource(signalLevel(it.bleDevice.rssi))
                }
            }
        }

    }


    override fun getLayoutId(): Int = LayoutIds.wireless_fragment_ble_list

    override fun onScanStopped() {
        // The qualified super call selects BleScanListener's implementation of the callback before
        // the label switches to stopped.
        super<BleScanListener>.onScanStopped()
        this.binding.btnSearch.setText(StringIds.btn_search_stopped)
    }

    override fun stopScanning() {
        super.stopScanning()
        WirelessBleManager.getInstance().sendStop()
    }

    override fun onDeviceFound(newDevice: BleDevice) {
        super<BleScanListener>.onDeviceFound(newDevice)
        getRecyclerAdapter().addItem(BleDeviceItemModel.from(newDevice))
    }

    override fun onScanResume() {
        super<BleScanListener>.onScanResume()
    }

    override fun onScanEmpty() {
        // Do nothing
    }


    override fun onScanStarted() {
        super<BleScanListener>.onScanStarted()
        this.binding.btnSearch.setText(StringIds.btn_search_scanning)
    }

    override fun openHelpPage() {
        WirelessDisplayTextFragment.start(requireActivity(), textResId = StringIds.ble_list_help)
    }

    override fun createAdapter(
        cxt: Context,
        listener: BaseViewHolder.ItemCallback<BleDeviceItemModel>
    ): BaseViewHolder<BleDeviceItemModel> {
        return BleDeviceAdapter(cxt)
    }

    override fun initView() {
        super.initView()
        this.binding.btnSearch.setOnClickListener {
            val manager = WirelessBleManager.getInstance()
            if (manager.isBluetoothEnabled()) {
                // The list is cleared only when startScan reports success, so a refused start
                // keeps the previous results on screen.
                if (manager.startScan()) {
                    this.getRecyclerAdapter().clearAll()
                }
            } else {
                ToastUtils.x("请先开启蓝牙")
            }

        }
        // The initial state is set before the listener is attached, so it does not run the toggle
        // logic.
        this.binding.switchBluetooth.isChecked = WirelessBleManager.getInstance().isBluetoothEnabled()
        this.binding.switchBluetooth.setOnCheckedChangeListener { buttonView, isChecked ->
            if (null != buttonView.tag) {
                buttonView.tag = null
                return@setOnCheckedChangeListener
            }
            // The switch stays disabled until the outcome is known. It is re-enabled in
            // onActivityResult, on a failed disable, in the final branch, or by the STATE_OFF
            // broadcast.
            buttonView.isEnabled = false
            val manager = WirelessBleManager.getInstance()
            val isEnabled: Boolean = manager.isBluetoothEnabled()
            when {
                isChecked && !isEnabled -> {
                    //条件成立，没开启蓝牙，开启蓝牙
                    startActivityForResult(
                        Intent(
                            BluetoothAdapter.ACTION_REQUEST_ENABLE
                        ), 997
                    )
                }
                !isChecked && isEnabled -> {
                    when (manager.disableBluetooth()) {
                        // Resetting to checked without a tag runs the listener again. It then sees
                        // checked and enabled, falls into the final branch, and re-enables the
                        // switch.
                        false -> {
                            //关闭蓝牙失败恢复原状态
                            this.binding.switchBluetooth.isEnabled = true
                            buttonView.isChecked = true
                        }
                        else -> {
                            //关闭蓝牙会触发蓝牙关闭广播
                        }
                    }
                }
                else -> {
                    //蓝牙状态与开关一致
                    this.binding.switchBluetooth.isEnabled = true
                }
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (997 == requestCode) {
            this.binding.switchBluetooth.isEnabled = true
            if (resultCode == Activity.RESULT_OK) {
                //条件成立，打开蓝牙成功
                ToastUtils.x("蓝牙已开启")
            } else {
                //打开蓝牙失败
                ToastUtils.x("蓝牙开启失败")
                //复位按钮状态
                this.binding.switchBluetooth.tag = -1
                this.binding.switchBluetooth.isChecked = false
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WirelessBleManager.getInstance().let {
            //活动周期观察
            lifecycle.addObserver(it)
        }
        //蓝牙广播接收者注册
        val filter = IntentFilter()
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        // Registration here pairs with unregistration in onDestroy, so the receiver lives as long
        // as this fragment instance.
        requireActivity().registerReceiver(stateReceiver, filter)
    }

    override fun onDestroy() {
        super.onDestroy()
        //解注册蓝牙广播接收者
        requireActivity().unregisterReceiver(stateReceiver)
    }

    /**
     * Property initializers run at construction, so the receiver already exists when onCreate
     * registers it, even though it is declared later.
     */
    private val stateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // The default of -1 matches no adapter state, so an intent without the extra changes
            // nothing.
            val state: Int = intent!!.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1)
            if (state == BluetoothAdapter.STATE_OFF) {
                this@WirelessBleListFragment.binding.switchBluetooth.isEnabled = true
                // If the user already turned the switch off, this uncheck changes nothing and the
                // change listener does not fire again.
                this@WirelessBleListFragment.binding.switchBluetooth.isChecked = false
                ToastUtils.x("蓝牙已关闭")
            }
        }
    }


}
