/*
 * Pairs a title string with a value string, both mutable.
 */
package com.peltarel.fire.sharesystem.model

data class TitleValueBean(var title: String, var value: String)
