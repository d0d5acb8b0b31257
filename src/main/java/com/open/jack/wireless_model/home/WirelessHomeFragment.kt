/*
 * Lists wireless modules, both BLE devices and USB serial ports, and sends each one down its own
 * test path. onCreate initializes the shared WirelessBleManager and ties it and the
 * USBSerialPortHelper singleton to this fragment's lifecycle. handleUsbAttached probes an attached
 * USB device for a serial driver, and addUsbDevices turns each of its ports into a
 * WirelessDeviceVm row. Tapping a row opens BleTestActivity for BLE items or asks
 * USBSerialPortHelper to connect to the row's device and port, and the SerialListener callback
 * onConnected opens the link-test chat page.
 */
package com.open.jack.wireless_model.home

import android.Manifest
import android.content.Context
import android.content.Intent
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.os.Bundle
import android.util.Log
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.fire.app.common.ext.checkPermissions
import com.fire.app.common.ext.startForResult
import com.fire.app.common.recycler.adapter.BaseViewHolder
import com.fire.app.common.recycler.adapter.BindingViewHolder
import com.hoho.android.usbserial.driver.UsbSerialProber
import com.peltarel.fire.common.base.recycler.GeneralBackMvvmRecyclerFragment
import com.peltarel.fire.common.base.simple.SimpleBackActivity
import com.peltarel.fire.common.base.simple.SimpleInst
import com.open.jack.common.listener.MessageListener
import com.open.jack.wireless_model.R
import com.open.jack.wireless_model.ble.WirelessBleManager
import com.open.jack.wireless_model.databinding.WirelessFragmentHomeBinding
import com.open.jack.wireless_model.databinding.WirelessItemModelBinding
import com.open.jack.wireless_model.home.nets.WirelessBleListFragment
import com.open.jack.wireless_model.test.BleTestActivity
import com.open.jack.wireless_model.test.TestChatFragment
import com.open.jack.wireless_model.usb.UsbProberFactory
import com.open.jack.wireless_model.utils.USBSerialPortHelper
import com.open.jack.wireless_model.vm.WirelessDeviceVm

class WirelessHomeFragment :
    GeneralBackMvvmRecyclerFragment<WirelessFragmentHomeBinding, WirelessDeviceVm>(),
    USBSerialPortHelper.SerialListener, MessageListener {

    /**
     * This is set in onCreate to the shared singleton; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bleManager: WirelessBleManager

    override fun getLayoutId(): Int {
        return R.layout.wireless_fragment_home
    }

    override fun bindListeners() {
        super.bindListeners()
        getBinding().btnAddModel.setOnClickListener {
            // When WirelessBleManager reports isEnabled() as false, the tap is ignored with no
            // message.
            if (!WirelessBleManager.getInstance().isEnabled()) {
                return@setOnClickListener
            }
            // The block below runs only after fine location access is granted.
            checkPermissions(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                )
            ) {
                // Opens WirelessBleListFragment titled add_module, with the menu_ble_list menu and
                // no arguments.
                val intent = SimpleBackActivity.newIntent(
                    requireContext(),
                    SimpleBackActivity::class.java,
                    SimpleInst(
                        R.string.add_module,
                        WirelessBleListFragment::class.java,
                        R.menu.menu_ble_list
                    ),
                    null
                )
                // The result callback is empty, so nothing returned from the scan list changes
                // this page.
                startForResult(intent, null) {
                }
            }.onDenied {
                // Reached when the location request is refused; the add-module page is not opened.
                ToastUtils.x("权限被拒绝")
            }
        }
    }

    override fun initView() {
        super.initView()
        setPageTitle(R.string.module_list)
        showBackIcon(false)
    }

    /**
     * The observers are added to the fragment's own lifecycle, not the view's, so they get events
     * from fragment creation to fragment destruction.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val manager = WirelessBleManager.getInstance()
        manager.initialize()
        lifecycle.addObserver(manager)
        bleManager = manager
        lifecycle.addObserver(USBSerialPortHelper.getInstance())
    }

    override fun createAdapter(
        cxt: Context,
        listener: BaseViewHolder.ItemCallback<WirelessDeviceVm>
    ): BaseViewHolder<WirelessDeviceVm> {
        return HomeAdapter(
            cxt = cxt,
            listener = listener
        )
    }

    /**
     * Going through runOnUiThread lets this be called from any thread, but requireActivity throws
     * if the fragment is no longer attached.
     */
    override fun onConnected() {
        requireActivity().runOnUiThread {
            SimpleBackActivity.start(
                requireContext(),
                SimpleInst(
                    R.string.link_test,
                    TestChatFragment::class.java
                )
            )
        }
    }

    /**
     * Both the type and the state are passed as 1 for every USB row. The contains check skips a
     * row only when WirelessDeviceVm equality matches one already in the adapter, so re-attaching
     * a device adds only ports not yet listed.
     */
    fun addUsbDevices(listItems: ArrayList<USBSerialPortHelper.ListItem>) {
        listItems.forEach {
            val device = it.device
            val item = WirelessDeviceVm(
                device.deviceName,
                1,
                1,
                device.deviceId,
                it.port
            )
            if (!getAdapter().getItems().contains(item)) {
                getAdapter().add(item)
            }
        }
    }

    /**
     * Nothing is added when the intent carries no device or neither prober finds a driver. The
     * custom prober from UsbProberFactory is tried only after the default prober returns null.
     */
    fun handleUsbAttached(intent: Intent) {
        val device = intent.getParcelableExtra<UsbDevice>(UsbManager.EXTRA_DEVICE)
        val defaultProber = UsbSerialProber.getDefaultProber()
        val customProber = UsbProberFactory.getProber()
        if (device != null) {
            Log.d("USBSerialPortHelper", device.toString())
            var driver = defaultProber.probeDevice(device)
            if (driver == null) {
                driver = customProber.probeDevice(device)
            }
            if (driver == null) {
                return
            }
            val listItems = arrayListOf<USBSerialPortHelper.ListItem>()
            // Ports are numbered from 0, e.g. a 2-port driver gives rows for ports 0 and 1, and a
            // 0-port driver gives none because 0..-1 is empty.
            for (port in 0..driver.ports.size - 1) {
                listItems.add(USBSerialPortHelper.ListItem(device, port, driver))
            }
            addUsbDevices(listItems)
        }
    }

    inner class HomeAdapter(
        cxt: Context,
        var listener: BaseViewHolder.ItemCallback<WirelessDeviceVm>?
    ) : BindingViewHolder<WirelessItemModelBinding, WirelessDeviceVm>(cxt) {
        override fun getViewLayoutId(): Int {
            return R.layout.wireless_item_model
        }

        /**
         * Every row's settings button opens the same SerialPortSettingsFragment; neither position
         * nor item is passed on.
         */
        override fun bind(position: Int, item: WirelessDeviceVm?) {
            getDataBinding().btnSetting.setOnClickListener {
                SimpleBackActivity.start(
                    requireContext(),
                    SimpleInst(
                        titleId = R.string.serial_port_setting,
                        clx = SerialPortSettingsFragment::class.java
                    )
                )
            }
        }

        /**
         * A null item leaves the row's current texts as they are.
         */
        override fun setDataToView(item: WirelessDeviceVm?) {
            item?.let {
                getDataBinding().apply {
                    tvName.text = it.getName()
                    tvType.text = it.typeText
                    tvState.text = it.stateText
                }
            }
        }

        override fun onItemClick(view: View?, vm: WirelessDeviceVm) {
            super.onItemClick(view, vm)
            // BLE rows open the BLE test screen, and every other row is treated as a USB serial
            // port.
            if (vm.isBle) {
                BleTestActivity.start(requireContext())
            } else {
                // deviceId and portNum are asserted non-null, so a non-BLE item that lacks either
                // throws NullPointerException here.
                USBSerialPortHelper.getInstance().connect(
                    vm.deviceId!!,
                    vm.portNum!!
                )
            }

        }

    }
}
