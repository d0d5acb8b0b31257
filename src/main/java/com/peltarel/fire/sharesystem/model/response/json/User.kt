package com.peltarel.fire.sharesystem.model.response.json

import com.peltarel.fire.sharesystem.model.response.json.body.DataOfUser

/**
 * 用户信息
 * @property token String?
 * @property user DataOfUser?
 * @property debug Boolean
 */
data class User(
    var token: String?,
    var user: DataOfUser?,
    var debug: Boolean = false
) {
    /**
     * Falls back to "--" when the user or its description is null.
     */
    val role: String
        get() = user?.description ?: "--"
}
