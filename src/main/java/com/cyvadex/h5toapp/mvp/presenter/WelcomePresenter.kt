/*
 * Runs the welcome screen's startup steps and reports each outcome to a WelcomeView. start sends
 * the screen width and height, stores returned values in the global Constant and UserInfoModel
 * fields, then either asks the view to show an update prompt or reports success. getDicInfoByKey
 * copies numeric flags from a dictionary list into Constant.DicKeyConfig. Both requests report
 * startError and show a toast when the status is not 200 or the request fails. checkPermission
 * asks the hosting activity for a fixed set of permissions and passes only the success callback on
 * to the view.
 */
package com.cyvadex.h5toapp.mvp.presenter

import android.text.TextUtils
import android.widget.Toast

import com.cyvadex.ad.csj.util.ScreenTools
import com.cyvadex.h5toapp.App
import com.cyvadex.h5toapp.UserInfoModel
import com.cyvadex.h5toapp.bean.Constant
import com.cyvadex.h5toapp.bean.DicInfoByKeyBean
import com.cyvadex.h5toapp.bean.StartRet
import com.cyvadex.h5toapp.mvp.base.BaseActivity
import com.cyvadex.h5toapp.network.IBaseNetView
import com.cyvadex.h5toapp.network.Response
import com.cyvadex.h5toapp.network.XtmHttp
import com.cyvadex.h5toapp.network.XtmObserver
import com.cyvadex.h5toapp.util.UpdateManager

/**
 * The activity is cast to IBaseNetView for every observer, so it must implement that interface or
 * the cast throws ClassCastException.
 */
class WelcomePresenter(private val view: WelcomeView, private var mActivity: BaseActivity) {

    fun start() {
        XtmHttp.toSubscribe(
            App.xtmService.start(
                ScreenTools.instance(App.instance).screenWidth.toString(),
                ScreenTools.instance(App.instance).screenHeight.toString()
            )
            , object : XtmObserver<StartRet>(mActivity as IBaseNetView, false) {

                override fun onNext(t: Response<StartRet>) {
                    super.onNext(t)

                    if (t.Status == 200) {
                        // TextUtils.isEmpty is true for both null and empty strings, so a blank
                        // value keeps the previous global value instead of clearing it.
                        if (!TextUtils.isEmpty(t.Result.taoPassword)) {
                            Constant.TAO_BAO = t.Result.taoPassword
                        }
                        if (!TextUtils.isEmpty(t.Result.deviceId)) {
                            UserInfoModel.deviceId = t.Result.deviceId
                        }
                        // newVersion is stored whether or not an update is required.
                        UserInfoModel.newVersion = t.Result.update.verCode
                        // The check uses lowVerCode rather than verCode. When it reports an
                        // update, the view gets the low-version message and download URL, and
                        // startSuccess is not called, so exactly one of the two callbacks fires.
                        if (UpdateManager.hasUpdate(t.Result.update.lowVerCode)) {
                            view.updateApp(
                                t.Result.update.lowVerCode,
                                t.Result.update.lowMsg,
                                t.Result.update.downUrl
                            )
                        } else {
                            view.startSuccess()
                        }
                    } else {
                        // startError is called with its default of false here and in every other
                        // call in this presenter.
                        view.startError()
                        Toast.makeText(
                            App.instance, t.ErrorMsg,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                // Every failure, whatever its cause, is reported with the same fixed message about
                // missing network.
                override fun onError(e: Throwable?) {
                    super.onError(e)
                    view.startError()
                    Toast.makeText(
                        App.instance, "没有网络，请检查你的网络设置",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        )
    }

    fun getDicInfoByKey() {
        XtmHttp.toSubscribe(
            App.xtmService.getDicInfoByKey("WebAppAdStatus")
            , object : XtmObserver<DicInfoByKeyBean>(mActivity as IBaseNetView, false) {

                override fun onNext(t: Response<DicInfoByKeyBean>) {
                    super.onNext(t)

                    if (t.Status == 200) {
                        // Entries whose value matches none of the four keys are skipped, and if a
                        // key repeats, the last entry wins. For example, an entry with value
                        // "open" and flag "1" sets OPEN to 1. A flag that is not a number makes
                        // toInt throw NumberFormatException inside onNext.
                        for (i in 0 until t.Result.list.size) {
                            when (t.Result.list[i].value) {
                                "intervalTime" -> Constant.DicKeyConfig.INTERVAL_TIME =
                                    t.Result.list[i].flag.toInt()
                                "open" -> Constant.DicKeyConfig.OPEN =
                                    t.Result.list[i].flag.toInt()
                                "onlyLoadOneNum" -> Constant.DicKeyConfig.onlyLoadOneNum =
                                    t.Result.list[i].flag.toInt()
                                "oneNumStartTime" -> Constant.DicKeyConfig.oneNumStartTime =
                                    t.Result.list[i].flag.toInt()
                            }
                        }
                        // Success is reported whether or not any key matched, so an empty list
                        // also counts as success.
                        view.startSuccess()
                    } else {
                        view.startError()
                        Toast.makeText(
                            App.instance, t.ErrorMsg,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    view.startError()
                    Toast.makeText(
                        App.instance, "没有网络，请检查你的网络设置",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        )
    }

    fun checkPermission() {
        // Only success is overridden, so a denied request leads to no call on the view from here.
        mActivity.checkPermission(
            arrayOf(
                BaseActivity.Permission.READ_PHONE_STATE.permission,
                BaseActivity.Permission.EXTRA_STORAGE.permission,
                BaseActivity.Permission.LOCATION.permission, BaseActivity.Permission.FINE_LOCATION.permission
            ),
            object : BaseActivity.PermissionListener {
                override fun success() {
                    view.permissionSuccess()
                }
            }
        )
    }

    interface WelcomeView {
        fun startSuccess()
        fun startError(isStopServer: Boolean = false)
        fun updateApp(version: String, content: String, url: String)
        fun permissionSuccess()
    }
}
