/*
 * Holds two immutable integers, code and online, as one response value.
 */
package com.peltarel.fire.sharesystem.model.response.json

data class WgxxOnline(
    val code: Int,
    val online: Int
)
