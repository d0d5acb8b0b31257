/*
 * Provides a BLE test fragment that reconnects to a BluetoothDevice restored from saved state and
 * echoes connection and send progress into the etInput field. onCreate creates a BleManager typed
 * to MessagePayload and binds it to the fragment lifecycle. onStartInit then initializes the
 * manager, registers this fragment as its callback and connects to device, and onDestroy removes
 * the callback. The device is only ever set in restoreState, so that must happen before
 * onStartInit. bindListeners attaches a handler to each button in the shared serial-test layout.
 */
package com.open.jack.wireless_model.test

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattDescriptor
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import com.peltarel.fire.common.base.GeneralBaseFragment
import com.open.jack.ble.BleDevice
import com.open.jack.ble.BleManager
import com.open.jack.ble.callback.BleConnectCallback
import com.open.jack.ble.callback.BleScanCallback
import com.open.jack.ble.callback.BleSendCallback
import com.open.jack.ble.data.MessagePayload
import com.open.jack.wireless_model.LayoutIds
import com.open.jack.wireless_model.databinding.WirelessTestSerialFragmentBinding
import com.open.jack.wireless_model.protocol.WirelessCmds

class TestBleChatFragment : GeneralBaseFragment<WirelessTestSerialFragmentBinding>(),
    BleScanCallback, BleConnectCallback, BleSendCallback {
    /**
     * Created in onCreate, and both onStartInit and onDestroy depend on that.
     */
    lateinit var bleManager: BleManager<MessagePayload>
    private val protocol = WirelessCmds
    /**
     * Only restoreState assigns this, and reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var device: BluetoothDevice
    override fun getLayoutId(): Int = LayoutIds.wirelessTestSerialFragment
    override fun onStartInit() {
        super.onStartInit()
        // Initialization, callback registration and connect run in this order, so this fragment is
        // already registered when connection events start arriving.
        bleManager.initialize()
        bleManager.addCallback(this)
        bleManager.connect(device)

    }

    override fun restoreState(savedInstanceState: Bundle?) {
        super.restoreState(savedInstanceState)
        // Expects the bundle to hold a BluetoothDevice under the key "TestBleChatFragment". A null
        // bundle or a missing entry throws NullPointerException, and any other Parcelable type
        // throws ClassCastException.
        device = savedInstanceState!!.getParcelable<Parcelable>("TestBleChatFragment")!! as BluetoothDevice
    }

    override fun bindListeners() {
        super.bindListeners()
        // Handlers are bound as method references that take the View the click listener supplies.
        getBinding().send.setOnClickListener(this::onSendClick)
        getBinding().netScan.setOnClickListener(this::onNetScanClick)
        // The lambda hands the current binding to clearInput, so that method works on the binding
        // it is given.
        getBinding().btnClear.setOnClickListener { view: View ->
            clearInput(
                getBinding(),
                view
            )
        }
        getBinding().CGMI.setOnClickListener(this::onCgmiClick)
        getBinding().CGMR.setOnClickListener(this::onCgmrClick)
        getBinding().CCLK.setOnClickListener(this::onCclkClick)
        getBinding().test.setOnClickListener(this::onTestClick)
        getBinding().setCCLK.setOnClickListener(this::onSetCclkClick)
        getBinding().ntconn.setOnClickListener(this::onNtconnClick)
        getBinding().exit.setOnClickListener(this::onExitClick)
    }

    private fun onSendClick(view: View) {

    }

    private fun clearInput(binding: WirelessTestSerialFragmentBinding, view: View) {
        // Setting the text to null empties the field.
        binding.etInput.text = null
    }

    private fun onNetScanClick(view: View) {

    }

    private fun onCgmiClick(view: View) {

    }

    private fun onCgmrClick(view: View) {

    }

    private fun onCclkClick(view: View) {

    }

    private fun onTestClick(view: View) {

    }

    private fun onSetCclkClick(view: View) {

    }

    private fun onNtconnClick(view: View) {

    }

    private fun onExitClick(view: View) {

    }


    override fun onDeviceFound(device: BleDevice) {
        super.onDeviceFound(device)
    }

    override fun onScanFinished() {
        super.onScanFinished()
    }

    override fun onSending() {
        // Each status callback overwrites etInput with a fixed word, so only the latest state
        // stays visible.
        getBinding().etInput.setText("onSending")
    }

    override fun onBytesSent(bs: ByteArray?) {
        super.onBytesSent(bs)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be assigned here, before any of the hooks that use the manager.
        bleManager = BleManager()
        lifecycle.addObserver(bleManager)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the callback is removed here; the manager itself follows the lifecycle it observes.
        bleManager.removeCallback(this)
    }

    override fun onConnecting(state: Int) {
        super.onConnecting(state)
        getBinding().etInput.setText("onConnecting")
    }

    override fun onDeviceConnected(device: BluetoothDevice?) {
        super.onDeviceConnected(device)
        getBinding().etInput.setText("onConnected")
    }

    override fun onDescriptorWrite(gatt: BluetoothGatt?, descriptor: BluetoothGattDescriptor?) {
        super.onDescriptorWrite(gatt, descriptor)
    }

    override fun onScanning() {
        super.onScanning()
    }

    override fun onScanStart() {
        super.onScanStart()
    }

    override fun onSendSuccess() {
        super.onSendSuccess()
        getBinding().etInput.setText("onSendSuccess")
    }

    override fun onSendFailure(code: Int) {
        super.onSendFailure(code)
    }

    override fun onDeviceDisconnected(device: BluetoothDevice?) {
        super.onDeviceDisconnected(device)
        // This replaces whatever status or input text was there before.
        getBinding().etInput.setText("onDisConnected")
    }
}
