/*
 * Lists nearby secured Wi-Fi hotspots whose SSID starts with "JBF", connects to the one the user
 * taps, and retries that connection after it drops. discoverWifi gets fine location permission and
 * starts a scan. WifiReceiver then gets the scan-results broadcast, rebuilds the list through
 * updateScanResults and hides the progress bar. Network-state broadcasts set WifiUtil.state and
 * the connected flag; a drop after a connection queues connectSavedWifi on the handler, and a new
 * connection cancels it. The receiver is registered from onCreate to onDestroy.
 */
package com.peltarel.fire.jbf5009

import android.Manifest
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.NetworkInfo
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.peltarel.fire.base.vm.Base_ViewModel
import com.peltarel.fire.common.listview.CommonDividerDecoration
import com.peltarel.fire.common.listview.base.BaseRecyclerMvvmAdapter
import com.peltarel.fire.jbf5009.base.BaseJbf5009MvvmActivity
import com.peltarel.fire.jbf5009.databinding.ActivityWifiListBinding
import com.peltarel.fire.jbf5009.databinding.ItemWifiStateBinding
import com.peltarel.fire.wifi.WifiUtil
import shared.lib.core.common.LogUtil
import shared.lib.core.common.listview.holder.BaseViewHolder
import shared.lib.core.common.listview.holder.BindingViewHolder
import shared.lib.core.common.permission.PermissionRequester
import shared.lib.core.device.model.WifiNetwork
import shared.lib.core.network.WifiSecurity
import shared.lib.core.network.socket.SocketManager

class WifiListActivity : BaseJbf5009MvvmActivity<ActivityWifiListBinding, Base_ViewModel<*,*>>() {

    /**
     * Set only by a row tap; connectSavedWifi reads it, so a reconnect targets the last tapped
     * network and does nothing if none was tapped.
     */
    var selectedNetwork: WifiNetwork? = null

    /**
     * An inner class, so it can reach the activity's handler, adapter and connected flag.
     */
    private inner class WifiReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            when (intent.action) {
                WifiManager.WIFI_STATE_CHANGED_ACTION -> {
                    // -1 is the fallback when the extra is missing; the value is only logged.
                    val state = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, -1)
                    LogUtil.d("Wifi Change state to:$state")
                }
                WifiManager.NETWORK_STATE_CHANGED_ACTION -> {
                    val networkInfo = intent.getParcelableExtra<NetworkInfo>(WifiManager.EXTRA_NETWORK_INFO)
                    networkInfo?.let {
                        val isConnected = it.state == NetworkInfo.State.CONNECTED
                        LogUtil.d("network state :" + networkInfo.state + " is connected:" + isConnected)
                        when (it.state) {
                            NetworkInfo.State.CONNECTED -> {
                                // A successful connection cancels any reconnect that
                                // scheduleReconnect has queued.
                                handler.removeCallbacksAndMessages(null)
                                WifiUtil.state = 2
                                connected = true
                            }

                            NetworkInfo.State.DISCONNECTED -> {
                                WifiUtil.state = 3
                                // A reconnect is queued only when the link drops from a connected
                                // state, so DISCONNECTED broadcasts before any connection do
                                // nothing. connected is cleared after the check so the test sees
                                // the previous state.
                                if (!WifiUtil.isReady && connected) {
                                    scheduleReconnect("DISCONNECTED -- 5S后Wifi重连")
                                }
                                connected = false
                            }

                            else -> {}
                        }
                    }
                }
                WifiManager.SCAN_RESULTS_AVAILABLE_ACTION -> {
                    LogUtil.d("SCAN_RESULTS_AVAILABLE_ACTION")
                    // The list is emptied before results are read, so a failed scan leaves it
                    // empty rather than stale.
                    mAdapter.clearItems()
                    // When EXTRA_RESULTS_UPDATED is false, no results are read and the failure
                    // toast is shown instead.
                    val scanSuccess = intent.getBooleanExtra(WifiManager.EXTRA_RESULTS_UPDATED, false)
                    if (scanSuccess) {
                        val results = WifiUtil.requireWifiManager().scanResults
                        updateScanResults(results)
                        // Checked after filtering, so a scan that finds networks but no secured
                        // JBF hotspot still shows the not-found toast.
                        if (mAdapter.size <= 0) {
                            ToastUtils.x("附近未找到JBF5009 WLAN热点")
                        }
                    } else {
                        ToastUtils.x("WiFi搜索失败，请检查WiFi是否开启")
                    }
                    // Runs on both branches and ends the progress state that discoverWifi started.
                    showProgress(false)
                }
            }
        }
    }

    /**
     * True after a CONNECTED broadcast and false after a DISCONNECTED one; it separates a real
     * drop from a disconnect before any connection.
     */
    var connected = false

    /**
     * Created during construction, so the no-argument Handler binds to the constructing thread's
     * Looper and delayed reconnects run there.
     */
    private val handler: Handler = WifiHandler()

    @SuppressLint("HandlerLeak")
    private class WifiHandler : Handler() {
        override fun handleMessage(msg: Message) {}
    }

    lateinit var mAdapter: WifiAdapter

    lateinit var mSocketManager: SocketManager

    override fun loadData() {
        super.loadData()
        discoverWifi()
    }

    override fun initWifiManager() {
        super.initWifiManager()
        WifiUtil.init()
        // SocketManager is initialized and started before it is handed the handler.
        mSocketManager = SocketManager
        mSocketManager.init()
        mSocketManager.start()
        mSocketManager.setHandler(handler)
    }

    override fun initViews() {
        super.initViews()
        initWifiSwitch()

        getBinding().btnSetting5009.setOnClickListener { openMainSettings(it) }
        getBinding().btnRetry.setOnClickListener { retryDiscover(it) }

    }


    override fun initRecyclerView() {
        super.initRecyclerView()
        // mAdapter is lateinit, so this must run before discoverWifi or a scan broadcast uses it;
        // otherwise the access throws.
        mAdapter = WifiAdapter(this)
        getBinding().recyclerWifiList.let { view ->
            view.layoutManager = LinearLayoutManager(this)
            view.adapter = mAdapter
            view.addItemDecoration(createDividerDecoration())
        }
    }

    override fun createViewModel(): Base_ViewModel<*, *>? = null

    override fun getLayoutId() = R.layout.activity_wifi_list

    private val wifiReceiver = WifiReceiver()

    /**
     * These strings are the values of the WifiManager actions matched in onReceive: SCAN_RESULTS,
     * STATE_CHANGE and WIFI_STATE_CHANGED. The other actions reach onReceive but match no branch.
     */
    private val intentFilter = IntentFilter().apply {
        addAction("android.net.wifi.SCAN_RESULTS")
        addAction("android.net.wifi.PICK_WIFI_NETWORK")
        addAction("android.net.wifi.RSSI_CHANGED")
        addAction("android.net.wifi.NETWORK_IDS_CHANGED")
        addAction("android.net.wifi.STATE_CHANGE")
        addAction("android.net.wifi.WIFI_STATE_CHANGED")
        addAction("android.net.wifi.STATE_CHANGE")
    }

    private fun openMainSettings(v: View) {
        startActivity(Intent(this, MainJbf5009Activity::class.java))
    }

    private fun retryDiscover(v: View) {
        discoverWifi()
    }

    private fun onWifiSwitchChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Turns the radio on or off and updates the label from the switch state, without waiting
        // for a broadcast.
        WifiUtil.setWifiEnabled(isChecked)
        updateWifiStateText(isChecked)
    }

    private fun connectSavedWifi() {
        selectedNetwork?.let {
            LogUtil.d("连接中,请稍后...")
            // Passes the same arguments as a row tap, so a reconnect repeats the user's original
            // request.
            WifiUtil.connect(it.ssid, it.password, it.capabilities, "JBF5009-")
        }
    }

    /**
     * The progress bar and the retry button are never visible together.
     */
    fun showProgress(show: Boolean) {
        getBinding()?.progressBar?.visibility = if (show) View.VISIBLE else View.INVISIBLE
        getBinding()?.btnRetry?.visibility = if (show) View.INVISIBLE else View.VISIBLE
    }

    fun discoverWifi() {
        LogUtil.d("discoverWifi")
        // Clearing first keeps the list empty until the scan broadcast arrives.
        mAdapter.clearItems()
        PermissionRequester.request(this, Manifest.permission.ACCESS_FINE_LOCATION) {
            // The scan starts only after permission is granted; the progress bar stays visible
            // until the scan-results broadcast hides it.
            if (WifiUtil.startScan()) {
                showProgress(true)
            } else {
                showProgress(false)
                ToastUtils.x("WiFi搜索失败")
            }
        }.onDenied { ToastUtils.x("权限被拒绝") }
    }

    fun createDividerDecoration(): RecyclerView.ItemDecoration {
        val line = CommonDividerDecoration(this, CommonDividerDecoration.defaultOrientation())
        // If the drawable cannot be loaded, the decoration keeps its default divider.
        ContextCompat.getDrawable(this, R.drawable.v_divider_h)?.let {
            line.setDrawable(it)
        }
        return line
    }

    inner class WifiAdapter(cxt: Context) : BaseRecyclerMvvmAdapter<WifiNetwork>(cxt, BaseRecyclerMvvmAdapter.Mode.MODE_WITH_NEITHER) {

        override fun createItemView(parent: ViewGroup?): BaseViewHolder<WifiNetwork> {
            // Each row is a full-width WifiItemView whose height wraps its content.
            val v = WifiItemView(mContext)
            v.layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
            return v
        }
    }

    inner class WifiItemView(cxt: Context) : BindingViewHolder<ItemWifiStateBinding, WifiNetwork>(cxt) {

        override fun getViewLayoutId(): Int {
            return R.layout.item_wifi_state
        }

        override fun setDataToView(network: WifiNetwork?) {
            dataBinding.viewModel = network
        }

        /**
         * If this connection later drops, scheduleReconnect retries with the same network through
         * selectedNetwork.
         */
        override fun onItemClick(v: View?) {
            viewModel?.let {
                WifiUtil.connect(it.ssid, it.password, it.capabilities, "JBF5009-")
                selectedNetwork = it
                showLoading(true)
            }
        }
    }

    fun initWifiSwitch() {
        updateWifiStateText(WifiUtil.isWifiEnabled)
        getBinding().switchWifi.let {
            // The switch is set before its listener is attached, so the initial state does not
            // call setWifiEnabled.
            it.isChecked = WifiUtil.isWifiEnabled
            it.setOnCheckedChangeListener { buttonView, isChecked ->
                onWifiSwitchChanged(buttonView, isChecked)
            }
        }
    }

    companion object {
        private const val RECONNECT_TIMEOUT_S = 5
    }

    fun scheduleReconnect(tip: String) {
        // Skips the reconnect when WifiUtil reports idle or its state is 0 or 1.
        if (WifiUtil.isIdle) {
            LogUtil.d("已退出主界面")
            return
        }
        if (WifiUtil.state == 0 || WifiUtil.state == 1) return
        LogUtil.d("thread:" + Thread.currentThread().name + "- " + tip)
        // Cancels any earlier pending reconnect so at most one is queued. 5 × 1000L gives a delay
        // of 5000 ms.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({ connectSavedWifi() }, RECONNECT_TIMEOUT_S * 1000L)
    }

    fun updateScanResults(result: List<ScanResult>) {

        // Keyed by SSID, so access points that share a name collapse to the last one scanned.
        val results = hashMapOf<String, WifiNetwork>()

        result.forEach { scan ->
            val level = WifiManager.calculateSignalLevel(scan.level, 5)
            val ssid = scan.SSID
            val capabilities = scan.capabilities

            if (ssid.isNotEmpty() && capabilities.isNotEmpty()) {
                val lowerCap = capabilities.lowercase()
                // "wpa" is checked first, so "[WPA2-PSK-CCMP]" becomes WPA. Strings with neither
                // token become NONE and are dropped below.
                val security = when {
                    lowerCap.contains("wpa") -> WifiSecurity.WPA
                    lowerCap.contains("wep") -> WifiSecurity.WEP
                    else -> WifiSecurity.NONE
                }

                if (security != WifiSecurity.NONE) {
                    if (ssid.startsWith("JBF")) {
                        // password is set to the SSID and capabilities holds the BSSID; the
                        // connect calls pass these fields on unchanged.
                        results[ssid] = WifiNetwork(
                            ssid = ssid,
                            password = ssid,
                            capabilities = scan.BSSID,
                            security = security,
                            level = level
                        )
                    }
                }
            }
        }
        // The receiver cleared the adapter before this call, so the list shows only this scan.
        mAdapter.addItems(results.values)
    }

    fun updateWifiStateText(isEnabled: Boolean) {
        // Destructures the one-element array to get the label text.
        val (text) = if (isEnabled) arrayOf("WLAN已打开") else arrayOf("WLAN已关闭")
        getBinding().tvTipWifiState.text = text
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with unregisterReceiver in onDestroy.
        registerReceiver(wifiReceiver, intentFilter)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending reconnect so connectSavedWifi does not run after the activity is
        // destroyed.
        handler?.removeCallbacksAndMessages(null)
        unregisterReceiver(wifiReceiver)
    }
}
