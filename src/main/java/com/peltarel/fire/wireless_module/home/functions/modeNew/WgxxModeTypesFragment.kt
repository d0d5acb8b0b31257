/*
 * Lists the gateway's operating modes and opens the matching mode screen when one is tapped.
 * WgVersionUtil's device type and spec index decide both which modes are listed and whether a
 * newer or older screen opens. The fragment also listens for BLE packets through
 * WirelessBleManager and for the value 1 on the EXIT_MODE LiveDataBus channel. On that value it
 * shows a waiting dialog, sets waitDataFrom to DARA_FOR_EMPTY_MODE and sends a mesh-switch command
 * with argument 0. The next data packet that arrives while that marker is set dismisses the
 * dialog.
 */
package com.peltarel.fire.wireless_module.home.functions.modeNew

import android.content.Context
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseSampleActivity
import app.livedata.LiveDataBus
import app.params.ActivityParams
import app.ui.adapter.LayoutIdBindingAdapter
import app.common.lib.base.recycler.adapter.core.BaseRecyclerAdapter
import app.device.command.GatewayCommands
import app.ble.packet.DataPacket
import d.j.a.e.h0.sharedialog.ShareDialog
import d.j.a.e.h0.sharedialog.ShareDialogManager
import app.eeprom.WgVersionUtil
import app.iot.base.wireless.R
import d.j.a.ble.send.PackFactory
import d.j.a.ble.send.PackRequestQueue
import com.blankj.utilcode.util.ToastUtils
import com.peltarel.fire.sharelibrary.activity.IotSimpleActivity
import com.peltarel.fire.sharesystem.databinding.RecyclerItemTitleTextArrowBinding
import com.peltarel.fire.sharesystem.databinding.Wg103FragmentFunctionListBinding
import com.peltarel.fire.sharesystem.model.IconViewBean
import com.peltarel.fire.wireless_module.ble.WirelessBleManager
import com.peltarel.fire.wireless_module.home.functions.mode.WirelessListenModeFragment
import com.peltarel.fire.wireless_module.home.functions.mode.WirelessModeListFragment
import com.open.jack.baselibrary.CommonViewModel
import com.open.jack.commonlibrary.recycler.BaseGeneralRecyclerFragment

class WgxxModeTypesFragment :
    BaseGeneralRecyclerFragment<Wg103FragmentFunctionListBinding, CommonViewModel, IconViewBean>(),
    WirelessBleManager.PackListener {

    /**
     * Holds either "--" or DARA_FOR_EMPTY_MODE, and is set only by the EXIT_MODE observer. It is
     * never reset, so after the first exit every later data packet also calls dismiss on the
     * dialog.
     */
    var waitDataFrom = "--"

    /**
     * Ack frames go to onParseAck and data frames to onParseData; packets that are neither are
     * dropped.
     */
    override fun onReceiveNewPack(parseResult: DataPacket) {
        //是控制帧的响应帧?
        if (parseResult.isAck) {
            onParseAck(parseResult)
            return
        }
        //解析数据帧
        if (parseResult.isData) {
            onParseData(parseResult)
            return
        }
    }

    //该函数处理ack帧数据
    fun onParseAck(parseResult: DataPacket) {

    }

    //该函数处理数据帧数据
    fun onParseData(parseResult: DataPacket) {
        // Any data packet counts as the answer to the exit command; its content is not inspected.
        if (waitDataFrom == DARA_FOR_EMPTY_MODE) {
            waitingDlg.dismiss()
        }
    }

    override fun getAdapter(): BaseRecyclerAdapter<IconViewBean> {
        return TypeAdapter()
    }

    override fun initDataAfterWidget() {
        super.initDataAfterWidget()
        val items = ArrayList<IconViewBean>()
        // The third IconViewBean argument is the type number that onItemClick2 switches on, so
        // list entries and click branches must agree. On Wg101 devices all eight modes appear, but
        // only when the spec index is at least THRESHOLD_TWO; below that, nothing is added and the
        // list stays empty.
        if (WgVersionUtil.INSTANCE.isWg101()) {
            if (WgVersionUtil.INSTANCE.getSpecIndex() >= WgVersionUtil.SpecTable.INSTANCE.getTHRESHOLD_TWO()) {
                items.add(IconViewBean("单次注册模式", null, 1))
                items.add(IconViewBean("连续注册模式", null, 2))
                items.add(IconViewBean("单次注销模式", null, 3))
                items.add(IconViewBean("连续注销模式", null, 4))
                items.add(IconViewBean("监听模式", null, 5))
                items.add(IconViewBean("故障点替换模式", null, 6))
                items.add(IconViewBean("离线故障点删除模式", null, 7))
                items.add(IconViewBean("定点注册模式", null, 8))
            }
        } else {
            //单次注册模式
            items.add(IconViewBean("单次注册模式", null, 1))
            //连续注册模式
            items.add(IconViewBean("连续注册模式", null, 2))
            //单次注销模式
            items.add(IconViewBean("单次注销模式", null, 3))
            //连续注销模式
            if (WgVersionUtil.INSTANCE.getSpecIndex() >= WgVersionUtil.SpecTable.INSTANCE.getMainCode()) {
                // On non-Wg101 devices, types 4, 6 and 7 are listed only when the spec index
                // reaches getMainCode(). Type 8 is never listed for them.
                items.add(IconViewBean("连续注销模式", null, 4))
            }
            items.add(IconViewBean("监听模式", null, 5))
            //故障点替换模式
            if (WgVersionUtil.INSTANCE.getSpecIndex() >= WgVersionUtil.SpecTable.INSTANCE.getMainCode()) {
                items.add(IconViewBean("故障点替换模式", null, 6))
                items.add(IconViewBean("离线故障点删除模式", null, 7))
            }
        }

        // The list is a fixed local set, so pull-to-refresh is turned off and every item is
        // appended in one call.
        setRefreshEnable(false)
        appendRequestData(items)
    }


    override fun initListener() {
        super.initListener()
        WirelessBleManager.instance.addPackListener(this)
        // The newer mode pages (mode list, listen, point register) post EXIT_MODE when they close,
        // so this fires after leaving each of them.
        LiveDataBus.getInstance().getOrCreate("EXIT_MODE", Int::class.javaObjectType).observe(this, Observer {
            // The order matters: the dialog is shown and the marker set before exitMode sends, so
            // the reply packet finds DARA_FOR_EMPTY_MODE already in place and closes the dialog.
            // Any value other than 1 is ignored.
            if (it == 1) {//退出模式
                waitingDlg.show()
                waitDataFrom = DARA_FOR_EMPTY_MODE
                exitMode()
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the pack listener is removed here; the EXIT_MODE observer was registered with this
        // fragment as its lifecycle owner.
        WirelessBleManager.instance.removePackListener(this)
    }

    inner class TypeAdapter : LayoutIdBindingAdapter<RecyclerItemTitleTextArrowBinding, IconViewBean>(
        requireContext()
    ) {
        override fun getLayoutId(viewType: Int): Int? {
            return R.layout.recycler_item_title_text_arrow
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
            data: IconViewBean,
            position: Int,
            binding: RecyclerItemTitleTextArrowBinding
        ) {
            super.onItemClick2(data, position, binding)
            // For types 1–3 with a spec index of at least getMainCode(), Wg103ModeListFragment
            // opens with mode numbers 1, 3 and 2: type 2 maps to mode 3 and type 3 to mode 2.
            // Below that index the older WirelessModeListFragment is used, but only if the BLE
            // manager's sequence number is at least 2. Otherwise a toast asks for a hardware
            // upgrade and nothing opens.
            when (data.type) {
                1 -> {//单次注册模式
                    if (WgVersionUtil.INSTANCE.getSpecIndex() >= WgVersionUtil.SpecTable.INSTANCE.getMainCode()) {
                        Wg103ModeListFragment.launch(
                            requireContext(),
                            R.string.wg103_mode_reg_single,
                            1
                        )
                    } else {
                        if (WirelessBleManager.instance.getSeqNo() < 2) {
                            ToastUtils.showShort("请升级硬件版本，该版硬件协议版本暂不支持")
                            return
                        }
                        WirelessModeListFragment.start(
                            requireContext(),
                            R.string.wg103_mode_reg_single,
                            1
                        )
                    }
                }
                2 -> {//连续注册
                    if (WgVersionUtil.INSTANCE.getSpecIndex() >= WgVersionUtil.SpecTable.INSTANCE.getMainCode()) {
                        Wg103ModeListFragment.launch(
                            requireContext(),
                            R.string.wg103_mode_reg_auto,
                            3
                        )
                    } else {
                        if (WirelessBleManager.instance.getSeqNo() < 2) {
                            ToastUtils.showShort("请升级硬件版本，该版硬件协议版本暂不支持")
                            return
                        }
                        WirelessModeListFragment.start(
                            requireContext(),
                            R.string.wg103_mode_reg_auto,
                            3
                        )
                    }
                }
                3 -> {//单次注销模式
                    if (WgVersionUtil.INSTANCE.getSpecIndex() >= WgVersionUtil.SpecTable.INSTANCE.getMainCode()) {
                        Wg103ModeListFragment.launch(
                            requireContext(),
                            R.string.wg103_mode_unreg_single,
                            2
                        )
                    } else {
                        if (WirelessBleManager.instance.getSeqNo() < 2) {
                            ToastUtils.showShort("请升级硬件版本，该版硬件协议版本暂不支持")
                            return
                        }
                        WirelessModeListFragment.start(
                            requireContext(),
                            R.string.wg103_mode_unreg_single,
                            2
                        )
                    }
                }
                4 -> {//连续注销模式
                    // Types 4, 6 and 7 open the newer list screen with modes 4, 5 and 6 without
                    // any version check. The list only offers them where initDataAfterWidget's
                    // spec-index conditions allow.
                    Wg103ModeListFragment.launch(
                        requireContext(),
                        R.string.wg103_mode_unreg_auto,
                        4
                    )
                }
                5 -> {//监听模式
                    // Listen mode has no sequence-number check; the spec index alone picks
                    // Wg103ListenModeFragment or the older WirelessListenModeFragment.
                    if (WgVersionUtil.INSTANCE.getSpecIndex() >= WgVersionUtil.SpecTable.INSTANCE.getMainCode()) {
                        Wg103ListenModeFragment.start(requireContext())
                    } else {
                        WirelessListenModeFragment.start(requireContext())
                    }
                }
                6 -> {//故障点替换模式
                    Wg103ModeListFragment.launch(
                        requireContext(),
                        R.string.wg103_mode_check_single,
                        5
                    )
                }
                7 -> {//离线故障点删除模式
                    Wg103ModeListFragment.launch(
                        requireContext(),
                        R.string.wg103_mode_check_delete,
                        6
                    )
                }
                8 -> {//定点注册模式
                    // Type 8 is only listed on Wg101 devices at or above THRESHOLD_TWO, so this
                    // branch has no version check of its own.
                    Wg101PointRegModeFragment.Companion.launch(requireContext())
                }
            }
        }
    }

    private fun exitMode() {
        // Queues the mesh-switch command with argument 0, with isValid cleared and no callback.
        // Completion is noticed only when onParseData sees the next data packet.
        val pack = PackFactory.createPack(GatewayCommands.instance.setMeshSwitch(0))
        pack.isValid = false
        PackRequestQueue.INSTANCE.send(pack, null)
    }

    /**
     * First accessed when waitingDlg.show() runs for the first EXIT_MODE value of 1, then reused
     * for every later exit.
     */
    val waitingDlg: ShareDialog by lazy {
        ShareDialogManager.INSTANCE.showDialog(
            requireContext(),
            R.style.ShareDialogStyle
        )
    }

    companion object {
        /**
         * Marker written into waitDataFrom while an exit command is awaiting its reply;
         * onParseData compares against it.
         */
        const val DARA_FOR_EMPTY_MODE = "DARA_FOR_EMPTY_MODE"
        private const val TAG = "WgxxModeTypesFragment"

        /**
         * Hosts this fragment in IotSimpleActivity, passing the literal title "模式管理" instead of a
         * string resource.
         */
        fun start(cxt: Context) {
            ActivityParams(
                WgxxModeTypesFragment::class.java,
                null,
                "模式管理",
                null,
                true
            ).let {
                cxt.startActivity(
                    BaseSampleActivity.Companion.createIntent(
                        cxt,
                        IotSimpleActivity::class.java,
                        it,
                        null
                    )
                )
            }
        }
    }
}
