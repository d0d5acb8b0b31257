/*
 * Holds a parsed +AVANUM reply, whose two sums may be null; CHECK tests a raw string for that
 * marker by substring.
 */
package com.peltarel.fire.wireless_module.model.json

data class WGAVANUM(
    val ava_num: String,
    val bus_dev_sum: Int?,
    val cmd: String,
    val reg_dev_sum: Int?,
) {
    companion object {
        const val TAG = "WGAVANUM"

        val CHECK = { atString: String ->
            atString.contains("+AVANUM")
        }

    }


}
