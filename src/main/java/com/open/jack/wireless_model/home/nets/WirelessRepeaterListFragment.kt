/*
 * Connects to the Bluetooth device passed in the bundle, asks it to scan the wireless network and
 * lists the devices it reports. initData resets the shared WirelessBleManager and connects to the
 * device. onServiceReady stops listening for operate events and sends the scan command. A
 * successful scan result registers the fragment for responses, and onResponse turns each complete
 * response into list rows. Refresh or a timeout retry clears the list and restarts the manager
 * with the operate listener re-added, so onServiceReady scans again. Tapping a row stops listening
 * and opens the function list, and onDestroy releases the manager.
 */
package com.open.jack.wireless_model.home.nets

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.peltarel.fire.common.action.NoteListActions
import com.peltarel.fire.common.base.recycler.GeneralBackMvvmRecyclerFragment
import com.peltarel.fire.common.list.adapter.BaseViewHolder
import com.peltarel.fire.common.list.adapter.BindingViewHolder
import com.peltarel.fire.common.request.base.callback.Listener
import com.peltarel.fire.common.widget.loading.WaitingDialogHelper2
import com.open.jack.ble.ByteSink
import com.open.jack.ble.callback.BleCallbacks
import com.open.jack.wireless_model.R
import com.open.jack.wireless_model.bean.gson.WirelessDevice
import com.open.jack.wireless_model.ble.WirelessBleManager
import com.open.jack.wireless_model.command.WirelessCmds
import com.open.jack.wireless_model.databinding.WirelessModuleItemLayoutBinding
import com.open.jack.wireless_model.databinding.WirelessMoudleFragmentLayoutBinding
import com.open.jack.wireless_model.home.functions.WirelessFunctionListFragment
import com.open.jack.wireless_model.protocol.pack.Response

class WirelessRepeaterListFragment : GeneralBackMvvmRecyclerFragment<WirelessMoudleFragmentLayoutBinding, WirelessDevice>(),
    NoteListActions, BleCallbacks,
    WirelessBleManager.OperateListener, WirelessBleManager.ResponseListener {

    lateinit var device: BluetoothDevice

    override var layoutId: Int = R.layout.wireless_moudle_fragment_layout

    private val loadingDialog = WaitingDialogHelper2()
    override fun initBundle(bundle: Bundle?) {
        super.initBundle(bundle)
        // The device must arrive under this key, because a missing bundle or entry throws at once
        // through the !! operators.
        this.device = bundle!!.getParcelable<BluetoothDevice>("WirelessRepeaterListFragment")!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(loadingDialog)
        // The singleton manager observes this fragment's lifecycle, alongside the loading dialog.
        lifecycle.addObserver(WirelessBleManager.getInstance())
    }

    override fun initData() {
        super.initData()
        val manager = WirelessBleManager.getInstance()
        // Reset runs before the operate listener is added and connect is called, and the flow then
        // continues in onServiceReady.
        manager.reset()
        loadingDialog.showDialog(requireContext(), "连接服务中...")
        manager.addOperateListener(this)
        manager.connect(device)
    }

    override fun onDisconnected(device: BluetoothDevice) {
        super.onDisconnected(device)
        loadingDialog.hideDialog()
        // This uses the top activity rather than this fragment's context, and the dialog cannot be
        // cancelled, so the only way out is the button that finishes the hosting activity.
        MaterialDialog(ActivityUtils.getTopActivity()).show {
            cancelable(false)
            message(text = "通信连接已断开，请重新连接蓝牙模块")
            positiveButton(text = "确定") {
                requireActivity().finish()
            }
        }
    }

    override fun onRefresh() {
        restartScan()
    }

    override fun onServiceReady() {
        super.onServiceReady()
        // Removing the listener here keeps later service-ready events from starting another scan
        // until restartScan adds it back.
        WirelessBleManager.getInstance().removeOperateListener(this)
        loadingDialog.updateTip("扫网中...")
        scanNetwork()
    }

    fun scanNetwork() {
        // The anonymous listener offers a rescan on timeout and subscribes to device responses on
        // a successful result.
        WirelessBleManager.getInstance().sendCommand(4, WirelessCmds.scanNetPayload(), object : Listener<Response>() {
            override fun onTimeout() {
                super.onTimeout()
                loadingDialog.hideDialog()
                MaterialDialog(requireContext()).show {
                    message(text = "扫网超时")
                    positiveButton(text = "重新扫网") {
                        restartScan()
                    }
                    negativeButton(text = "取消")
                }
            }

            override fun onResult(res: Response) {
                super.onResult(res)
                if (res.isSuccess()) {
                    loadingDialog.hideDialog()
                    // Device entries arrive later through onResponse. A result that is not
                    // successful leaves the loading dialog showing and registers nothing.
                    WirelessBleManager.getInstance().addResponseListener(this@WirelessRepeaterListFragment)
                }
            }
        })
    }

    override fun initWidget() {
        super.initWidget()
        setRightActionVisible(false)
    }

    override fun createAdapter(
            context: Context,
            listener: BaseViewHolder.ItemCallback<WirelessDevice>
    ): BaseViewHolder<WirelessDevice> {
        return DeviceListAdapter(context, listener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Responses stop reaching onResponse, which writes to the adapter, once the view is gone.
        WirelessBleManager.getInstance().removeResponseListener(this)
    }


    override fun onResponse(res: Response) {
        Log.d("BleManager", "onReceiveNewPack: ${res.cmd()}")
        // Responses that are not complete are ignored, so rows appear only after the whole
        // response has arrived.
        if (res.isComplete()) {
            val list = mutableListOf<WirelessDevice>()
            res.packets()?.forEach {
                val predicate = WirelessDevice.predicate
                // first: 0 parsed, 1 incomplete json, 2 no match
                var result: Pair<Int, WirelessDevice?> = Pair(2, null)
                // Packets shorter than 10 bytes keep code 2 and are dropped. For example, a 6-byte
                // packet never reaches the predicate.
                if (it.size >= 10) {
                    val text = ByteSink.toText(it).trim('\r', '\n')
                    // Text that fails the predicate also keeps code 2. Text that passes but fails
                    // to parse gets code 1, and only code 0 adds a row.
                    if (predicate(text)) {
                        try {
                            result = Pair(0, GsonUtils.fromJson(text, WirelessDevice::class.java))
                        } catch (e: Exception) {
                            Log.d("BleManager", "BEAN_INCOMPLETE getJsonBean: $text----end")
                            Log.d("BleManager", "getJsonBean ex: ${e.localizedMessage}")
                            e.printStackTrace()
                            result = Pair(1, null)
                        }
                    }
                }
                if (result.first == 0) {
                    list.add(result.second!!)
                }
            }
            // Items are appended rather than replaced, which is why restartScan clears the adapter
            // first.
            deviceListAdapter.addItems(list)
        }
    }

    inner class DeviceListAdapter constructor(
            context: Context,
            var listener: BaseViewHolder.ItemCallback<WirelessDevice>?
    ) :
            BindingViewHolder<WirelessModuleItemLayoutBinding, WirelessDevice>(context) {
        override fun getViewLayoutId(): Int = R.layout.wireless_module_item_layout

        override fun setDataToView(data: WirelessDevice) {
            dataBinding.apply {
                tvPsn.text = data.psn
                tvType.text = data.type
                // Signal levels 0 to 4 map to the five icons, and any other value, such as 7,
                // shows the level 0 icon.
                val id = when (data.signal) {
                    0 -> R.drawable.ic_signal_0
                    1 -> R.drawable.ic_signal_25
                    2 -> R.drawable.ic_signal_50
                    3 -> R.drawable.ic_signal_75
                    4 -> R.drawable.ic_signal_100
                    else -> R.drawable.ic_signal_0
                }
                imageSignal.setImageResource(id)
            }
        }

        override fun onItemClick(view: View?, vm: WirelessDevice) {
            // The fragment stops listening before it navigates, so later scan responses are not
            // added to this list.
            WirelessBleManager.getInstance().removeResponseListener(this@WirelessRepeaterListFragment)
            WirelessFunctionListFragment.gotoMain(requireContext(), vm)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        val bleManager = WirelessBleManager.getInstance()
        bleManager.removeOperateListener(this@WirelessRepeaterListFragment)
        // The fragment's own listener is removed before release, which pairs with the connect in
        // initData.
        bleManager.release()
    }

    private fun restartScan() {
        loadingDialog.showDialog(requireContext(), "扫网中...")
        deviceListAdapter.clearItems()
        val bleManager: WirelessBleManager = WirelessBleManager.getInstance()
        bleManager.removeOperateListener(this@WirelessRepeaterListFragment)
        bleManager.addOperateListener(this)
        // Restart leads to a new service-ready event, which reaches onServiceReady through the
        // re-added listener and starts a fresh scan.
        bleManager.restart()
    }
}
