/*
 * Shows the feature menu for one wireless gateway reached over BLE, adding extra entries in debug
 * mode and according to the gateway's reported version. After the widgets are ready it fills the
 * list with fixed entries, then sends a connect command for the target's psn; the ack to that
 * command registers the fragment as a pack listener. The listener runs a two-step handshake driven
 * by waitDataFrom: a successful connect reply triggers a model query a second later, and the
 * version reply is stored in WgVersionUtil, unregisters the listener and appends the version-gated
 * entries. Restart and factory reset re-register the listener and finish the activity once their
 * ack arrives.
 */
package com.peltarel.fire.wireless_module.home.functions

import android.content.Context
import android.os.Bundle
import android.util.Log

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ToastUtils
import com.peltarel.fire.sharelibrary.activity.IotSimpleActivity
import com.peltarel.fire.sharesystem.databinding.RecyclerItemTitleTextArrowBinding
import com.peltarel.fire.sharesystem.databinding.Wg103FragmentFunctionListBinding
import com.peltarel.fire.sharesystem.model.IconViewBean
import com.peltarel.fire.sharesystem.model.response.json.wg103.Wg10NetVersion
import com.peltarel.fire.wireless_module.ble.WirelessBleManager
import com.peltarel.fire.wireless_module.home.Wg1AppTestFragment
import com.peltarel.fire.wireless_module.home.functions.history.WirelessHistoryFragment
import com.peltarel.fire.wireless_module.home.functions.modeNew.WgxxModeTypesFragment
import com.peltarel.fire.wireless_module.home.functions.noise.WirelessBottomNoiseFragment2
import com.peltarel.fire.wireless_module.home.functions.setting_file.WirelessReadFileFragment
import com.peltarel.fire.wireless_module.home.functions.setting_file.WirelessWriteFileFragment
import com.peltarel.fire.wireless_module.home.functions.system.WirelessGatewayTimeFragment
import com.peltarel.fire.wireless_module.home.functions.system.WirelessSystemInfoFragment
import com.peltarel.fire.wireless_module.home.functions.system.WirelessSystemVersionFragment
import com.peltarel.fire.wireless_module.home.functions.system.network.WirelessNetSettingFragment
import com.peltarel.fire.wireless_module.home.functions.topo.WgBLETopoViewPagerFragment
import com.peltarel.fire.wireless_module.home.functions.topple.ToppleToggleFragment
import com.peltarel.fire.wireless_module.model.json.WirelessCONN
import com.peltarel.fire.wireless_module.model.json.WirelessDevice
import com.open.jack.baselibrary.CommonViewModel
import com.open.jack.commonlibrary.recycler.BaseGeneralRecyclerFragment

import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.GsonUtils
import app.eeprom.WGModeManager
import app.eeprom.WgVersionUtil
import d.j.a.e.h0.sharedialog.ShareDialogManager
import app.device.command.GatewayCommands
import app.ble.packet.DataPacket
import d.j.a.ble.StringIds
import d.j.a.ble.LayoutIds
import d.j.a.ble.log.WgBleLog
import d.j.a.ble.send.PackFactory
import d.j.a.ble.send.PackRequestQueue
import app.base.BaseSampleActivity
import app.params.ActivityParams
import app.ui.adapter.BaseBindingAdapter
import app.ui.adapter.LayoutIdBindingAdapter
import app.common.lib.base.recycler.adapter.core.BaseRecyclerAdapter
import ble.listener.PacketListener
import app.ble.util.BytesUtil

/**
 * Acts both as the list screen and as a BLE pack listener; the listener is added and removed at
 * runtime, not held for the fragment's whole lifetime.
 */
class WirelessFunctionListFragment2 : BaseGeneralRecyclerFragment<Wg103FragmentFunctionListBinding, CommonViewModel, IconViewBean>(),
  WirelessBleManager.PackListener {
  /**
   * The gateway passed in by start; when null, requestData returns without connecting and the
   * title is left empty.
   */
  private var targetRepeater: WirelessDevice? = null


  override fun getAdapter(): BaseRecyclerAdapter<IconViewBean> {
    return WirelessFunctionListAdapter()
  }

  override fun initBundle(bundle: Bundle) {
    super.initBundle(bundle)
    // Reads the same key that start writes, so the two keys must stay in sync.
    targetRepeater = bundle.getParcelable("BUNDLE_KEY0")
  }

  /**
   * Builds the fixed part of the menu: types 1 to 3 always, type 4 in debug mode, and types 5 to 9
   * only when the BLE manager's seqNo is also at least 2. For example, debug mode with seqNo 1
   * gives four entries, and without debug mode there are only three. Version-dependent entries are
   * appended later by updateVersionFunction.
   */
  override fun initDataAfterWidget() {
    super.initDataAfterWidget()
    val array = ArrayList<IconViewBean>()
    array.add(IconViewBean("网关详情", null, 1))
    array.add(IconViewBean("拓扑", null, 2))
    array.add(IconViewBean("底噪查询", null, 3))
    if (WGModeManager.INSTANCE.isDebugMode) {
      array.add(IconViewBean("网关时间设置", null, 4))
      if (WirelessBleManager.instance.seqNo >= 2) {
        array.add(IconViewBean("写入配置文件", null, 5))
        array.add(IconViewBean("读取配置文件", null, 6))
        array.add(IconViewBean("历史消息", null, 7))
        array.add(IconViewBean("模式管理", null, 8))
        array.add(IconViewBean("网络配置", null, 9))
      }
    }

    // Pull-to-refresh is off; the list only grows through appendRequestData.
    setRefreshEnable(false)

    appendRequestData(array)
    // Starts the connect handshake; the waiting dialog stays up until the version reply, a failed
    // connect or a timeout.
    requestData()
    val psn = targetRepeater?.psn ?: ""
    setMiddleTitleText(psn)
  }

  /**
   * Created on first access only, so every show and dismiss during the handshake acts on the same
   * dialog instance.
   */
  val waitingDlg by lazy {
    ShareDialogManager.INSTANCE.showDialog(requireContext(), StringIds.waiting)
  }

  /**
   * Stops receiving packs once the view is gone and clears the shared version state, so a later
   * gateway screen does not see this gateway's version.
   */
  override fun onDestroyView() {
    super.onDestroyView()
    WirelessBleManager.instance.removePackListener(this)
    WgVersionUtil.INSTANCE.reset()
  }

  /**
   * Sends the model query without adding a listener, because the one registered after the connect
   * ack stays in place until the version reply arrives. Setting waitDataFrom first routes that
   * reply to the version branch.
   */
  private fun cgmr() {
    waitDataFrom = DATA_FOR_CGMR
    val command = GatewayCommands.instance.queryModel()
    val pack = PackFactory.createPack(command)
    PackRequestQueue.INSTANCE.send(pack, null)
  }

  /**
   * Inside the anonymous PacketListener in requestData, this refers to the listener, so this lazy
   * reference supplies the fragment to register.
   */
  val that: WirelessFunctionListFragment2 by lazy {
    this
  }

  /**
   * Marks the pending ack as a reset so the ack branch of onReceiveNewPack closes the activity.
   */
  fun recovery() {
    waitAckFrom = ACK_FOR_RECOVERY
    // Listens for the reset's ack (the version reply removed the listener).
    WirelessBleManager.instance.addPackListener(this)
    val command = GatewayCommands.instance.resetSystem()
    val pack = PackFactory.createPack(command)
    pack.setVersion(1)
    PackRequestQueue.INSTANCE.send(pack, null)
  }

  /**
   * Dispatches data packets by waitDataFrom and acks by waitAckFrom. A data packet whose marker
   * matches no branch is ignored, so data arriving while waitDataFrom is still -1 does nothing.
   */
  override fun onReceiveNewPack(parseResult: DataPacket) {
    if (parseResult.isData()){
      when(waitDataFrom){
        DATA_FOR_CONN -> {
          val check = WirelessCONN.CHECK
          var connEntity: WirelessCONN? = null
          val data = parseResult.payload
          // Payloads under 10 bytes are not parsed; a short payload, a failed CHECK or a Gson
          // error all leave connEntity null, and then nothing happens and the waiting dialog stays
          // up.
          if (data != null && data.size >= 10) {
            val jsonStr = BytesUtil.toText(data, Charsets.UTF_8).trim('\r', '\n')
            if (check(jsonStr)) {
              try {
                connEntity = GsonUtils.fromJson(jsonStr, WirelessCONN::class.java)
              } catch (e: Exception) {
                Log.d("IotJsonUtil", "BEAN_INCOMPLETE getJsonBean: $jsonStr----end")
                Log.d("IotJsonUtil", "getJsonBean ex: ${e.localizedMessage}")
                e.printStackTrace()
              }
            } else {
              Log.e("IotJsonUtil", " predicate fail: $jsonStr")
            }
          }

          if (connEntity != null){
            // A res of 1 means connected; any other value shows a dialog that cannot be cancelled,
            // offering a retry through requestData or closing the whole activity.
            if (connEntity.res == 1){
              ToastUtils.showShort("连接设备成功")
              // The model query is sent one second later on the UI thread.
              ThreadUtils.runOnUiThreadDelayed(Runnable {
                cgmr()
              }, 1000L)
            } else {
              waitingDlg.dismissDialog()
              val dialog = MaterialDialog(requireContext())
              dialog.cancelable(false)
              dialog.message(null, "连接失败", null)
              dialog.positiveButton(null, "重新连接") { requestData() }
              dialog.negativeButton(null, "取消") {
                requireActivity().finish()
              }.show()
            }
          }
        }
        //版本信息
        DATA_FOR_CGMR -> {
          val check = Wg10NetVersion.CHECK
          var version: Wg10NetVersion? = null
          val data = parseResult.payload
          // Uses the same size, trim and CHECK guard as the connect reply; an unparsable reply
          // leaves the listener registered and the dialog showing.
          if (data != null && data.size >= 10) {
            val jsonStr = BytesUtil.toText(data, Charsets.UTF_8).trim('\r', '\n')
            if (check(jsonStr)) {
              try {
                version = GsonUtils.fromJson(jsonStr, Wg10NetVersion::class.java)
              } catch (e: Exception) {
                Log.d("IotJsonUtil", "BEAN_INCOMPLETE getJsonBean: $jsonStr----end")
                Log.d("IotJsonUtil", "getJsonBean ex: ${e.localizedMessage}")
                e.printStackTrace()
              }
            } else {
              Log.e("IotJsonUtil", " predicate fail: $jsonStr")
            }
          }
          if (version != null) {
            // The handshake ends here: the listener is dropped, so restart and recovery must add
            // it again before sending.
            WirelessBleManager.instance.removePackListener(this)
            waitingDlg.dismissDialog()
            WgBleLog.Companion.d("setVersion:$version")
            WgVersionUtil.INSTANCE.setVersion(version)
            // Only the first version reply appends the gated entries, so a repeated reply does not
            // add them twice.
            if (isFirst) {
              isFirst = false
              updateVersionFunction()
            }
          }
        }
      }
    } else if (parseResult.isAck()){
      // Reset and restart acks both show a toast and close the activity; any other ack just resets
      // the marker to -1.
      when(waitAckFrom){
        ACK_FOR_RECOVERY,
        ACK_FOR_RESTART -> {
          waitAckFrom = -1
          ToastUtils.showShort(StringIds.commandSent)
          requireActivity().finish()
        }
        else -> {
          waitAckFrom = -1
        }
      }
    }

  }

  /**
   * -1 means nothing is awaited. Because data and acks use separate markers, DATA_FOR_CGMR and
   * ACK_FOR_RECOVERY can share the value 2 without clashing.
   */
  var waitAckFrom: Int = -1
  var waitDataFrom: Int = -1

  /**
   * Follows the same pattern as recovery: set the ack marker, re-register the listener, then send
   * the restart command.
   */
  fun restart() {
    waitAckFrom = ACK_FOR_RESTART
    WirelessBleManager.instance.addPackListener(this)
    val command = GatewayCommands.instance.restart()
    val pack = PackFactory.createPack(command)
    pack.setVersion(1)
    PackRequestQueue.INSTANCE.send(pack, null)
  }

  /**
   * 请求连接的对象设备
   */
  private fun requestData() {
    // Shadows the field with a non-null local so the rest of the method needs no null checks.
    val targetRepeater = targetRepeater ?: return
    waitingDlg.show("连接中...")
    waitDataFrom = DATA_FOR_CONN
    val command = GatewayCommands.instance.setNtConnect(targetRepeater.psn, "1234")
    val pack = PackFactory.createPack(command)
    // Only an ack to the connect command registers the pack listener, and only while the view
    // still exists, so no listener is left on a destroyed screen. A timeout just hides the dialog
    // and does not retry.
    PackRequestQueue.INSTANCE.send(pack, object : PacketListener<DataPacket>(){
       override fun onTimeout() {
         super.onTimeout()
         waitingDlg.dismissDialog()
       }

      override fun onResult(response: DataPacket) {
        super.onResult(response)
        if (response.isAck() && that.view != null){
          WirelessBleManager.instance.addPackListener(that)
        }
      }
    })


  }

  /**
   * Renders one arrow row per item, with no footer, showing only the item's name.
   */
  inner class WirelessFunctionListAdapter :
    LayoutIdBindingAdapter<RecyclerItemTitleTextArrowBinding, IconViewBean>(requireContext(), BaseBindingAdapter.FooterMode.MODE_WITH_NEITHER) {

    override fun getLayoutId(i: Int): Int? {
      return LayoutIds.recyclerItemTitleTextArrow
    }

    override fun onBindItemData(binding: RecyclerItemTitleTextArrowBinding, item: IconViewBean, holder: RecyclerView.ViewHolder?) {
      super.onBindItemData(binding, item, holder)
      binding.includeItemTitle.setTitle(item.name)
    }

    /**
     * Maps each item type to a screen or action; these type numbers must match the ones added in
     * initDataAfterWidget and updateVersionFunction.
     */
    override fun onItemClick2(item: IconViewBean, i: Int, binding: RecyclerItemTitleTextArrowBinding) {
      super.onItemClick2(item, i, binding)
      when (item.type) {
        1 -> WirelessSystemInfoFragment.Companion.start(requireContext())
        2 -> WgBLETopoViewPagerFragment.Companion.start(requireContext())
        3 -> WirelessBottomNoiseFragment2.Companion.launch(requireContext())
        4 -> WirelessGatewayTimeFragment.Companion.start(requireActivity())
        5 -> WirelessWriteFileFragment.Companion.open(requireContext())
        6 -> {
          val psn = targetRepeater?.psn
          // The read-file screen needs the gateway psn, so the tap does nothing when there is no
          // target.
          if (psn != null) {
            WirelessReadFileFragment.Companion.launch(requireContext(), psn)
          }
        }
        7 -> WirelessHistoryFragment.Companion.launch(requireActivity())
        8 -> WgxxModeTypesFragment.Companion.start(requireActivity())
        9 -> WirelessNetSettingFragment.Companion.start(requireContext())
        100 -> WirelessSystemVersionFragment.Companion.start(requireContext())
        // Restart and factory reset both ask for confirmation first, and touching outside the
        // dialog does not dismiss it.
        10 -> { //重启
          val dlg = MaterialDialog(requireContext())
          dlg.cancelOnTouchOutside(false)
          dlg.title(null, "提示：")
          dlg.message(null, "确定重启网关?", null)
          dlg.positiveButton(null, "确定", { confirmDialog->
            restart()
          })
          dlg.negativeButton(null, "取消", null).show()
        }
        11 -> { //恢复出厂设置
          val dlg = MaterialDialog(requireContext())
          dlg.cancelOnTouchOutside(false)
          dlg.title(null, "提示：")
          dlg.message(null, "确定网关恢复出厂设置?", null)
          dlg.positiveButton(null, "确定", { confirmDialog ->
            recovery()
          })
          dlg.negativeButton(null, "取消", null).show()
        }
        12 -> { //倾倒检测开关
          ToppleToggleFragment.Companion.start(requireContext())
        }
        102 -> {
          Wg1AppTestFragment.Companion.launch(requireContext())
        }
        13 -> { //AT指令透传
          ATCmdTransFragment.Companion.launch(requireContext())
        }
      }
    }

  }

  /**
   * Appends the entries that depend on the stored version. In debug mode, a spec index at or above
   * the main code adds restart (10) and factory reset (11), and a WG103 at or above THRESHOLD_ONE
   * also adds the topple switch (12). Temp mode adds AT passthrough (13) independently of debug
   * mode, so with debug off and temp mode on only type 13 is appended.
   */
  private fun updateVersionFunction() {
    val functionList = ArrayList<IconViewBean>()
    if (WGModeManager.INSTANCE.isDebugMode){
        if (WgVersionUtil.INSTANCE.getSpecIndex() >= WgVersionUtil.SpecTable.INSTANCE.getMainCode()) {
          functionList.add(IconViewBean("网关手动重启", null, 10))
          functionList.add(IconViewBean("恢复出厂设置", null, 11))
          if (WgVersionUtil.INSTANCE.isWg103()) {
            if (WgVersionUtil.INSTANCE.getSpecIndex() >= WgVersionUtil.SpecTable.INSTANCE.getTHRESHOLD_ONE()) {
              functionList.add(IconViewBean("倾倒检测开关", null, 12))
            }
          }
        }
      }
    if (WGModeManager.INSTANCE.getTempMode()){
      functionList.add(IconViewBean("AT指令透传", null, 13))
    }
    appendRequestData(functionList)

  }

  /**
   * Guards updateVersionFunction so it runs at most once per fragment instance.
   */
  var isFirst = true


  companion object {
    private const val TAG = "WlFuncList"
    const val DATA_FOR_CONN: Int = 1
    const val DATA_FOR_CGMR: Int = 2
    /**
     * Compared only against waitAckFrom.
     */
    const val ACK_FOR_RECOVERY: Int = 2
    const val ACK_FOR_RESTART: Int = 3
    /**
     * Opens IotSimpleActivity hosting this fragment, with the target stored under the bundle key
     * that initBundle reads.
     */
    fun start(cxt: Context, target: WirelessDevice) {
      val bundle = Bundle().apply {
        putParcelable("BUNDLE_KEY0", target)
      }
      cxt.startActivity(BaseSampleActivity.Companion.createIntent(cxt, IotSimpleActivity::class.java, ActivityParams(WirelessFunctionListFragment2::class.java, StringIds.functionListTitle, null, null, true), bundle))
    }
  }

}
