/*
 * Drives WelcomeActivity under Robolectric against a local XtmServer, checking permission gating,
 * finishing, stored config, the update redirect and the toasts. State set on the server before
 * launch() shapes the replies each test sees.
 */
package com.cyvadex.h5toapp

import XtmServer
import android.Manifest.permission.*
import android.content.pm.PackageManager.*
import android.os.Looper
import com.cyvadex.h5toapp.bean.Constant
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import rx.plugins.RxJavaHooks
import rx.schedulers.Schedulers

@RunWith(RobolectricTestRunner::class)
class WelcomeActivityTest {

    /**
     * Port 0 lets the OS choose a free port; url carries the port actually bound.
     */
    private val server = XtmServer(0)

    /**
     * JUnit builds a new instance for each test, so this runs before every test. BASE_URL must be
     * set before App.xtmService is read, and the immediate IO scheduler runs network calls
     * synchronously on the test thread.
     */
    init {
        Constant.BASE_URL = server.url
        RxJavaHooks.setOnIOScheduler { Schedulers.immediate() }
    }

    private fun launch(answer: Int = PERMISSION_GRANTED): WelcomeActivity {
        val activity = Robolectric.setupActivity(WelcomeActivity::class.java)
        val asked = shadowOf(activity).lastRequestedPermission.requestedPermissions
        assertEquals(listOf(READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE, ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION), asked.toList())
        // Only the last permission takes the answer; since BaseActivity needs all of them granted,
        // one denial is enough to block startup (0 is PERMISSION_GRANTED).
        activity.onRequestPermissionsResult(1, asked, intArrayOf(0, 0, 0, answer))
        // Runs the results that XtmHttp posted to the main looper before the test asserts.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun onlyGrantedPermissionsGoOn() {
        // A denial gives no success callback, so the activity stays open.
        assertFalse(launch(PERMISSION_DENIED).isFinishing)
        assertTrue(launch().isFinishing)
    }

    @Test
    fun goodStartKeepsTheAnswerAndTheAdConfig() {
        server.taoPassword = "tao"
        server.update["verCode"] = "7"
        // The "x" entry matches no field, and the four others are expected as ints.
        server.dictionaries["WebAppAdStatus"] =
            mapOf("intervalTime" to "5", "open" to "1", "onlyLoadOneNum" to "3", "oneNumStartTime" to "9", "x" to "2")
        assertTrue(launch().isFinishing)
        assertEquals(listOf("tao", "7"), listOf(Constant.TAO_BAO, UserInfoModel.newVersion))
        with(Constant.DicKeyConfig) { assertEquals(listOf(5, 1, 3, 9), listOf(INTERVAL_TIME, OPEN, onlyLoadOneNum, oneNumStartTime)) }
    }

    @Test
    fun requiredUpdateOpensDownUrl() {
        // += on the mutable map merges these keys into the defaults, keeping verCode "0".
        server.update += mapOf("lowVerCode" to "1", "downUrl" to "http://x/a.apk")
        val activity = launch()
        assertEquals("http://x/a.apk", shadowOf(activity).nextStartedActivity.dataString)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun failuresEndStartupWithAToast() {
        assertTrue(launch().isFinishing)
        // The default server has no WebAppAdStatus dictionary, so it replies Status 404 with this
        // message.
        assertEquals("no dictionary WebAppAdStatus", ShadowToast.getTextOfLatestToast())
        // down makes the server answer HTTP 500, and the expected toast is a fixed no-network
        // message.
        server.down = true
        assertTrue(launch().isFinishing)
        assertEquals("没有网络，请检查你的网络设置", ShadowToast.getTextOfLatestToast())
    }
}
