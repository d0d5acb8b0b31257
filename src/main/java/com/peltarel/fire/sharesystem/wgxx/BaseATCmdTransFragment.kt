/*
 * Runs an AT-command console screen: text typed into etInput is checked, optionally turned into a
 * hex string, echoed into the logContent view and passed to the senCMD hook, which subclasses
 * override to send it. A list of shortcut commands is loaded from a JSON file called shortcut.txt
 * into ShortcutAdapter, and every add, edit or delete writes the whole list back to that file. The
 * settings dialog writes into atConfig, which later sends, the log display and the optional
 * fixed-rate send task all read. That task repeatedly calls checkInputAndSend and is cancelled
 * when receiving is switched off, when the settings turn it off, or when the view is destroyed.
 * The right menu opens export, add-command and settings actions, and export writes the log lines
 * to a .DAT file that can be shared.
 */
package com.peltarel.fire.sharesystem.wgxx

import android.annotation.SuppressLint
import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.reflect.TypeToken
import com.peltarel.fire.sharesystem.R
import com.peltarel.fire.sharesystem.databinding.RecyclerItemTextSelectBinding
import com.peltarel.fire.sharesystem.databinding.WgDlgAtOtherConfigBinding
import com.peltarel.fire.sharesystem.databinding.WgDlgModifyCmdBinding
import com.peltarel.fire.sharesystem.databinding.WgFragmentAtCmdTransBinding
import app.eeprom.WgVersionUtil
import com.peltarel.fire.sharesystem.model.response.json.wg103.WgATConfig
import app.export.ShareFiles
import d.j.a.e.h0.sharedialog.BottomSelectorDialog
import com.open.jack.baselibrary.CommonViewModel
import app.util2.EditTextExtKt
import com.open.jack.commonlibrary.fragment.BaseFragment
import app.ui.menu.MenuClickListener
import app.tab.model.TabItem
import app.ui.adapter.BaseBindingAdapter
import app.ui.adapter.LayoutIdBindingAdapter
import app.ui.binding.PairUtil
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.JsonSyntaxException
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * 基本输入框设置
 * 1、16进制收发
 * 2、回车换行
 * 3、定时发送
 *
 * 交互设置
 * 1、清空内容
 * 2、收发开始/暂停
 *
 * 常用AT指令列表
 * 1、预设常用指令，支持增加、删除、修改指令
 * 2、可编辑，包括指令和指令注释
 * 3、可序列化到文件
 *
 * 工具栏
 * 1、导出发送+接收日志
 * 2、新增扩展指令
 * 3、其它选项
 */
open class BaseATCmdTransFragment : BaseFragment<WgFragmentAtCmdTransBinding, CommonViewModel>(),
    MenuClickListener {

    /**
     * Log levels passed to logContent.addMessage: LEVEL_INFO is 0 and LEVEL_WARN is 1.
     */
    val LEVEL_INFO = 0
    val LEVEL_WARN = LEVEL_INFO + 1

    /**
     * Holds the running fixed-rate send task, or null when scheduled sending is off.
     */
    private var scheduleTask: ThreadUtils.Task<Int?>? = null
    private lateinit var itemAdapter: ShortcutAdapter
    /**
     * Holds the JSON text last read from or written to shortcut.txt.
     */
    private var shortcutJsonStr = ""

    /**
     * Settings shared by the settings dialog, the send path and the log display; the settings
     * dialog binds to this instance and updates its fields directly.
     */
    open var atConfig = WgATConfig()
    private val bottomSelectDlg: BottomSelectorDialog by lazy {
        BottomSelectorDialog(requireContext(), null)
    }

    /**
     * 解析log模式，true解码，否则显示16进制
     */
    open var decoderMode = true

    /**
     * 是否处于接收状态
     */
    open var startRecving = true


    /**
     * Works when no task exists, and always clears the reference so a later start creates a fresh
     * task.
     */
    private fun cancelScheduleTask() {
        scheduleTask?.run { ThreadUtils.cancel(scheduleTask) }
        scheduleTask = null
    }


    /**
     * showTips only controls the empty-input toast; validateHexString still shows its own format
     * toasts when called from the scheduled task. In hex mode, input "1 ab" becomes "01AB" before
     * it is logged and sent, while plain text is sent trimmed and unchanged.
     */
    private fun checkInputAndSend(showTips: Boolean = true) {
        val etInput = binding.etInput
        val input = EditTextExtKt.trimmedText(etInput)
        if (!TextUtils.isEmpty(input)) {
            if (atConfig.hexSend) {
                val hex = validateHexString(input)
                if (!TextUtils.isEmpty(hex)) {
                    val str = hex!!.uppercase()
                    Log.d(TAG, "validateHexString: $str")
                    // The sent text is echoed to the log with isInput false before it goes
                    // out.
                    updateDisplay(str, false)
                    senCMD(str)
                }
            } else {
                updateDisplay(input, false)
                senCMD(input)
            }
        } else {
            if (showTips) ToastUtils.showShort("请输入发送数据")
        }
    }

    private fun createScheduleTask() {
        // doInBackground only returns a value; the real work is in onSuccess, which ThreadUtils
        // delivers back on the main thread, where the views can be read and updated.
        scheduleTask = object : ThreadUtils.Task<Int?>() {
            override fun doInBackground(): Int? {
                return 1
            }

            override fun onSuccess(integer: Int?) {
                checkInputAndSend(false)
            }

            override fun onCancel() {
            }

            override fun onFail(throwable: Throwable?) {
            }
        }
    }

    /**
     * Opens the command editor in add mode; delete is hidden because there is nothing to remove
     * yet.
     */
    private fun onAddNew() {
        val dialog = MaterialDialog(requireContext())
        val layoutBinding = WgDlgModifyCmdBinding.inflate(dialog.layoutInflater, null, false)
        dialog.customView(null, layoutBinding.root)
        layoutBinding.btnDelete.visibility = View.INVISIBLE
        layoutBinding.includeCmd.setContent("AT+")
        layoutBinding.btnSure.setOnClickListener {
            val cmd = EditTextExtKt.trimmedText(layoutBinding.includeCmd.etContent)
            val desc = EditTextExtKt.trimmedText(layoutBinding.includeDesc.etContent)
            // Returns the message paired with the first empty value, so an empty command is
            // reported before an empty comment.
            val tips = PairUtil.firstNonEmptyValue(
                cmd to "命令不能为空",
                desc to "注释不能为空"
            )
            if (tips.isNullOrEmpty()) {
                val item = ShortcutCMD(cmd, desc)
                // The new command is added to the end of the adapter, and then the whole list is
                // written to disk so the file matches the screen.
                itemAdapter.add(item)
                itemAdapter.notifyDataSetChanged()
                updateShortcutFile(itemAdapter.dataList)
                dialog.dismiss()
            } else {
                ToastUtils.showShort(tips)
            }
        }
        layoutBinding.btnCancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * The dialog edits the shared atConfig, so checkbox values are only copied into it when Sure
     * passes all the checks.
     */
    private fun onOtherConfig() {
        val dialog = MaterialDialog(requireContext())
        val layoutBinding = WgDlgAtOtherConfigBinding.inflate(
            LayoutInflater.from(dialog.view.contentLayout.context),
            dialog.view.contentLayout,
            false
        )
        layoutBinding.bean = atConfig
        dialog.customView(null, layoutBinding.root)
        // CRLF is disabled while hex sending is on, and the listener below keeps it in step when
        // the hex box is toggled.
        layoutBinding.ckCRLF.isEnabled = atConfig.hexSend.not()
        layoutBinding.ckHexSend.setOnCheckedChangeListener { buttonView, isChecked ->
            layoutBinding.ckCRLF.isEnabled = isChecked.not()
        }
        // Each early return below leaves the dialog open, before hexShow, hexSend and sendCRCL
        // are written to atConfig.
        layoutBinding.btnSure.setOnClickListener {
            if (layoutBinding.ckScheduleSend.isChecked) {
                val delayStr = EditTextExtKt.trimmedText(layoutBinding.etDelay)
                if (TextUtils.isEmpty(delayStr)) {
                    ToastUtils.showShort("请输入定时发送时间")
                    return@setOnClickListener
                }
                // Text that is not a number becomes -1, which fails the range check; for example
                // "50" or "abc" is rejected, while "500" is stored as 500 ms.
                val intDelay = delayStr.toLongOrNull() ?: -1L
                if (intDelay >= 100 && intDelay < 86400000) { //100ms-60*60*24s
                    atConfig.sendDelay = intDelay
                } else {
                    ToastUtils.showShort("定时发送时间填写范围错误，定时发送功能不可用")
                    return@setOnClickListener
                }
            }
            atConfig.timestampPack = layoutBinding.ckTimestampPack.isChecked
            if (layoutBinding.ckTimestampPack.isChecked) {
                atConfig.hexYMD = layoutBinding.ckYMD.isChecked
                atConfig.hexHMS = layoutBinding.ckHMS.isChecked
                // If the date part is not chosen, the time part is forced on so a timestamp always
                // has at least hours, minutes and seconds.
                if (layoutBinding.ckYMD.isChecked.not()) {
                    layoutBinding.ckHMS.isChecked = true
                    atConfig.hexHMS = true
                }
                val delayStr = EditTextExtKt.trimmedText(layoutBinding.etTimeout)
                if (TextUtils.isEmpty(delayStr)) {
                    ToastUtils.showShort("请输入超时时间")
                    return@setOnClickListener
                }
                // The accepted range is 100 to 60000 ms inclusive; for example, 60001 or a
                // non-number is rejected.
                val intTimeout = delayStr.toIntOrNull() ?: -1
                if (intTimeout in 100..60000) { //100ms-60s
                    atConfig.timeout = intTimeout
                } else {
                    ToastUtils.showShort("超时时间填写范围错误，超时功能不可用")
                    return@setOnClickListener
                }
            }
            atConfig.hexShow = layoutBinding.ckHexShow.isChecked
            atConfig.hexSend = layoutBinding.ckHexSend.isChecked
            atConfig.sendCRCL = layoutBinding.ckCRLF.isChecked
            // Hex display turns decoding off, so decoderMode is always the opposite of hexShow.
            decoderMode = !atConfig.hexShow
            if (atConfig.timestampPack) {
                // The log view's interval is only changed when timestamp packing is on; otherwise
                // it keeps its current value.
                binding.logContent.minIntervalMillis = atConfig.timeout
            }
            // Starting cancels any earlier task first, so changing the delay and pressing Sure
            // again restarts sending at the new rate.
            if (layoutBinding.ckScheduleSend.isChecked) {
                startScheduleSend()
            } else {
                cancelScheduleTask()
            }
            atConfig.scheduleSend = layoutBinding.ckScheduleSend.isChecked
            // In hex mode, HexInputFilter blocks typing of characters that are not hex digits or
            // spaces; clearing the array removes the filter.
            if (layoutBinding.ckHexSend.isChecked) {
                binding.etInput.filters = arrayOf(HexInputFilter())
            } else {
                binding.etInput.filters = arrayOf()
            }

            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Only one task runs at a time. The first send comes after 2000 ms and then repeats every
     * sendDelay ms; for example, with 500 it sends at 2.0 s, 2.5 s, 3.0 s and so on.
     */
    private fun startScheduleSend() {
        cancelScheduleTask()
        createScheduleTask()
        ThreadUtils.executeByIoAtFixRate(scheduleTask, 2000, atConfig.sendDelay, TimeUnit.MILLISECONDS)
    }

    private fun updateEditText(content: String) {
        binding.etInput.setText(content)
    }


    /**
     * Overwrites shortcut.txt with the full list each time and keeps the same JSON in
     * shortcutJsonStr.
     */
    private fun updateShortcutFile(dataArray: List<ShortcutCMD>) {
        val folderLog = ShareFiles.Companion.getChildDebugFileDir("cmd")
        FileUtils.createOrExistsDir(folderLog)
        val path = folderLog + File.separator + "shortcut.txt"
        val json = GsonUtils.toJson(dataArray)
        FileIOUtils.writeFileFromString(path, json)
        shortcutJsonStr = json
    }

    /**
     * itemAdapter is lateinit and is created in initWidget, so this must run after initWidget.
     */
    override fun initDataAfterWidget() {
        super.initDataAfterWidget()
        //加载shortcut.txt缓存数据
        val folderLog = ShareFiles.Companion.getChildDebugFileDir("cmd")
        FileUtils.createOrExistsDir(folderLog)
        val path = folderLog + File.separator + "shortcut.txt"
        // On first run the file does not exist, so the four default commands are written and used;
        // an existing but empty file leaves the list empty.
        shortcutJsonStr = if (FileUtils.isFileExists(path)) {
            FileIOUtils.readFile2String(path)
        } else {
            val json = GsonUtils.toJson(defaultShortcut)
            FileIOUtils.writeFileFromString(path, json)
            json
        }
        //加载到UI
        if (!TextUtils.isEmpty(shortcutJsonStr)) {
            try {
                val shortcutCmdList: MutableList<ShortcutCMD>? = GsonUtils.fromJson(
                    shortcutJsonStr,
                    object : TypeToken<List<ShortcutCMD>>() {}.type
                )
                // If Gson returns null the list is left empty; malformed JSON is caught below and
                // shown as a toast, with no entries loaded.
                itemAdapter.addAll(shortcutCmdList ?: emptyList())
            } catch (throwable: JsonSyntaxException) {
                throwable.printStackTrace()
                ToastUtils.showShort(throwable.message)
            }
        }
    }

    override fun initListener() {
        super.initListener()
        //发送
        binding.apply {
            btnSend.setOnClickListener {
                // Sending also switches receiving on; setting the switch triggers its listener
                // when the state actually changes.
                swStart.isChecked = true
                startRecving = true
                checkInputAndSend(true)
            }
            swStart.setOnCheckedChangeListener { buttonView, isChecked ->
                startRecving = isChecked
                // Turning receiving off also stops scheduled sending, and it is only started again
                // from the settings dialog.
                if (isChecked.not()) cancelScheduleTask()
            }
            btnClear.setOnClickListener {
                binding.logContent.clearMessages()
            }
        }
    }

    override fun initWidget(rootView: View) {
        super.initWidget(rootView)
        //配置logContent UI
        val logContent = binding.logContent
        logContent.setViews(binding.contentScrollWrapper)
        logContent.invalidate()
        //初始化itemAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // The adapter is created here, not in a field initializer, because its constructor calls
        // requireContext().
        itemAdapter = ShortcutAdapter()
        binding.recyclerView.adapter = itemAdapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the fixed-rate task so it does not keep reading etInput or writing to logContent
        // after the view is gone.
        cancelScheduleTask()
    }


    /**
     * Empty hook: subclasses override it to send the already validated and logged command.
     */
    open fun senCMD(cmd: String) {
    }


    /**
     * Two commands are equal when both cmd and desc match, and the hash is built from the same two
     * fields.
     */
    class ShortcutCMD(var cmd: String, var desc: String) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShortcutCMD) return false

            if (cmd != other.cmd) return false
            return desc == other.desc
        }

        override fun hashCode(): Int {
            var result = cmd.hashCode()
            result = 31 * result + desc.hashCode()
            return result
        }

        override fun toString(): String {
            return "ShortcutCMD(cmd=$cmd, desc=$desc)"
        }
    }


    /**
     * Inner class so that item clicks can reach updateEditText, updateShortcutFile and the
     * fragment's context.
     */
    inner class ShortcutAdapter :
        LayoutIdBindingAdapter<RecyclerItemTextSelectBinding, ShortcutCMD>(
            requireContext(),
            BaseBindingAdapter.FooterMode.MODE_WITH_NEITHER
        ) {

        override fun getLayoutId(position: Int): Int? {
            return R.layout.recycler_item_text_select
        }

        @SuppressLint("SetTextI18n")
        override fun onBindItemData(
            binding: RecyclerItemTextSelectBinding,
            item: ShortcutCMD,
            holder: RecyclerView.ViewHolder?
        ) {
            super.onBindItemData(binding, item, holder)
            // Shows the command followed by its comment in brackets, for example
            // "AT+LOG=5(网关实时log)".
            binding.ckText.text = item.cmd + "(" + item.desc + ")"
        }

        override fun onItemClick2(
            item: ShortcutCMD,
            position: Int,
            binding: RecyclerItemTextSelectBinding
        ) {
            super.onItemClick2(item, position, binding)
            // A tap only copies the command into the input box; nothing is sent until Send is
            // pressed.
            updateEditText(item.cmd)
        }

        override fun onItemLongClick(
            item: ShortcutCMD,
            position: Int,
            binding: RecyclerItemTextSelectBinding
        ) {
            super.onItemLongClick(item, position, binding)
            val dialog = MaterialDialog(requireContext())
            val layoutBinding = WgDlgModifyCmdBinding.inflate(dialog.layoutInflater, null, false)
            dialog.customView(null, layoutBinding.root)
            // A long press opens the same editor as onAddNew, with the item's values filled in and
            // delete available.
            layoutBinding.includeCmd.setContent(item.cmd)
            layoutBinding.includeDesc.setContent(item.desc)
            layoutBinding.btnDelete.setOnClickListener {
                // Uses the position captured when the dialog was opened.
                itemAdapter.removeAt(position)
                updateShortcutFile(itemAdapter.dataList)
                dialog.dismiss()
            }
            layoutBinding.btnSure.setOnClickListener {
                val cmd = EditTextExtKt.trimmedText(layoutBinding.includeCmd.etContent)
                val desc = EditTextExtKt.trimmedText(layoutBinding.includeDesc.etContent)
                val tips = PairUtil.firstNonEmptyValue(
                    cmd to "命令不能为空",
                    desc to "注释不能为空"
                )
                if (tips.isNullOrEmpty()) {
                    // The item is changed in place, so the adapter's list already holds the new
                    // values when it is written to disk.
                    item.cmd = cmd
                    item.desc = desc
                    itemAdapter.notifyItemChanged(position)
                    updateShortcutFile(itemAdapter.dataList)
                    dialog.dismiss()
                } else {
                    ToastUtils.showShort(tips)
                }

            }
            layoutBinding.btnCancel.setOnClickListener {
                dialog.dismiss()
            }
            dialog.show()
        }
    }


    //校验是否符合16进制格式
    fun validateHexString(input: String): String? {
        //1、使用正则表达式匹配合法的 16 进制数据
        val hexRegex = """^([0-9A-Fa-f]{1,2} ?)+$""".toRegex()
        //2、空格过滤：两个十六进制数字之间不能少于和多于一个空格
        //3、单字节过滤：两个十六进制数字之间没有空格，则必须2位数字
        //4、字符校验：16 进制数据中包含无效字符 非十六进制字符报错
        //5、空格校验：有多个空格分隔("\\s")
        if (hexRegex.matches(input)) {
            // Tokens are split on runs of whitespace, and a token longer than two digits means two
            // bytes were written without a space. For example, "ABC" passes the regex as "AB"+"C"
            // but is rejected here.
            val tokens = input.split("\\s+".toRegex())
            for (token in tokens) {
                if (token.length > 2) {
                    ToastUtils.showShort("格式不正确，两个十六进制数字之间没有空格")
                    return null
                }
            }
            // Single digits get a leading zero, so "1 AB 0F" becomes "01AB0F".
            val padded = tokens.map { it.padStart(2, '0') }
            return padded.joinToString("")
        } else if (input.contains("[^\\da-fA-F\\s]".toRegex())) {
            ToastUtils.showShort("格式不正确，16 进制数据中包含无效字符")
        } else {
            // Only hex digits and whitespace remain here, so repeated spaces are the reported
            // cause; other failures return null with no toast.
            if (input.contains("\\s{2,}".toRegex())) {
                ToastUtils.showShort("格式不正确，有多个空格分隔")
            }
        }
        return null
    }

    class HexInputFilter : InputFilter {
        fun isHexChar(c: Char): Boolean {
            return c in '0'..'9' || c in 'a'..'f' || c in 'A'..'F' || c == ' '
        }


        /**
         * Returning "" rejects the whole inserted text if any single character is not allowed, so
         * pasting "1G" inserts nothing. Returning null keeps the text as typed.
         */
        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            // An empty source, as in a deletion, is always accepted.
            if ((source.isEmpty())) return null
            for (index in start until end) {
                if (isHexChar(source[index]).not()) {
                    return ""
                }
            }
            return null
        }
    }

    override fun onLeftMenuClick(): Boolean {
        return MenuClickListener.Defaults.defaultLeftMenuClick(this)
    }

    override fun onRightMenuClick() {
        MenuClickListener.Defaults.defaultRightMenuClick(this)
        val menus = arrayListOf<TabItem>()
        menus.add(
            TabItem("导出", 0, null)
        )
        menus.add(
            TabItem("新增扩展指令", 1, null)
        )
        menus.add(
            TabItem("其它选项", 2, null)
        )
        // Actions are chosen by each TabItem's type value rather than by its position in the list.
        bottomSelectDlg.showWithDatas(menus) { position, bean ->
            when (bean.type) {
                0 -> {
                    onExport()
                }

                1 -> {
                    onAddNew()
                }

                2 -> {
                    onOtherConfig()
                }
            }
        }
    }


    /**
     * Open so subclasses can replace the export; the log must not be empty before a file is
     * created.
     */
    open fun onExport() {
        val logDatas = binding.logContent.getLogMessage()
        if (logDatas.size <= 0) {
            ToastUtils.showShort("收发日志为空")
            return
        }
        val folderLog = ShareFiles.Companion.getChildDebugFileDir("cmd")
        FileUtils.createOrExistsDir(folderLog)
        val version = WgVersionUtil.INSTANCE.getNetVersion()
        // If the gateway version or its psn is null, no file is written and no message is shown.
        version?.run {
            val gatewayPsn = psn
            gatewayPsn?.run {
                // The file name is the psn, then "-log-", then the current time as
                // yyyy-MM-dd-HH-mm-ss, then ".DAT".
                var fileName =
                    "${gatewayPsn}-log-${TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd-HH-mm-ss"))}"
                fileName += ".DAT"
                val path = folderLog + File.separator + fileName
                val isCreated = FileUtils.createOrExistsFile(path)
                if (isCreated) {
                    var successFlag = true
                    var buf: BufferedWriter? = null
                    try {
                        // The file is opened in append mode, and each log entry becomes one line
                        // made of its time text followed by its content.
                        buf = BufferedWriter(FileWriter(path, true))
                        logDatas.forEach {
                            buf.write("${it.getTimeText()}${it.getContent()}\n")
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                        successFlag = false
                    } finally {
                        try {
                            buf?.close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                    if (successFlag) {
                        val dialogExit = MaterialDialog(requireContext())
                        // The dialog cannot be cancelled outside its buttons; Share passes the
                        // file path to ShareFiles.
                        dialogExit.cancelable(false)
                        dialogExit.message(
                            null,
                            "导出成功，文件位置：$path"
                        )
                        dialogExit.positiveButton(null, "分享")
                        {
                            //分享文件
                            ShareFiles.Companion.shareFile(path, requireContext())
                        }
                        dialogExit.negativeButton(null, "取消")
                        dialogExit.show()
                    } else {
                       ToastUtils.showShort("导出失败")
                    }
                } else {
                    ToastUtils.showShort("文件创建失败")
                }
            }
        }
    }

    /**
     * 显示在logContent上
     */
    fun updateDisplay(logMsg: String, isInput: Boolean = true) {
        // Defaults to LEVEL_INFO with isInput true.
        updateDisplay(logMsg, LEVEL_INFO, isInput)
    }


    /**
     * Each message is tagged with the current showTimeType. The scroll to the bottom is posted 200
     * ms later so it runs after the new line has been laid out.
     */
    fun updateDisplay(logMsg: String, level: Int, isInput: Boolean) {
        binding.logContent.addMessage(
            logMsg,
            level,
            isInput,
            atConfig.showTimeType
        )
        binding.logContent.postDelayed({
            binding.contentScrollWrapper.fullScroll(View.FOCUS_DOWN)
        }, 200)
    }

    companion object {
        private const val TAG = "BaseATCmdTransFragment"
        /**
         * Written to shortcut.txt only when that file does not exist yet.
         */
        private val defaultShortcut = listOf(
            ShortcutCMD("AT+LOG=5", "网关实时log"),
            ShortcutCMD("AT+LOG", "关闭实时log"),
            ShortcutCMD("AT+RDGW", "网关基础信息"),
            ShortcutCMD("AT+NODEINFO?", "网关拓扑")
        )
    }
}
