/*
 * Subscriber base type for Response-wrapped server results, handed to XtmHttp.toSubscribe.
 */
package com.cyvadex.h5toapp.network

import rx.Subscriber

abstract class XtmObserver<T>(netView: IBaseNetView, isShowLoading: Boolean) : Subscriber<Response<T>>() {

    override fun onNext(t: Response<T>) {}

    override fun onError(e: Throwable?) {}

    override fun onCompleted() {}
}
