/*
 * Holds an optional numeric id and an optional name, both mutable.
 */
package com.peltarel.fire.sharesystem.model

data class IdNameBean(var id: Long?, var name: String?)
