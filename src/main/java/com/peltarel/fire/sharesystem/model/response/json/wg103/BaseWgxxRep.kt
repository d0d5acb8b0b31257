/*
 * Holds only the command name of a parsed response record.
 */
package com.peltarel.fire.sharesystem.model.response.json.wg103

data class BaseWgxxRep(val cmd: String) {
    companion object {
        private const val TAG = "BaseWgxxRep"
    }
}
