// Stand-in for the AppLovin ad SDK, which serves ads: it only lets the app's calls run.
package com.applovin.sdk

import android.content.Context

class AppLovinSdkConfiguration

class AppLovinSdk private constructor() {
    fun setMediationProvider(provider: String) {}

    fun interface SdkInitializationListener {
        fun onSdkInitialized(configuration: AppLovinSdkConfiguration)
    }

    fun initializeSdk(listener: SdkInitializationListener) {
        listener.onSdkInitialized(AppLovinSdkConfiguration())
    }

    companion object {
        private val instance = AppLovinSdk()

        @JvmStatic
        fun getInstance(context: Context): AppLovinSdk = instance
    }
}
