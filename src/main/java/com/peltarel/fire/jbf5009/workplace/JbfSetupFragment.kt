/*
 * Offers a two-row menu for registering loop parts: one row runs an automatic registration round
 * trip and the other opens the manual registration screen. Clicking position 0 calls autoRegister,
 * which shows waitingDlg and sends queryState through CommandSender. The reply arrives later as a
 * StatusByte on the ObservableBus key observed in initListener, which closes the dialog and
 * reports success. waitingDlg is the state shared by the click path and that listener, and the
 * listener must already be registered for a reply to be handled.
 */
package com.peltarel.fire.jbf5009.workplace

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseSampleActivity
import app.livedata.share.ChangeListener
import app.livedata.share.ObservableBus
import app.params.ActivityParams
import app.ui.adapter.BaseBindingAdapter
import app.ui.adapter.LayoutIdBindingAdapter
import app.common.lib.base.recycler.adapter.core.BaseRecyclerAdapter
import app.core.CommandSender
import app.core.IconIds
import app.core.LayoutIds
import app.core.StringRes
import app.alarm.model.StatusByte
import d.j.a.e.h0.sharedialog.ShareDialog
import d.j.a.e.h0.sharedialog.ShareDialogManager
import com.blankj.utilcode.util.ToastUtils
import com.peltarel.fire.jbf5009.workplace.setup.JbfRegisterManualFragment
import com.peltarel.fire.sharelibrary.activity.IotSimpleActivity
import com.peltarel.fire.sharesystem.databinding.RecyclerItemTitleTextArrowBinding
import com.peltarel.fire.sharesystem.model.IconViewBean
import com.open.jack.baselibrary.CommonViewModel
import com.open.jack.commonlibrary.databinding.CcommonFragmentRecyclerBinding
import com.open.jack.commonlibrary.recycler.BaseGeneralRecyclerFragment

class JbfSetupFragment :
        BaseGeneralRecyclerFragment<CcommonFragmentRecyclerBinding, CommonViewModel, IconViewBean>() {

    companion object {
        private const val TAG = "JbfSetupFragment"

        /**
         * Starts IotSimpleActivity hosting this fragment; the caller's Context must be able to
         * start an activity.
         */
        fun launch(cxt: Context) {
            val intent = BaseSampleActivity.Companion.createIntent(cxt,
                    IotSimpleActivity::class.java,
                    ActivityParams(
                            JbfSetupFragment::class.java,
                            null,
                            "安装",
                            null,
                            true
                    ), null)
            cxt.startActivity(intent)
        }


    }

    /**
     * Created on first access through ShareDialogManager with the waiting text, then reused, so
     * autoRegister and the bus listener act on the same dialog instance. First access needs the
     * fragment attached because of requireContext().
     */
    val waitingDlg: ShareDialog by lazy {
        ShareDialogManager.INSTANCE.showDialog(requireContext(), StringRes.waitingTip)
    }

    override fun getAdapter(): BaseRecyclerAdapter<IconViewBean> {
        return IconAdapter()
    }

    /**
     * Fills the fixed two-row menu once; refresh is off because the rows never change.
     */
    override fun initDataAfterWidget() {
        super.initDataAfterWidget()
        val icons = listOf(
                IconViewBean("回路部件自动登记", IconIds.autoMode),
                IconViewBean("回路部件手动登记", IconIds.manualRegister),
        )
        setRefreshEnable(false)
        appendRequestData(icons)
    }

    override fun initListener() {
        super.initListener()
        // The observer is bound to this fragment as lifecycle owner. The key string must match
        // exactly the one the register event is published under, or replies are never seen.
        ObservableBus.getInstance().getObservable("Event_UC_REGISTER_AUTO", StatusByte::class.java)
                .observe(this, ChangeListener<StatusByte> {
                    // The dialog is dismissed on every event whatever the status, so an
                    // unsuccessful reply also clears the wait but shows no message.
                    waitingDlg.dismiss()
                    // 103 is the status reported for a successful operation
                    if (it.status == 103.toByte()) {
                        ToastUtils.showLong("操作已成功")
                    }
                })
    }

    private fun autoRegister() {
        // The dialog is shown before the command goes out so the wait covers the whole round trip.
        // Nothing here times out, so the dialog stays up until a bus event arrives.
        waitingDlg.show()
        CommandSender.INSTANCE.queryState()

    }


    /**
     * Built with requireContext(), so it must be created while the fragment is attached; all rows
     * share one layout.
     */
    inner class IconAdapter : LayoutIdBindingAdapter<RecyclerItemTitleTextArrowBinding, IconViewBean>(
            requireContext(), BaseBindingAdapter.FooterMode.MODE_WITH_NEITHER
    ) {

        override fun getLayoutId(position: Int): Int? {
            return LayoutIds.recyclerItemTitleTextArrow
        }

        override fun onBindItemData(
                binding: RecyclerItemTitleTextArrowBinding,
                item: IconViewBean, holder: RecyclerView.ViewHolder?,
        ) {
            super.onBindItemData(binding, item, holder)
            binding.includeItemTitle.apply {
                setLeftImgRes(item.resId)
                setTitle(item.name)
            }
        }

        override fun onItemClick2(
                item: IconViewBean,
                position: Int,
                binding: RecyclerItemTitleTextArrowBinding,
        ) {
            super.onItemClick2(item, position, binding)
            // Position 0 runs the automatic registration in place instead of opening a screen, and
            // position 1 opens the manual registration fragment. Other positions do nothing.
            when (position) {
                0 -> autoRegister()
                1 -> JbfRegisterManualFragment.Companion.launch(requireContext())
                else -> {
                }
            }

        }

    }
}
