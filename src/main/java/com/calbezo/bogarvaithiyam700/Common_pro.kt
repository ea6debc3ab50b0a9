/*
 * Base activity shared by the app's screens. It inflates the main menu and routes its items to the
 * home, feedback, share, rate and exit actions, and it runs the AppLovin MAX banner. A subclass
 * must assign adViewBanner from its layout before calling initializeAdNetwork and loadBannerAd.
 * onDestroy stops auto-refresh and destroys the banner before the superclass teardown runs. The
 * companion's PACKAGE_NAME is a static that share_it and MainActivity both write.
 */
package com.calbezo.bogarvaithiyam700

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdk

open class Common_pro : AppCompatActivity(), MaxAdViewAdListener, MaxAdListener {
    /**
     * Null until a subclass looks it up. Every use goes through ?., so an activity without a
     * banner skips all ad calls.
     */
    var adViewBanner: MaxAdView? = null


   override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }

    /**
     * Each recognised item id returns true to mark the click handled. Any other id, including the
     * up button, falls through to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == R.id.action_home) {
            startActivity(Intent(this, MainActivity::class.java))
            return true
        } else if (id == R.id.action_feedback) {

            this.feedback_it()
            return true
        } else if (id == R.id.action_share) {
            this.share_it()
            return true
        } else if (id == R.id.action_rate) {
            this.rate_it()
            return true
        } else if (id == R.id.action_exit) {
            this.exit_it()
            return true
        }

        return super.onOptionsItemSelected(item)
    }


    fun feedback_it() {
        startActivity(Intent(this, Feedback::class.java))
    }


    fun exit_it() {
        // Finishing and then launching ACTION_MAIN with CATEGORY_HOME sends the user to the
        // launcher. FLAG_ACTIVITY_NEW_TASK starts it outside this app's task.
        this@Common_pro.finish()
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_HOME)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    fun rate_it() {
        // The market URI opens the store listing for this package. If no app handles it, a toast
        // says so.
        val rateIntent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
        try {
            startActivity(rateIntent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, "No store app found to rate this app", Toast.LENGTH_SHORT).show()
        }
    }

    fun share_it() {

        // The shared text is the share_msg string with the package name appended directly, with no
        // separator added here.
        PACKAGE_NAME = applicationContext.packageName
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_msg) + PACKAGE_NAME)
        // The text/plain type lets the system offer any app that accepts plain text via
        // ACTION_SEND.
        shareIntent.type = "text/plain"
        startActivity(shareIntent)
    }


    fun code_for_ad(){

    }


    //---------------------- Applovin-----------------------------------------------------------
    fun initializeAdNetwork() {
        // The mediation provider is set to "max" before initializeSdk, and the completion callback
        // ignores the configuration it receives.
        AppLovinSdk.getInstance(applicationContext).setMediationProvider("max")
        AppLovinSdk.getInstance(applicationContext).initializeSdk { configuration ->
        }
    }

    fun loadBannerAd() {
        // This activity is the listener, and its ad callbacks below have empty bodies, so load or
        // display failures produce no reaction.
        adViewBanner?.setListener(this)
        adViewBanner?.setVisibility(View.VISIBLE)
        adViewBanner?.loadAd()
        // Auto-refresh keeps reloading the banner until onDestroy calls stopAutoRefresh.
        adViewBanner?.startAutoRefresh()
    }

    fun loadInterstitialAd() {
    }

    fun showInterstitialAd() {
    }


    override fun onAdLoaded(maxAd: MaxAd) {
    }

    override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
    }

    override fun onAdClicked(maxAd: MaxAd) {
    }


    override fun onAdExpanded(maxAd: MaxAd) {
    }

    override fun onAdCollapsed(maxAd: MaxAd) {
    }

    override fun onAdDisplayed(maxAd: MaxAd) {
    }

    override fun onAdHidden(maxAd: MaxAd) {
    }

    override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
    }


    override fun onDestroy() {
        // Stop refreshing before we clean up and destroy our ad views.
        adViewBanner?.stopAutoRefresh()

        // Destroy objects to clean up their unique contents.
        adViewBanner?.destroy()
        // Nulling the field makes any later ?. call on the banner a no-op.
        adViewBanner = null


        super.onDestroy()
    }


    companion object {

        @JvmField
        var PACKAGE_NAME: String? = null
    }

}
