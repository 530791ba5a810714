/*
 * Server reply envelope; Gson maps the fields by these exact capitalized names.
 */
package com.cyvadex.h5toapp.network

class Response<T>(val Status: Int, val ErrorMsg: String, val Result: T)
