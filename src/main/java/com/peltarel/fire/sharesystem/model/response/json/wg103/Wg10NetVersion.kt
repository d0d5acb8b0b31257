/*
 * Holds a parsed version record; CHECK picks matching AT responses and dateStr renders its
 * seconds-based date.
 */
package com.peltarel.fire.sharesystem.model.response.json.wg103

import com.blankj.utilcode.util.TimeUtils

data class Wg10NetVersion(val name: String?, val cmd: String, val date: Long?, val psn: String?, val version: String) {
    companion object {
        const val TAG = "Wg10NetVersion"

        /**
         * Tells whether an AT response string holds this record.
         */
        val CHECK: (String) -> Boolean = { atString ->
            atString.contains("+CGMR") && atString.contains("version")
        }
    }

    /**
     * Multiplies seconds by 1000 for milliseconds; null date gives null.
     */
    fun dateStr(): String? {
        return date?.run {
            TimeUtils.millis2String(date * 1000L)
        }
    }
}
