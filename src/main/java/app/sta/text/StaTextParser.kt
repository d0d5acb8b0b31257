/*
 * Turns a hex status value into readable text using rules from the asset sta.json. parseText
 * normalizes the hex string, converts it to an integer and passes it to the shared instance's
 * parseStatus. parseStatus stores the class and sub ids in fields, which resolveEntry then reads
 * to follow "prefix" keys down to a bit-label array and its byte size. Each bit picks a label from
 * its array entry, and the chosen labels are joined with commas.
 */
package app.sta.text

import app.export.BitCodec
import com.blankj.utilcode.util.ResourceUtils
import org.json.JSONArray
import org.json.JSONObject

class StaTextParser {

    /**
     * The asset is read and parsed when an instance is built; through the lazy singleton this
     * happens once.
     */
    private val staJsonText = ResourceUtils.readAssets2String("sta.json")

    private val staJson = JSONObject(staJsonText)
    private var classId: Int? = null
    private var subId: Int? = null

    companion object {

        private val shared: StaTextParser by lazy { StaTextParser() }

        fun getInstance() = shared

        fun parseText(cls: Int, byteText: String?, subId: Int?): String {
            try {
                val byteString = byteText?.let {
                    // Left-pads to four characters with zeros, then keeps the first four; "1a"
                    // becomes "001a" and "12345" becomes "1234". A null input returns "".
                    val padding = 4 - it.length
                    if (padding < 1) {
                        it
                    } else {
                        val paddingBuilder = StringBuilder()
                        for (i in 0 until padding) {
                            paddingBuilder.append("0")
                        }
                        paddingBuilder.append(it).toString()
                    }
                }?.substring(0, 4) ?: return ""

                val bytes = BitCodec.hexToBytes(
                    byteString
                )
                return getInstance().parseStatus(cls, BitCodec.bytesToInt(bytes), subId)
            } catch (e: Exception) {
                e.printStackTrace()
                return byteText.orEmpty()
            }
        }

    }

    private fun idForKey(key: String): Int? =
        if (key == "class") classId else if (key == "sub") subId else null

    /**
     * A node with "prefix" selects its child by the key plus the current id; for example, prefix
     * "class" with classId 3 selects "class3". The node's "sta" object replaces the one passed
     * down. A node with "byte" looks up that name in the inherited sta and pairs the result with
     * its "size". Any missing key ends the search with null.
     */
    private fun resolveEntry(json: JSONObject, sta: JSONObject?): Pair<JSONArray, Int>? {
        if (json.has("prefix")) {
            if (!json.has("sta")) {
                return null
            }
            @Suppress("LocalVariableName")
            val _sta = json.getJSONObject("sta")
            val key = json.getString("prefix")
            val id = idForKey(key)
            val next = key + id
            if (id != null && json.has(next)) {
                val nextJson = json.getJSONObject(next)
                return resolveEntry(nextJson, _sta)
            }
        } else if (json.has("byte")) {
            val byte = json.getString("byte")
            if (sta != null && sta.has(byte)) {
                val size = json.getInt("size")
                return sta.getJSONArray(byte) to size
            }
        }
        return null
    }

    fun parseStatus(cls: Int, value: Int, subId: Int?): String {
        classId = cls
        this.subId = subId

        val resolved = resolveEntry(staJson, null)
            ?: return "暂未解析(class:$cls type_id:$subId)"

        val (arr, byteSize) = resolved
        if (arr == null) return "暂未解析"

        // A size of 2 yields 16 bits and a size of 1 yields 8 bits; any other size returns "暂未解析".
        val bits = when (byteSize) {
            2 -> BitCodec.toBitList(
                value,
                16
            )

            1 -> BitCodec.toBitList(
                value,
                8
            )
            else -> null
        } ?: return "暂未解析"

        val sb = StringBuilder()

        // Entry slot 0 holds the text for a clear bit and slot 1 the text for a set bit. An
        // optional slot 2 selects the mode: 0 shows text only when the bit is clear, 1 only when
        // it is set, and 2 in either case. Two-slot entries show text only when the bit is set;
        // for example, ["", "x"] with bit 1 adds "x".
        for (i in 0 until arr.length()) {
            val entry = arr.get(i) as JSONArray
            val bit = bits[i]
            val index = if (entry.length() <= 2) {
                if (bit == 1) 1 else null
            } else {
                when (entry.getInt(2)) {
                    0 -> if (bit == 0) 0 else null
                    1 -> if (bit == 1) 1 else null
                    2 -> bit
                    else -> null
                }
            }

            if (index != null) {
                val w = entry.getString(index)
                // Empty labels are skipped, so they add no stray commas.
                if (w.isNotEmpty()) {
                    sb.append(w)
                    sb.append(",")
                }
            }
        }

        // When no bit selects a label, the result is "正常".
        if (sb.isEmpty()) return "正常"

        val text = sb.toString()
        return text.removeSuffix(",")
    }

}
