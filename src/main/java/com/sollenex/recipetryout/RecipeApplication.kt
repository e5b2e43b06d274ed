/*
 * Application class that triggers Hilt's app-level component and installs MultiDex as soon as the
 * base context is attached.
 */
package com.sollenex.recipetryout

import android.app.Application
import android.content.Context
import androidx.multidex.MultiDex
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class RecipeApplication : Hilt_RecipeApplication() {

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }
}
