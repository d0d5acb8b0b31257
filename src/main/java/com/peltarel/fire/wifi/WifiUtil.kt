/*
 * Wraps the system WifiManager in a process-wide singleton and tracks one connect attempt through
 * the idle and state flags. init must run before any other call that touches the manager, since
 * the lateinit context and manager are assigned only there. connect sets idle to false and state
 * to 1, then hands a WifiConnectTask to d0.g. The task reuses a saved configuration or adds a new
 * one, then disconnects, enables that network and reconnects. Its k callback resets idle to true
 * and state to 0.
 */
package com.peltarel.fire.wifi

import android.content.Context
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager

import com.peltarel.fire.wifi.socket.codec.MD5VAL

import d.d.a.d.d0
import d.d.a.d.g0
import lib.fire.core.common.LogUtil
import lib.fire.core.net.WifiSecurity

object WifiUtil {
    private lateinit var appContext: Context
    /**
     * Reading this before init throws UninitializedPropertyAccessException.
     */
    private lateinit var wifiManager: WifiManager
    private var initialized = false
    private var ready = false
    /**
     * This file writes 0 and 1 here; setState lets callers store any other value.
     */
    private var state = 0
    private var idle = true


    fun init(){
        initialized = true
        appContext = g0.a().applicationContext
        wifiManager = appContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    }

    fun isIdle() = idle

    fun setState(value:Int) {
        state = value
    }

    fun isReady() = ready

    fun getState() = state

    fun isWifiEnabled() = wifiManager.isWifiEnabled

    fun setWifiEnabled(flag:Boolean) {
        wifiManager.apply {
            isWifiEnabled = flag
        }
    }

    fun startScan() = wifiManager.startScan()


    /**
     * Returns the first saved configuration whose SSID equals the argument, or null. Saved SSIDs
     * carry literal quotes, so callers pass the quoted form, as WifiConnectTask does.
     */
    fun findConfiguration(sssid:String): WifiConfiguration? {
        wifiManager.configuredNetworks.forEach {
            if(it.SSID.equals(sssid))
                return it
        }

        return null
    }

    fun connect(ssid: String, bssid: String, cap: WifiSecurity, pwd: String){
        idle = false
        state = 1
        d0.g(1, WifiConnectTask(ssid, cap, pwd, bssid))

    }

    private class WifiConnectTask(
        private val ssid: String,
        private val cap: WifiSecurity,private val pwd:String,private val bssid:String): d0.e_2<Int>(){
        override fun f(): Int {
            var n_id : Int = 0
            // Example: an ssid of HomeNet becomes "HomeNet" with the quote characters included,
            // which is how WifiConfiguration stores SSIDs.
            val quotedSsid = "\"$ssid\""

            // also returns the matched configuration, so the ?: branch runs only when no saved
            // configuration matches. Only a new configuration goes through addNetwork.
            findConfiguration(quotedSsid)?.also {conf ->
                n_id = conf.networkId
            }  ?: (WifiConfiguration().apply {
                SSID  = quotedSsid
                BSSID = bssid
                // Only WPA and WEP set credentials; any other security value leaves just SSID and
                // BSSID set.
                when(cap){
                    WifiSecurity.WPA->{
                        preSharedKey = "\"$pwd\""
                        hiddenSSID = true
                        allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN)
                        allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP)
                        allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK)
                        allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP)
                        allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP)
                        allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP)
                        status= WifiConfiguration.Status.ENABLED
                    }
                    WifiSecurity.WEP ->{
                        wepKeys[0] = "\"$pwd\""
                        allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN)
                        allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED)
                        allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
                        wepTxKeyIndex = 0

                    }
                    else -> {  /*do nothing*/  }
                }
            }).apply {
                // addNetwork returns -1 when the system rejects the configuration.
                n_id = wifiManager.addNetwork(this)
                if (n_id == -1) throw IllegalStateException("addNetwork rejected the configuration")
            }

            // Disconnect first, then enableNetwork with disableOthers true, then reconnect, so the
            // system moves to n_id rather than staying on the current network.
            wifiManager.disconnect()
            wifiManager.enableNetwork(n_id, true)
            wifiManager.reconnect()

            val name = Thread.currentThread().name
            LogUtil.debug("thread:$name" + "- connecting wifi")
            return 0
        }

        override fun l(e: Int?) {

        }

        /**
         * Resets both flags, so isIdle reports true again and a later connect can start.
         */
        override fun k(e1: Throwable) {
            LogUtil.debug("connecting wifi failed: $e1")
            idle = true
            state = 0
        }

        override fun i() {

        }

    }

    fun getWifiManager(): WifiManager = wifiManager


    /**
     * Implemented in native-lib, which the init block loads.
     */
    external fun bArray(byte:ByteArray,flag:Int, out: MD5VAL):MD5VAL

    /**
     * Runs on first access to WifiUtil, before init is called. A missing library makes loadLibrary
     * throw UnsatisfiedLinkError, and the object then fails to initialize.
     */
    init {
        // 加载指定的库
        System.loadLibrary("native-lib")
        WifiUtil.idle = true
    }

}
