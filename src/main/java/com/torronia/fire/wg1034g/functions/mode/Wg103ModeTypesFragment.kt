/*
 * Lists the gateway's mode types and opens the screen for the one tapped, passing a title and a
 * mode number. Three of the types appear only when the spec index reaches SpecTable.MAIN_CODE. The
 * fragment also observes the EXIT_MODE bus posted by the listen screen. On value 1 it shows a
 * waiting dialog, marks waitDataFrom, and sends setMeshSwitch(0). The next data packet received as
 * a gateway listener then dismisses that dialog. The listener is added in initListener and removed
 * in onDestroyView.
 */
package com.torronia.fire.wg1034g.functions.mode

import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseSampleActivity
import app.livedata.LiveDataBus
import app.livedata.FunctionObserver2
import app.params.ActivityParams
import app.ui.adapter.LayoutIdBindingAdapter
import app.common.lib.base.recycler.adapter.core.BaseRecyclerAdapter
import app.gateway.GatewayClient
import app.gateway.GatewayClient.PackListener
import app.gateway.PacketFactory
import app.gateway.PacketSender
import d.j.a.constants.LayoutRes
import d.j.a.constants.StringRes
import app.eeprom.WgVersionUtil
import app.eeprom.WgVersionUtil.SpecTable
import d.j.a.e.h0.sharedialog.ShareDialog
import d.j.a.e.h0.sharedialog.ShareDialogManager
import app.device.command.GatewayCommands
import app.ble.packet.DataPacket
import com.peltarel.fire.sharelibrary.activity.IotSimpleActivity
import com.peltarel.fire.sharesystem.databinding.RecyclerItemTitleTextArrowBinding
import com.peltarel.fire.sharesystem.databinding.Wg103FragmentFunctionListBinding
import com.peltarel.fire.sharesystem.model.IconViewBean
import com.peltarel.fire.sharesystem.model.response.json.FacilityItemBean
import com.open.jack.baselibrary.CommonViewModel
import com.open.jack.commonlibrary.recycler.BaseGeneralRecyclerFragment

class Wg103ModeTypesFragment :
    BaseGeneralRecyclerFragment<Wg103FragmentFunctionListBinding, CommonViewModel, IconViewBean>(),
    PackListener {
    companion object {
        private const val TAG = "Wg103ModeTypesFragment"

        /**
         * The facility item is stored under BUNDLE_KEY0 and the title is given as a literal
         * string, not a resource.
         */
        fun start(cxt: Context, item: FacilityItemBean) {
            val bundle = Bundle()
            bundle.putParcelable("BUNDLE_KEY0", item)

            cxt.startActivity(
                BaseSampleActivity.Companion.createIntent(
                    cxt, IotSimpleActivity::class.java,
                    ActivityParams(
                        Wg103ModeTypesFragment::class.java,
                        null,
                        "模式管理",
                        null,
                        true
                    ),
                    bundle
                )
            )
        }

        /**
         * Used as the waitDataFrom marker meaning an exit command is awaiting its reply.
         */
        const val DARA_FOR_EMPTY_MODE: String = "DARA_FOR_EMPTY_MODE"
    }

    override fun getAdapter(): BaseRecyclerAdapter<IconViewBean> {
        return TypeAdapter()
    }

    override fun initDataAfterWidget() {
        super.initDataAfterWidget()

        // Each entry's third argument is its type, and TypeAdapter.onItemClick2 routes on that
        // type.
        val dataList = mutableListOf<IconViewBean>()
        dataList.add(IconViewBean("单次注册模式", null, 1))
        dataList.add(IconViewBean("连续注册模式", null, 2))

        dataList.add(IconViewBean("单次注销模式", null, 3))
        // Types 4, 6 and 7 need spec index >= MAIN_CODE. The list therefore has 7 entries on such
        // versions and 4 otherwise (types 1, 2, 3 and 5).
        if (WgVersionUtil.INSTANCE.getSpecIndex() >= SpecTable.MAIN_CODE) {
            dataList.add(IconViewBean("连续注销模式", null, 4))
        }
        dataList.add(IconViewBean("监听模式", null, 5))


        if (WgVersionUtil.INSTANCE.getSpecIndex() >= SpecTable.MAIN_CODE) {
            dataList.add(IconViewBean("故障点替换模式", null, 6))
            dataList.add(IconViewBean("离线故障点删除模式", null, 7))
        }

        setRefreshEnable(false)
        appendRequestData(dataList)
    }

    override fun initListener() {
        super.initListener()

        GatewayClient.getInstance().addPackListener(this)

        // Observing with this fragment as owner ties the subscription to its lifecycle.
        LiveDataBus
            .getInstance()
            .getOrCreate("EXIT_MODE", Int::class.javaObjectType)
            .observe(this, FunctionObserver2 {
                when (it) {
                    1 -> {
                        // The dialog and the marker are set before sending, so the reply that
                        // arrives cannot miss the marker.
                        waitingDlg.show()
                        waitDataFrom = DARA_FOR_EMPTY_MODE
                        exitMode()
                    }
                }
            })

    }

    /**
     * The dialog is created on first use, which is normally the EXIT_MODE observer.
     */
    val waitingDlg: ShareDialog by lazy {
        ShareDialogManager.INSTANCE.showDialog(requireContext(), StringRes.tip_exiting_mode)
    }

    private fun exitMode() {
        val cmdString = GatewayCommands.instance.setMeshSwitch(0)
        val jsonPacket = PacketFactory.INSTANCE.createFromString(cmdString, 0)
        jsonPacket.version = 1
        PacketSender.INSTANCE.sendPacket(jsonPacket, null, null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        GatewayClient.getInstance().removePackListener(this)
    }

    /**
     * "--" matches no case in onParseData, so data packets are ignored until an exit is requested.
     */
    var waitDataFrom: String = "--"

    /**
     * 接收到数据包
     *
     * @param parseResult 解析出的数据包
     */
    override fun onReceiveNewPack(parseResult: DataPacket) {
        if (parseResult.isAck) {
            onParseAck(parseResult)
        } else if (parseResult.isData) {
            onParseData(parseResult)
        }
    }

    fun onParseData(parseResult: DataPacket) {
        // Any data packet dismisses the dialog while the marker is set. The marker is not reset
        // here, so later data packets also reach dismiss.
        when (waitDataFrom) {
            DARA_FOR_EMPTY_MODE -> {
                waitingDlg.dismiss()
            }
        }
    }

    fun onParseAck(parseResult: DataPacket) {

    }

    inner class TypeAdapter :
        LayoutIdBindingAdapter<RecyclerItemTitleTextArrowBinding, IconViewBean>(
            requireContext()
        ) {
        override fun getLayoutId(i: Int): Int? {
            return LayoutRes.recycler_item_title_text_arrow
        }

        override fun onBindItemData(
            binding: RecyclerItemTitleTextArrowBinding,
            item: IconViewBean,
            holder: RecyclerView.ViewHolder?
        ) {
            super.onBindItemData(binding, item, holder)

            binding.includeItemTitle.setTitle(item.name)
        }

        override fun onItemClick2(
            item: IconViewBean,
            position: Int,
            binding: RecyclerItemTitleTextArrowBinding
        ) {
            super.onItemClick2(item, position, binding)

            // The mode number passed on does not always equal the type. For example, type 2 passes
            // 3, type 3 passes 2, and types 6 and 7 pass 5 and 6. Type 5 opens the listen screen
            // instead.
            when (item.type) {
                1 -> Wg103ModeListFragment.start(requireContext(), StringRes.title_single_register_mode, 1)
                2 -> Wg103ModeListFragment.start(requireContext(), StringRes.title_continuous_register_mode, 3)
                3 -> Wg103ModeListFragment.start(requireContext(), StringRes.title_single_unregister_mode, 2)
                4 -> Wg103ModeListFragment.start(requireContext(), StringRes.title_continuous_unregister_mode, 4)
                5 -> {
                    Wg103ListenModeFragment.start(requireContext())
                }

                6 -> {
                    Wg103ModeListFragment.start(requireContext(), StringRes.title_fault_replace_mode, 5)
                }
                7 -> {
                    Wg103ModeListFragment.start(requireContext(), StringRes.title_offline_fault_delete_mode, 6)//删除模式
                }
            }
        }

    }
}
