/*
 * Base activity that requests runtime permissions and calls back a listener only when every
 * requested permission is granted.
 */
package com.cyvadex.h5toapp.mvp.base

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager

open class BaseActivity : Activity() {

    /**
     * Set by checkPermission. A granted result that arrives before checkPermission would read it
     * unset and throw.
     */
    private lateinit var permissionListener: PermissionListener

    fun checkPermission(permissions: Array<String>, listener: PermissionListener) {
        permissionListener = listener
        requestPermissions(permissions, 1)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // requestCode is not checked. Empty results, as on a cancelled request, and any denial
        // give no callback at all.
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            permissionListener.success()
        }
    }

    enum class Permission(val permission: String) {
        READ_PHONE_STATE(Manifest.permission.READ_PHONE_STATE),
        EXTRA_STORAGE(Manifest.permission.WRITE_EXTERNAL_STORAGE),
        LOCATION(Manifest.permission.ACCESS_COARSE_LOCATION),
        FINE_LOCATION(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    interface PermissionListener {
        fun success()
    }
}
