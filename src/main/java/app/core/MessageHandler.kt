/*
 * Routes Android Message objects by their what code. Codes 400 and 401 reset CommandSender and
 * report 101 or 102 through the callback, 2001 reports 100 once, 2003 handles a negative
 * acknowledgement, and every other code goes to handleCommand. handleCommand reads CommandSender's
 * last command and flag, then resets it. It then turns the code, the flag or msg.obj into typed
 * holders and posts them on EventBus under string keys. Payload bytes are copied before
 * ProtocolParser reads them. The reported flag is shared between dispatch and clearReported, and
 * fileRequestEnabled is set from outside to gate one file event.
 */
package app.core

import android.os.Message
import app.alarm.model.AlarmHolder
import app.alarm.model.AlarmInfoHolder
import app.alarm.model.CodedResult
import app.alarm.model.DeviceAnalogHolder
import app.alarm.model.DeviceOnlineHolder
import app.alarm.model.DeviceStateHolder
import app.alarm.model.HistoryHolder
import app.alarm.model.LoopStateHolder
import app.alarm.model.RegisteredDeviceHolder
import app.alarm.model.StatusByte
import app.device.protocol.parse.ProtocolParser
import app.net.session.TypedPayload
import app.ui.binding.AppContext
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import net.renvatec.packet.PacketParser

/**
 * 消息处理分发器。
 */
object MessageHandler {
    /**
     * Set by the first 2001 message and cleared by 400, 401 or clearReported(). While it is set,
     * later 2001 messages skip the 100 status and the callback.
     */
    private var reported = false
    /**
     * Read only for a 2002 reply whose flag is 6; when false, that CodedResult(1) event is
     * dropped. Starts true.
     */
    private var fileRequestEnabled = true

    fun clearReported() { reported = false }
    fun isReported(): Boolean = reported
    fun setFileRequestEnabled(enabled: Boolean) { fileRequestEnabled = enabled }
    fun isFileRequestEnabled(): Boolean = fileRequestEnabled

    fun postEvent(payload: Any, key: String) {
        EventBus.getInstance().post(payload, key)
    }

    fun copyPayload(msg: Message): ByteArray? {
        val data = msg.obj
        // Returns null unless msg.obj is a ByteArray. The bytes are copied, so later changes to the
        // source array do not reach the caller.
        if (data !is ByteArray) return null
        return data.copyOf()
    }

    /**
     * 分发消息。
     * @param msg 消息对象
     * @param onFilePathChanged 连接状态回调，参数为状态码（100、101、102）
     */
    fun dispatch(msg: Message, onFilePathChanged: ((Int) -> Unit)?) {
        val code = msg.what
        if (code != 400) {
            if (code != 401) {
                if (code == 2001) {
                    val value = msg.obj
                    // msg.obj is compared as a boxed value: unless it equals Int.MIN_VALUE or
                    // CommandSender's last value, the select command is sent again with that last
                    // value.
                    if (value != Int.MIN_VALUE && value != CommandSender.INSTANCE.getLastValue()) {
                        CommandSender.INSTANCE.sendSelect(CommandSender.INSTANCE.getLastValue())
                    }
                    // Two 2001 messages in a row produce one 100 callback, until a 400 or 401
                    // clears the flag again.
                    if (!reported) {
                        reported = true
                        StatusMessages.INSTANCE.logCode(100)
                        onFilePathChanged?.invoke(100)
                    }
                } else if (code != 2003) {
                    handleCommand(code, msg)
                } else {
                    Logger.INSTANCE.debug("否定应答")
                    // With a cancel or data acknowledgement pending, the exchange is reset and
                    // CodedResult(2, 1) goes to Event_FILE; otherwise sendOrRetry(true, null) is
                    // called and nothing is reset.
                    if (CommandSender.INSTANCE.isCancelAck() || CommandSender.INSTANCE.isDataAck()) {
                        CommandSender.INSTANCE.reset()
                        postEvent(CodedResult(2, 1), "Event_FILE")
                    } else {
                        CommandSender.INSTANCE.sendOrRetry(true, null)
                    }
                }
            } else {
                // 401 and 400 take the same steps and differ only in the code logged and passed to
                // the callback, 102 versus 101; clearing reported lets the next 2001 report 100
                // again.
                CommandSender.INSTANCE.reset()
                reported = false
                StatusMessages.INSTANCE.logCode(102)
                onFilePathChanged?.invoke(102)
            }
        } else {
            CommandSender.INSTANCE.reset()
            reported = false
            StatusMessages.INSTANCE.logCode(101)
            onFilePathChanged?.invoke(101)
        }
    }

    fun handleCommand(code: Int, message: Message) {
        var command: Int?
        var function: Int?
        command = CommandSender.INSTANCE.getLastCmd()
        function = CommandSender.INSTANCE.getLastFlag()?.toInt()
        CommandSender.INSTANCE.reset()
        if (code != 300) {
            if (code == 2002) {
                // Reply 2002 picks its event by flag: 0x45, 4 and 0x1E post nothing, 5 posts
                // CodedResult(3), 6 posts CodedResult(1), 7 posts CodedResult(2, 0), and 103 and
                // 104 post a StatusByte on the register topics. Any other flag, null included,
                // posts nothing.
                if (function != 0x45 && function != 4 && function != 0x1E) {
                    if (function == 5) {
                        postEvent(CodedResult(3), "Event_FILE")
                    } else if (function == 6) {
                        if (fileRequestEnabled) {
                            postEvent(CodedResult(1), "Event_FILE")
                        }
                    } else if (function == 7) {
                        postEvent(CodedResult(2, 0), "Event_FILE")
                    } else if (function == 103) {
                        postEvent(StatusByte(103.toByte()), "Event_UC_REGISTER_AUTO")
                    } else if (function == 104) {
                        postEvent(StatusByte(104.toByte()), "Event_UC_REGISTER_MANUAL")
                    }
                }
            } else if (code != 2010) {
                if (code == 2011) {
                    val parser = message.obj
                    if (parser is PacketParser) {
                        // The parser's payload is copied, and an AlarmInfoHolder goes to
                        // Event_Sys_ALARM only when parseStatus returns non-null.
                        val payload = parser.payloadBytes?.copyOf()
                        if (payload != null) {
                            val status = ProtocolParser.INSTANCE.parseStatus(payload)
                            if (status != null) {
                                val info = AlarmInfoHolder(status)
                                EventBus.getInstance().post(info, "Event_Sys_ALARM")
                            }
                        }
                    }
                } else {
                    // Codes 2020 to 2025 expect a raw ByteArray in msg.obj. copyPayload returns
                    // null for anything else, and unmatched codes fall through with no event.
                    when (code) {
                        2020 -> {
                            val payload = copyPayload(message)
                            if (payload != null) {
                                val map = ProtocolParser.INSTANCE.parseDeviceEntries(payload)
                                val reg = RegisteredDeviceHolder(map)
                                EventBus.getInstance().post(reg, "Event_RegisterDevice")
                            }
                            // The toast is shown even when msg.obj held no byte array and no event
                            // was posted.
                            ToastUtils.showShort("操作已完成")
                        }
                        2021 -> { // 设备模拟
                            val payload = copyPayload(message)
                            if (payload != null) {
                                val analog = ProtocolParser.INSTANCE.parseTime(payload)
                                if (analog != null) {
                                    EventBus.getInstance().post(DeviceAnalogHolder(analog), "Event_EventDeviceAnalog")
                                }
                            }
                        }
                        2022 -> { // 回路状态
                            val payload = copyPayload(message)
                            if (payload != null) {
                                val loop = ProtocolParser.INSTANCE.parseStates(payload)
                                if (loop != null) {
                                    EventBus.getInstance().post(LoopStateHolder(loop), "Event_EventLoopState")
                                }
                            }
                        }
                        2023 -> { // 历史记录
                            val payload = copyPayload(message)
                            if (payload != null) {
                                val history = ProtocolParser.INSTANCE.parseAlarms(payload)
                                // Only the alarms list of the parse result is posted.
                                EventBus.getInstance().post(HistoryHolder(history.alarms), "Event_History")
                            }
                        }
                        2024 -> { // 手自动状态
                            val payload = copyPayload(message)
                            if (payload != null) {
                                val system = ProtocolParser.INSTANCE.parseSystemInfo(payload)
                                if (system != null) {
                                    EventBus.getInstance().post(DeviceStateHolder(system), "Event_EventMannualAutoState")
                                }
                            }
                        }
                        2025 -> { // 打印机状态
                            val payload = copyPayload(message)
                            if (payload != null) {
                                val pair = ProtocolParser.INSTANCE.parsePairInfo(payload)
                                if (pair != null) {
                                    EventBus.getInstance().post(DeviceOnlineHolder(pair), "Event_EventPrinterState")
                                }
                            }
                        }
                    }
                }
            } else {
                val parser = message.obj
                if (parser is PacketParser) {
                    val payload = parser.payloadBytes?.copyOf()
                    // The payload is copied before release(), so parseDeviceStatus works on bytes
                    // independent of the parser; release runs even when the payload is null.
                    parser.release()
                    if (payload != null) {
                        val status = ProtocolParser.INSTANCE.parseDeviceStatus(payload)
                        if (status != null) {
                            val alarm = AlarmHolder(status)
                            EventBus.getInstance().post(alarm, "Event_ALARM")
                        }
                    }
                }
            }
        } else {
            // Code 300 expects a TypedPayload in msg.obj, and the cast throws otherwise. Sub-codes
            // 301 to 305 map to CodedResult 10 to 14, 303 carries no payload, and any other
            // sub-code posts nothing.
            val result = message.obj as TypedPayload
            when (result.code) {
                301 -> {
                    postEvent(CodedResult(10, result), "Event_FILE")
                    Logger.INSTANCE.debug("文件头下载完毕")
                }
                302 -> {
                    postEvent(CodedResult(11, result), "Event_FILE")
                }
                303 -> {
                    postEvent(CodedResult(12), "Event_FILE")
                }
                304 -> {
                    postEvent(CodedResult(13, result), "Event_FILE")
                }
                305 -> {
                    postEvent(CodedResult(14, result), "Event_FILE")
                }
            }
        }
        // Runs after every branch and uses the command and flag captured before reset().
        if (AppContext.isDebugEnabled()) {
            val desc = CommandSender.INSTANCE.describeCommand(command, function)
            LogUtils.d(desc)
            Logger.INSTANCE.debug(desc)
        }
    }
}
