/*
 * Runs an Observable's work on the IO scheduler and delivers its results on the main thread, by
 * posting each one through a Handler on the main Looper.
 */
package com.cyvadex.h5toapp.network

import android.os.Handler
import android.os.Looper
import rx.Observable
import rx.Subscriber
import rx.schedulers.Schedulers

object XtmHttp {

    fun <T> toSubscribe(observable: Observable<T>, subscriber: Subscriber<T>) {
        observable.subscribeOn(Schedulers.io())
            .observeOn(Schedulers.from(Handler(Looper.getMainLooper())::post))
            .subscribe(subscriber)
    }
}
