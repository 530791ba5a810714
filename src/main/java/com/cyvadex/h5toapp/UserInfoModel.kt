/*
 * Process-wide mutable user state; both fields start as empty strings.
 */
package com.cyvadex.h5toapp

object UserInfoModel {
    var deviceId = ""
    var newVersion = ""
}
