/*
 * Logs a command as unsigned byte values, so byte -1 prints as 255, and logs the value at index 26
 * as its type, or "--" when the list is shorter.
 */
package app.core

import com.blankj.utilcode.util.LogUtils

object CommandDump {
    fun logCommandBytes(command: List<Byte>, prefix: String) {
        val values = ArrayList<String>()
        var type = "--"
        command.forEachIndexed { index, byte ->
            val unsigned = (byte.toInt()) and 0xFF
            if (index == 26) type = unsigned.toString()
            values.add(unsigned.toString())
        }
        LogUtils.d("$prefix 命令字：$type")
        LogUtils.d(*values.toTypedArray())
    }
}
