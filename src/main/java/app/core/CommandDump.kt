package app.core

import d.d.a.c.s

object CommandDump {
    fun logCommandBytes(command: List<Byte>, prefix: String) {
        val values = ArrayList<String>()
        var type = "--"
        command.forEachIndexed { index, byte ->
            val unsigned = (g.p.b(byte).toInt()) and 0xFF
            // Byte 26 is logged as the command. Lists shorter than 27 bytes log "--".
            if (index == 26) type = unsigned.toString()
            values.add(unsigned.toString())
        }
        s.j("$prefix 命令字：$type")
        s.j(*values.toTypedArray())
    }
}
