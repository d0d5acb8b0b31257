/*
 * Holds a mode number; timestamp, outside the constructor, is left out of equals and hashCode.
 */
package com.peltarel.fire.sharesystem.model

data class WGModeExp(var mode: Int) {
    var timestamp: Long = 0
}
