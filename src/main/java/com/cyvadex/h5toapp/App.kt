/*
 * Application subclass that publishes itself as a static instance in onCreate and builds the
 * Retrofit client for the server.
 */
package com.cyvadex.h5toapp

import android.app.Application
import com.cyvadex.h5toapp.bean.Constant
import com.cyvadex.h5toapp.network.XtmService
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        /**
         * Reading instance before onCreate has run throws, since it is lateinit;
         * UpdateManager.hasUpdate depends on it.
         */
        lateinit var instance: App

        /**
         * Each read builds a new client from the current Constant.BASE_URL, so a changed URL
         * applies to later calls; Retrofit rejects a base URL not ending in '/'.
         */
        val xtmService: XtmService
            get() = Retrofit.Builder()
                .baseUrl(Constant.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(XtmService::class.java)
    }
}
