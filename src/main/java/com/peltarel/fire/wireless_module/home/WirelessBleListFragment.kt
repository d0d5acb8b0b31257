/*
 * Lists nearby BLE devices found by a scan and connects to the one the user taps. Widget setup
 * hands UUIDs to the shared WirelessBleManager and starts the first scan. Scan callbacks then add
 * named devices to the list and end the loading state when scanning stops. A tap drops any current
 * connection, shows a waiting dialog and connects. A disconnect closes the dialog with a failure
 * toast, while a successful sequence-number reset opens the repeater list with the chosen device's
 * RSSI. A switch toggles Bluetooth through BluetoothEnabler, whose state changes feed a sticky
 * live-data flag bound to the layout.
 */
package com.peltarel.fire.wireless_module.home

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattDescriptor
import android.content.Context
import android.os.Build
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.peltarel.fire.sharelibrary.activity.IotSimpleActivity
import com.peltarel.fire.sharesystem.databinding.LayoutRecyclerItemBleBinding
import com.peltarel.fire.wireless_module.WirelessDisplayTextFragment
import com.peltarel.fire.wireless_module.ble.WirelessBleManager
import com.peltarel.fire.wireless_module.databinding.WirelessFragmentBleListBinding
import com.peltarel.fire.wireless_module.home.gateway.WirelessRepeaterListFragment
import com.open.jack.baselibrary.CommonViewModel
import com.open.jack.commonlibrary.recycler.BaseGeneralRecyclerFragment
import d.j.a.ble.ImageRes
import d.j.a.ble.LayoutIds
import d.j.a.ble.StringIds
import app.sequence.callback.SeqNoResetCallback
import d.j.a.e.h0.sharedialog.ShareDialogManager
import app.export.PermissionHelper
import ble.listener.BleCallback
import ble.listener.ScanCallback
import app.ble.model.BleDevice
import app.ble.util.BluetoothEnabler
import app.ble.util.BytesUtil
import app.base.BaseSampleActivity
import app.livedata.StickyLiveData
import app.ui.menu.MenuClickListener
import app.params.ActivityParams
import app.ui.adapter.BaseBindingAdapter
import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.ThreadUtils
import app.ui.adapter.LayoutIdBindingAdapter

/**
 * Description:
 * 蓝牙扫描的入口，以及扫描出来的蓝牙列表
 */
class WirelessBleListFragment :
    BaseGeneralRecyclerFragment<WirelessFragmentBleListBinding, CommonViewModel, BleDevice>(),
    MenuClickListener,
    ScanCallback,
    SeqNoResetCallback,
    BleCallback {


    /**
     * Assigned only in initListener, but read by initDataAfterWidget and requestData. initListener
     * must therefore run before either, or the lateinit access throws.
     */
    lateinit var bluetoothUtil: BluetoothEnabler

    /**
     * Built lazily on first use. The same dialog instance serves every connection attempt and is
     * dismissed on disconnect or on a successful reset.
     */
    private val waitingDlg by lazy {
        ShareDialogManager.INSTANCE.showDialog(requireContext(), StringIds.waiting)
    }

    /**
     * Created only when the device has a Bluetooth adapter. It is bound to the layout and updated
     * from BluetoothEnabler state changes.
     */
    lateinit var swBluetoothLiveData: StickyLiveData<Boolean>

    @SuppressLint("ClickableViewAccessibility")
    override fun initDataAfterWidget() {
        super.initDataAfterWidget()
        if (bluetoothUtil.hasAdapter()) {
            // Returning true consumes the touch, so the switch does not toggle itself. Its shown
            // state follows swBluetoothLiveData instead.
            binding.includeBluetoothSwitch.switchButton.setOnTouchListener { v, event ->
                checkBluetoothPermission(action = {
                    if (swBluetoothLiveData.value != true) {
                        bluetoothUtil.requestEnable()
                    } else {
                        bluetoothUtil.requestDisable()
                    }
                })
                true
            }
            // Seeded with the adapter's current enabled state so the switch starts in sync with
            // the system.
            swBluetoothLiveData = StickyLiveData<Boolean>(bluetoothUtil.isBluetoothEnabled(), null)
            binding.swBluetoothLiveData = swBluetoothLiveData
        } else {
            ToastUtils.showShort(StringIds.bleUnsupported)
        }

        // The four UUIDs are handed to the manager before requestData below starts the first scan.
        WirelessBleManager.instance.setUuids(
            "00001812-0000-1000-8000-00805F9B34FB",
            "efcdab89-6745-2301-efcd-ab8967452301",
            "00005F01-0000-1000-8000-00805F9B34FB",
            "00002902-0000-1000-8000-00805f9b34fb"
        )

        requestData(false)

    }

    override fun initListener() {
        super.initListener()
        // Registers this fragment on the singleton manager for both seq-reset and scan callbacks.
        WirelessBleManager.instance.addResetSeqListener(this)
        WirelessBleManager.instance.attachScanListener(this)
        bluetoothUtil = BluetoothEnabler(requireActivity(), object : BluetoothEnabler.Listener {
            override fun onStateChanged(oldState: Int, newState: Int) {
                // From oldState 1, a newState of -1 posts false and any other value posts true.
                // From oldState 2 the mapping is inverted. Any other oldState leaves the flag
                // unchanged.
                if (oldState == 1) {
                    if (newState == -1) {
                        swBluetoothLiveData.postValue(false)
                    } else {
                        swBluetoothLiveData.postValue(true)
                    }
                } else if (oldState == 2) {
                    if (newState == -1) {
                        swBluetoothLiveData.postValue(true)
                    } else {
                        swBluetoothLiveData.postValue(false)
                    }
                }
            }
        })

        // The manager observes this fragment's lifecycle.
        lifecycle.addObserver(WirelessBleManager.instance)
    }

    override fun onLeftMenuClick(): Boolean {
        return MenuClickListener.Defaults.defaultLeftMenuClick(this)
    }

    override fun onRightMenuClick() {
        WirelessDisplayTextFragment.Companion.launch(requireActivity(), null, StringIds.bleHelp)
    }


    override fun getAdapter(): BaseBindingAdapter<out ViewDataBinding, BleDevice> {
        return DeviceAdapter()
    }

    /**
     * Set on each accepted tap. Its rssi is forwarded when the reset succeeds, or 0 if it is null.
     */
    private var selectItem: BleDevice? = null

    inner class DeviceAdapter
        :
        LayoutIdBindingAdapter<LayoutRecyclerItemBleBinding, BleDevice>(
            requireContext(),
            BaseBindingAdapter.FooterMode.MODE_WITH_FOOTER
        ) {

        override fun onBindItemData(
            binding: LayoutRecyclerItemBleBinding,
            item: BleDevice,
            holder: RecyclerView.ViewHolder?
        ) {
            super.onBindItemData(binding, item, holder)
            binding.device = item
            binding.imgRssi.setImageResource(getRssiIcon(item.rssi))
        }

        override fun getLayoutId(viewType: Int): Int? {
            return LayoutIds.bleItem
        }

        fun getRssiIcon(rssi: Int): Int {
            // The checks are strict and run from strongest down. For example, -75 gives
            // ImageRes.SIGNAL_3, while exactly -100 falls through to ImageRes.SIGNAL_0.
            return if (rssi > -70) {
                ImageRes.SIGNAL_4
            } else if (rssi > -80) {
                ImageRes.SIGNAL_3
            } else if (rssi > -90) {
                ImageRes.SIGNAL_2
            } else if (rssi > -100)
                ImageRes.SIGNAL_1
            else ImageRes.SIGNAL_0
        }

        override fun onItemClick2(
            item: BleDevice,
            position: Int,
            binding: LayoutRecyclerItemBleBinding
        ) {
            // Taps on the same row within 2000 ms of an accepted tap are ignored.
            if (DebouncingUtils.isValid(binding.root, 2000)) {
                selectItem = item
                // If the item has no underlying device, nothing is connected, although selectItem
                // has already been updated.
                item.device?.let {
                    WirelessBleManager.instance.apply {
                        // Disconnecting first means only one connection is pending. The dialog
                        // stays up until onResetSeqNoSuccess or onBleDisConnected closes it.
                        disconnect()
                        waitingDlg.show()
                        connect(it)
                    }
                }
            }

        }
    }

    @SuppressLint("MissingPermission")
    override fun requestData(shouldShowDialog: Boolean) {
        super.requestData(shouldShowDialog)
        // With Bluetooth on, a disabled location service only triggers a warning toast, and the
        // scan still starts once permissions are granted.
        if (bluetoothUtil.isBluetoothEnabled()) {
            if (!BytesUtil.isLocationEnabled2(requireContext())) {
                ToastUtils.showShort("定位服务未开启")
            }
            checkBluetoothPermission(action = {
                WirelessBleManager.instance.startScanning(true)
            })
        } else {
            ToastUtils.showShort(StringIds.bleOff)
            // With Bluetooth off, no scan runs. This posted block ends loading the same way
            // onStopScan does, so the list leaves its loading state.
            ThreadUtils.runOnUiThreadDelayed({
                recyclerLoadService.showSuccess()
                onRequestDataComplete()
                setAdapterState(1)
            }, 0)
        }
    }


    override fun onStartScan() {
        ScanCallback.DefaultImpls.onStartScan2(this)
    }

    override fun onInScanning() {
        ScanCallback.DefaultImpls.onInScanning2(this)
    }

    override fun onStopScan() {
        ScanCallback.DefaultImpls.onStopScan2(this)
        // When a scan ends, the request is marked complete and the adapter state is set to 1.
        onRequestDataComplete()
        setAdapterState(1)
    }

    override fun onDeviceFound(newDevice: BleDevice) {
        ScanCallback.DefaultImpls.onDeviceFound2(this, newDevice)
        // Devices with a null or empty name are skipped.
        if (!newDevice.name.isNullOrEmpty()) {
            appendItemData(newDevice)
        }
    }

    override fun onBleConnected(device: BluetoothDevice?) {
        BleCallback.DefaultImpls.onBleConnected2(this, device)
    }

    override fun onBleConnecting(connectionState: Int) {
        BleCallback.DefaultImpls.onBleConnecting2(this, connectionState)
    }

    override fun onBleDisConnected(device: BluetoothDevice?) {
        BleCallback.DefaultImpls.onBleDisConnected2(this, device)
        // Every disconnect reaches this path, not only failed taps. Each one closes the waiting
        // dialog and shows the connect-failed toast.
        if (waitingDlg.isShowing) {
            waitingDlg.dismiss()
        }
        ToastUtils.showShort(StringIds.bleConnectFailed)
    }

    override fun onBleWritable(gatt: BluetoothGatt?, descriptor: BluetoothGattDescriptor?) {
        BleCallback.DefaultImpls.onBleWritable2(this, gatt, descriptor)
    }


    //重置seqNo结束   跳转到下一个页面
    override fun onResetSeqNoSuccess() {
        // The isAdded check avoids requireContext throwing when the callback arrives after the
        // fragment has detached.
        if (isAdded) {
            waitingDlg.dismiss()
            // Opens the repeater list with the selected device's RSSI, or 0 when nothing was
            // selected.
            WirelessRepeaterListFragment.Companion.start(requireContext(), selectItem?.rssi ?: 0)
        }

    }

    private fun checkBluetoothPermission(action: () -> Unit, msg: String = "该操作需要相关权限") {
        val permissions = mutableListOf<String>()
        // On API 31 and above, the three Bluetooth runtime permissions are requested. Older
        // versions request fine location instead. The action is passed as the final callback to
        // the permission request.
        if (Build.VERSION.SDK_INT >= 31) {
            permissions.add(Manifest.permission.BLUETOOTH_SCAN)
            permissions.add(Manifest.permission.BLUETOOTH_ADVERTISE)
            permissions.add(Manifest.permission.BLUETOOTH_CONNECT)
        } else {
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
        }
        PermissionHelper.INSTANCE.requestFromFragment(
            this,
            permissions,
            "申请蓝牙、位置权限说明：\n便于您扫描附近蓝牙网关设备，请确认授权"
        ) { action() }
    }

    companion object {

        const val TAG = "WirelessBleListFragment"

        /**
         * Starts IotSimpleActivity with params that name this fragment and the BLE list title.
         */
        fun launch(cxt: Context) {
            val params = ActivityParams(
                WirelessBleListFragment::class.java,
                StringIds.bleListTitle,
                null,
                null,
                true
            )
            cxt.startActivity(
                BaseSampleActivity.Companion.createIntent(cxt, IotSimpleActivity::class.java, params, null)
            )
        }
    }


}
