/*
 * Runs a hand-driven BLE test screen that scans into a tappable device list, connects to the
 * tapped device and reports scan, connect and send progress by rewriting the activity title.
 * onCreate creates a BleManager typed to MessagePayload, ties it to the activity lifecycle, gives
 * it four service UUID strings and registers this activity as its scan, connect and send callback.
 * onDestroy unregisters the activity again. Scan results reach the list through a separate scan
 * listener that appends each BleDevice to the adapter. A tap is resolved back through the
 * manager's findDevice before connect is called.
 */
package com.open.jack.wireless_model.test

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattDescriptor
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.PermissionUtils
import com.open.jack.ble.BleDevice
import com.open.jack.ble.BleManager
import com.open.jack.ble.callback.BleConnectCallback
import com.open.jack.ble.callback.BleScanCallback
import com.open.jack.ble.callback.BleSendCallback
import com.open.jack.ble.data.MessagePayload
import com.open.jack.wireless_model.databinding.ActivityBleTestDemoBinding

class BleTestActivity : AppCompatActivity(), BleScanCallback, BleConnectCallback,
    BleSendCallback {

    /**
     * Assigned in onCreate, and every handler below relies on that having happened.
     */
    lateinit var bleManager: BleManager<MessagePayload>
    /**
     * This is the adapter's backing list, so adding to or clearing the adapter changes this list
     * too.
     */
    private val items: MutableList<BleDevice> = mutableListOf()
    private lateinit var adapter: ArrayAdapter<BleDevice>
    /**
     * Lazy so that binding is only read after onCreate has inflated it.
     */
    private val listView: ListView by lazy { binding.list }
    /**
     * Cleared when a device is chosen and again by onClearRecv.
     */
    val logBuffer = StringBuilder()
    private lateinit var binding: ActivityBleTestDemoBinding
    override fun onScanning() {
        showMessage("is in scanning...")
    }

    /**
     * Delegates to the interface default; the list is filled by the scan listener registered in
     * onCreate instead.
     */
    override fun onDeviceFound(device: BleDevice) {
        super.onDeviceFound(device)
    }

    override fun onScanStart() {
        showMessage("start scan")
    }

    override fun onScanFinished() {
        showMessage("finish scan")
    }

    override fun onSending() {
        showMessage("sending...")
    }

    override fun onBytesSent(bs: ByteArray?) {
        super.onBytesSent(bs)
    }

    override fun onSendSuccess() {
        showMessage("send success")
    }

    override fun onSendFailure(code: Int) {
        // The code is appended with no separator, so a code of 5 shows "send failure5".
        showMessage("send failure$code")
    }

    override fun onConnecting(state: Int) {
        showMessage("connecting ")
    }


    /**
     * device is nullable, and a null device or name shows as the text null inside the quotes.
     */
    override fun onDeviceDisconnected(device: BluetoothDevice?) {
        showMessage("disconnect '${device?.name}'")
    }

    override fun onDeviceConnected(device: BluetoothDevice?) {
        showMessage("connected '${device?.name}'")
    }

    override fun onDescriptorWrite(gatt: BluetoothGatt?, descriptor: BluetoothGattDescriptor?) {
            super.onDescriptorWrite(gatt, descriptor)
    }

    companion object {
        /**
         * Static entry point for other screens; no extras are put on the Intent.
         */
        fun launch(cxt: Context) {
            cxt.startActivity(Intent(cxt, BleTestActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Nothing below waits on or checks the result of this permission request.
        PermissionUtils.w("LOCATION").request()
        binding = ActivityBleTestDemoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bleManager = BleManager()
        // Observing the lifecycle lets the manager follow this activity's lifecycle events on its
        // own.
        lifecycle.addObserver(bleManager)
        adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, items)
        listView.adapter = adapter
        listView.setOnItemClickListener { parent, view, position, id ->
            onItemClick(parent, view, position, id)
        }
        // Each scanned device is added through the adapter, which appends it to items and
        // refreshes the ListView.
        bleManager.addScanListener {
            adapter.add(it)
        }
        // The four UUID strings are passed as they are, before any scan is started.
        bleManager.setServiceUuids(
            "00001812-0000-1000-8000-00805F9B34FB",
            "efcdab89-6745-2301-efcd-ab8967452301",
            "00005F01-0000-1000-8000-00805F9B34FB",
            "00002902-0000-1000-8000-00805f9b34fb"
        )
        // Registers this activity for the callbacks above; onDestroy removes it.
        bleManager.addCallback(this)
    }

    private fun onItemClick(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        // position comes from a row of this adapter, so getItem returns a device for a tapped row.
        val item = adapter.getItem(position)!!
        val manager = bleManager
        val address = item.address
        // The tapped entry is looked up again by address through the manager, and if the manager
        // does not know that address the tap does nothing.
        val found = manager.findDevice(address)

        if (found != null) {
            bleManager.connect(found.device)
            // The buffer is only reset once a connect has been issued.
            logBuffer.clear()
        }
    }

    fun onScan(view: View) {
        // Clearing first keeps the list limited to devices from the current scan.
        adapter.clear()
        bleManager.startScan()
    }

    fun onHideSend(view: View) {
        if (binding.etSend.visibility == View.GONE) {
            binding.etSend.visibility = View.VISIBLE
        } else {
            binding.etSend.visibility = View.GONE
        }

    }

    fun onWrite(view: View) {
        // Only the first line of the input is used; split always returns at least one element, so
        // an empty field gives an empty line and the error title.
        val list = binding.etSend.text.toString().split("\n")
        if (list.isNotEmpty()) {
            val line = list[0]
            val hexStr = line + "\r\n"
            if (line.isEmpty()) {
                showMessage("error empty data!")
            }
        }
    }

    fun onHideList(view: View) {
        if (binding.list.visibility == View.GONE) {
            binding.list.visibility = View.VISIBLE
        } else {
            binding.list.visibility = View.GONE
        }
    }

    fun onClearRecv(view: View) {
        logBuffer.clear()
        // Clears both the buffer and the visible receive text, so the two stay in step.
        binding.tvReceive.text = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches this activity so the manager stops calling into a destroyed screen.
        bleManager.removeCallback(this)
    }

    fun showMessage(text: String) {
        // All status feedback in this class goes to the title bar, so each message replaces the
        // previous one.
        title = text
    }

}
