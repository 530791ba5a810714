/*
 * Captures the display's pixel width and height at construction; instance() builds a fresh object
 * on every call.
 */
package com.cyvadex.ad.csj.util

import android.content.Context

class ScreenTools(context: Context) {

    val screenWidth = context.resources.displayMetrics.widthPixels
    val screenHeight = context.resources.displayMetrics.heightPixels

    companion object {
        fun instance(context: Context) = ScreenTools(context)
    }
}
