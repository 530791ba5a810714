/*
 * True only when verCode, parsed as Int, exceeds the installed versionCode; non-numeric input such
 * as an empty string throws.
 */
package com.cyvadex.h5toapp.util

import com.cyvadex.h5toapp.App

object UpdateManager {

    fun hasUpdate(verCode: String) =
        verCode.toInt() > App.instance.packageManager.getPackageInfo(App.instance.packageName, 0).versionCode
}
