// Stand-in for the AppLovin MAX banner: an empty view that shows no ad.
package com.applovin.mediation.ads

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.applovin.mediation.MaxAdViewAdListener

class MaxAdView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    fun setListener(listener: MaxAdViewAdListener?) {}

    fun loadAd() {}

    fun startAutoRefresh() {}

    fun stopAutoRefresh() {}

    fun destroy() {}
}
