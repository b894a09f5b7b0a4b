// Stands in for the Lingver library (com.yariksoffice.lingver), which Maven Central does not serve:
// only the members the app calls. It keeps the chosen language and applies it to the app.
package com.yariksoffice.lingver

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import java.util.Locale

class Lingver private constructor(
    private val application: Application,
    private val defaultLocale: Locale
) {
    private val preferences =
        application.getSharedPreferences("lingver_preferences", Context.MODE_PRIVATE)

    /** The chosen language, else the default locale's, e.g. "en" or "ar". */
    fun getLanguage(): String = getLocale().language

    fun getLocale(): Locale =
        preferences.getString(KEY_LANGUAGE, null)?.let { Locale(it) } ?: defaultLocale

    /**
     * Keeps language as the app's language and applies it to the app and to context.
     */
    fun setLocale(context: Context, language: String) {
        preferences.edit().putString(KEY_LANGUAGE, language).apply()
        apply(application)
        apply(context)
    }

    private fun apply(context: Context) {
        val locale = getLocale()
        Locale.setDefault(locale)
        val resources = context.resources
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(locale)
        configuration.setLayoutDirection(locale)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    companion object {
        private const val KEY_LANGUAGE = "language"
        private var instance: Lingver? = null

        fun getInstance(): Lingver =
            instance ?: throw IllegalStateException("Lingver is not initialized")

        /**
         * Applies the kept language (else defaultLocale) to the app now and to each activity as it
         * is created.
         */
        fun init(application: Application, defaultLocale: Locale): Lingver {
            val lingver = Lingver(application, defaultLocale)
            instance = lingver
            lingver.apply(application)
            application.registerActivityLifecycleCallbacks(object :
                Application.ActivityLifecycleCallbacks {
                override fun onActivityCreated(activity: Activity, state: Bundle?) =
                    lingver.apply(activity)
                override fun onActivityStarted(activity: Activity) {}
                override fun onActivityResumed(activity: Activity) {}
                override fun onActivityPaused(activity: Activity) {}
                override fun onActivityStopped(activity: Activity) {}
                override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
                override fun onActivityDestroyed(activity: Activity) {}
            })
            return lingver
        }
    }
}
