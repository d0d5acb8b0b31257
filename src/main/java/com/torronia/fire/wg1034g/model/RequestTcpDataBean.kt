/*
 * Holds a TCP request payload, and newBean fills in the session's access token and login name next
 * to the given dest, data and msg.
 */
package com.torronia.fire.wg1034g.model

import app.storage.SessionManager

data class RequestTcpDataBean(
    val `access-token`: String,
    val data: String,
    val dest: String,
    val user: String,
    var msg: String
) {
    companion object {
        private const val TAG = "RequestTcpDataBean"

        fun newBean(dest: String, data: String, msg: String): RequestTcpDataBean {
            val token = SessionManager.token
            val user = SessionManager.user?.loginName
            // The !! operators throw when the session has no token or user, so newBean must only
            // be called after login.
            return RequestTcpDataBean(token!!, data, dest, user!!, msg)
        }
    }
}
