/*
 * Startup screen driven by presenter callbacks: the permission check leads to start, the first
 * startSuccess leads to the dictionary lookup, and a later startSuccess finishes the activity.
 * startError finishes at once whatever isStopServer says. updateApp opens a URL in a viewer and
 * leaves the activity open.
 */
package com.cyvadex.h5toapp

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.cyvadex.h5toapp.mvp.base.BaseActivity
import com.cyvadex.h5toapp.mvp.presenter.WelcomePresenter
import com.cyvadex.h5toapp.network.IBaseNetView

class WelcomeActivity : BaseActivity(), IBaseNetView, WelcomePresenter.WelcomeView {

    /**
     * The activity is passed as both presenter arguments.
     */
    private val presenter = WelcomePresenter(this, this)
    private var started = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.checkPermission()
    }

    override fun permissionSuccess() {
        presenter.start()
    }

    override fun startSuccess() {
        // started is set only after the branch, so the first success asks for the dictionary and
        // the next one finishes.
        if (started) finish() else presenter.getDicInfoByKey()
        started = true
    }

    override fun startError(isStopServer: Boolean) {
        finish()
    }

    override fun updateApp(version: String, content: String, url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
