/*
 * Marker interface with no members; WelcomeActivity implements it and XtmObserver takes one.
 */
package com.cyvadex.h5toapp.network

interface IBaseNetView
