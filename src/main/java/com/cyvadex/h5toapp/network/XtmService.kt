/*
 * Retrofit interface for the two server calls; paths resolve against Constant.BASE_URL, arguments
 * go as query strings, and each Observable sends its request only when subscribed.
 */
package com.cyvadex.h5toapp.network

import com.cyvadex.h5toapp.bean.DicInfoByKeyBean
import com.cyvadex.h5toapp.bean.StartRet
import retrofit2.http.GET
import retrofit2.http.Query
import rx.Observable

interface XtmService {

    @GET("start")
    fun start(@Query("width") width: String, @Query("height") height: String): Observable<Response<StartRet>>

    @GET("getDicInfoByKey")
    fun getDicInfoByKey(@Query("key") key: String): Observable<Response<DicInfoByKeyBean>>
}
