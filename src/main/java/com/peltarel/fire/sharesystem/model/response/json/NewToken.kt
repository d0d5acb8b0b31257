package com.peltarel.fire.sharesystem.model.response.json

/**
 * 新的 Token
 * @property token String
 */
data class NewToken(var token: String)
