/*
 * Switches the connected device into listen mode and shows each report it pushes as a row in a
 * list, with the newest report at the top. initData sends the listen-mode command, and only a
 * successful reply registers this fragment with the WirelessBleManager singleton. From then on,
 * onResponse decodes each notification's first payload to text and inserts it at index 0. The
 * adapter tries to parse each row as a WirelessEventBean for the item binding, and tapping a row
 * opens its raw text in WirelessDisplayTextFragment. onDestroyView unregisters the listener and
 * calls sendStop, which pairs with the setup in initData.
 */
package com.open.jack.wireless_model.home.functions.listenmode

import android.content.Context
import android.util.Log
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.peltarel.fire.common.base.simple.SimpleBackActivity
import com.peltarel.fire.common.base.simple.SimpleInst
import com.peltarel.fire.common.base.vm.CommonViewModel
import com.open.jack.commonlibrary.databinding.CcommonFragmentRecyclerBinding
import com.open.jack.commonlibrary.recycler.BaseGeneralRecyclerFragment
import com.open.jack.commonlibrary.recycler.adapter.BaseDataBindingRecyclerAdapter
import com.open.jack.commonlibrary.recycler.adapter.BaseGeneralRecyclerAdapter
import com.open.jack.wireless_model.bean.gson.WirelessEventBean
import com.open.jack.wireless_model.ble.WirelessBleManager
import com.open.jack.wireless_model.databinding.WirelessRecyclerItemEventBinding
import com.open.jack.wireless_model.home.functions.WirelessDisplayTextFragment
import app.support.json.util.JsonUtils
import app.common.ble.client.request.callback.base.Listener
import app.wireless.core.util.ByteSink
import app.wireless.core.module.LayoutIds
import app.wireless.core.module.StringIds
import app.wireless.core.module.protocol.response.Response
import app.wireless.core.module.command.WirelessCmds

class WirelessListenModeFragment :
    BaseGeneralRecyclerFragment<CcommonFragmentRecyclerBinding, CommonViewModel, String>(),
    WirelessBleManager.ResponseListener {


    companion object {
        /**
         * Opens this fragment inside SimpleBackActivity, with the listen-mode string as the screen
         * title.
         */
        fun start(cxt: Context) {
            SimpleBackActivity.launch(
                cxt,
                SimpleInst(
                    StringIds.listenModeTitle,
                    WirelessListenModeFragment::class.java
                )
            )
        }
    }

    override fun initData() {
        super.initData()
        // Switch the device into listen mode; once acknowledged, subscribe to its reports
        WirelessBleManager.getInstance().sendCommand(
            4, WirelessCmds.listenModePayload(),
            object : Listener<Response>() {
                override fun onResult(response: Response) {
                    super.onResult(response)
                    // The view check skips registration when the reply arrives after onDestroyView
                    // has already removed the listener. Registering then would leave this fragment
                    // attached to the singleton manager with no view to show reports in.
                    if (response.isSuccess() && this@WirelessListenModeFragment.view != null) {
                        WirelessBleManager.getInstance()
                            .addResponseListener(this@WirelessListenModeFragment)
                    }
                }
            })
    }


    override fun initWidget(rootView: View) {
        super.initWidget(rootView)
        // Rows come only from pushed notifications through insertItems, so there is nothing for a
        // pull-to-refresh to reload.
        setRefreshEnabled(false)
    }


    override fun createAdapter(): BaseGeneralRecyclerAdapter<out ViewDataBinding, String> =
        EventAdapter()

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener is removed first so that a late notification cannot insert rows into a list
        // whose view is gone.
        WirelessBleManager.getInstance().removeResponseListener(this)
        WirelessBleManager.sendStop()
    }


    inner class EventAdapter :
        BaseGeneralRecyclerAdapter<WirelessRecyclerItemEventBinding, String>(
            requireContext(),
            BaseDataBindingRecyclerAdapter.AdapterMode.MODE_WITH_NEITHER
        ) {
        /**
         * Every row uses the same layout, whatever the view type.
         */
        override fun getLayoutIdForViewType(viewType: Int): Int? = LayoutIds.wirelessRecyclerItemEvent

        override fun onItemClick(
            item: String, position: Int,
            binding: WirelessRecyclerItemEventBinding
        ) {
            super.onItemClick(item, position, binding)
            // The raw string is passed rather than the parsed bean, so rows that failed to parse
            // can still be opened and read.
            WirelessDisplayTextFragment.start(requireActivity(),item)
        }

        override fun bindItem(
            binding: WirelessRecyclerItemEventBinding,
            item: String, holder: RecyclerView.ViewHolder
        ) {
            super.bindItem(binding, item, holder)
            // 0: parsed, 1: parsing failed, 2: item is not an event
            val predicate: (String) -> Boolean = WirelessEventBean.predicate
            // Starts as type 2, so an item the predicate rejects never reaches the JSON parser.
            var parsed: Pair<Int, WirelessEventBean?> = Pair(2, null)
            if (predicate.invoke(item)) {
                // A parse exception is logged and becomes type 1 rather than failing the bind. For
                // example, truncated JSON that passes the predicate makes fromJson throw, which
                // gives Pair(1, null), and the row binds with a null bean.
                parsed = try {
                    Pair(0, JsonUtils.fromJson(item, WirelessEventBean::class.java))
                } catch (e: Exception) {
                    Log.d("BleManager", "BEAN_INCOMPLETE getJsonBean: $item----end")
                    Log.d("BleManager", "getJsonBean ex: ${e.localizedMessage}")
                    e.printStackTrace()
                    Pair(1, null)
                }
            }
            val (type, bean) = parsed
            // Only a successfully parsed event gives the binding a bean. Types 1 and 2 set it
            // to null.
            binding.bean = if (type == 0) bean else null
        }
    }

    override fun onResponse(res: Response) {
        // Replies that are not notifications, and notifications with a null or empty payload list,
        // add no row.
        if (res.isNotification()) {
            val values = res.getPayloads()
            if (!values.isNullOrEmpty()) {
                // The first payload carries the raw event text
                val value = values[0] as ByteArray
                // Inserting at index 0 puts the newest report first. The replace turns "a\r\nb"
                // into "a\n\nb", so carriage-return line breaks show as newlines.
                insertItems(
                    0,
                    listOf(
                        ByteSink
                            .decode(value)
                            .replace('\r', '\n')
                    )
                )
            }
        }
    }
}
