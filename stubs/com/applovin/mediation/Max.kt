// Stand-in for the AppLovin MAX ad callbacks: the types that the app's banner listener overrides.
package com.applovin.mediation

interface MaxAd

interface MaxError

interface MaxAdListener {
    fun onAdLoaded(maxAd: MaxAd)
    fun onAdLoadFailed(adUnitId: String?, error: MaxError?)
    fun onAdClicked(maxAd: MaxAd)
    fun onAdDisplayed(maxAd: MaxAd)
    fun onAdHidden(maxAd: MaxAd)
    fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?)
}

interface MaxAdViewAdListener : MaxAdListener {
    fun onAdExpanded(maxAd: MaxAd)
    fun onAdCollapsed(maxAd: MaxAd)
}
