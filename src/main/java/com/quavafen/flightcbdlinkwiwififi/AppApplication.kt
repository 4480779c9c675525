/*
 * Stores the application context at startup for code that has no context of its own.
 */
package com.quavafen.flightcbdlinkwiwififi

import android.app.Application
import android.content.Context

class AppApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // This runs before any activity starts, so appContext is set before
        // LocationHelper.getLocationState reads it.
        appContext = applicationContext
    }

    companion object {
        lateinit var appContext: Context
    }
}
