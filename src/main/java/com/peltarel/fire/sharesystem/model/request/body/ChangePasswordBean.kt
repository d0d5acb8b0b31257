/*
 * Carries a login name with its old and new passwords together as one request body.
 */
package com.peltarel.fire.sharesystem.model.request.body

data class ChangePasswordBean(
    var loginName: String,
    var oldPassword: String,
    var newPassword: String
)
