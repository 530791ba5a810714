/*
 * Result of start; Update carries version codes as strings, which UpdateManager.hasUpdate parses.
 */
package com.cyvadex.h5toapp.bean

class StartRet(val taoPassword: String, val deviceId: String, val update: Update) {

    class Update(val verCode: String, val lowVerCode: String, val lowMsg: String, val downUrl: String)
}
