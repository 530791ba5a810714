/*
 * Mutable process-wide settings; the test repoints BASE_URL, and App reads it on each call.
 */
package com.cyvadex.h5toapp.bean

object Constant {
    var BASE_URL = "http://localhost:8080/"
    var TAO_BAO = ""

    object DicKeyConfig {
        var INTERVAL_TIME = 0
        var OPEN = 0
        var onlyLoadOneNum = 0
        var oneNumStartTime = 0
    }
}
