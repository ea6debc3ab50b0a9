package com.calbezo.bogarvaithiyam700

import android.content.Context
import android.net.ConnectivityManager

object FileUtility {

    // True when the device has a connected network.
    fun isOnline(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }
}
