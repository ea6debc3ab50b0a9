/*
 * Home screen of the app. onCreate installs the toolbar and banner, then checks connectivity with
 * FileUtility.isOnline. When offline it shows an alert the user cannot cancel, whose OK finishes
 * the activity. When online it wires the book button to open Bogar_700. onKeyDown intercepts the
 * back key to show a custom exit dialog whose buttons call the shared Common_pro actions.
 */
package com.calbezo.bogarvaithiyam700

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar

class MainActivity : Common_pro(), View.OnClickListener {
    var p_jothi_book: Button? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val myToolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(myToolbar)

         //--------------------------AppLovin------------------------------------------------------------------------
        adViewBanner = findViewById(R.id.ad_view_banner)
        initializeAdNetwork()
        loadBannerAd()




        // The book button gets its click listener only in the online branch, so offline it does
        // nothing when tapped.
        if (!FileUtility.isOnline(this)) {
            val builder = AlertDialog.Builder(this)
            builder.setTitle("Internet Connection Not Found !!!")
            builder.setCancelable(false)
            builder.setMessage("Please check your Mobile/Tab Internet connection and then try again")


            // The dialog and which parameters are unused. OK only finishes this activity.
            builder.setPositiveButton("OK") { dialog, which ->
                this@MainActivity.finish()
            }

            builder.show()
        } else {
            p_jothi_book = findViewById(R.id.p_jothi_book)
            p_jothi_book!!.setOnClickListener { startActivity(Intent(this@MainActivity, Bogar_700::class.java)) }
            }
    }

    override fun onClick(v: View) {}

    override  fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {

        if (keyCode == KeyEvent.KEYCODE_BACK) {

            showInterstitialAd();

            // Exit dialog with exit, feedback, rate and share buttons
            PACKAGE_NAME = applicationContext.packageName
            val builder = AlertDialog.Builder(this)

            // The layout is inflated with a null parent because the dialog supplies its own
            // container through setView.
            val dialogLayout = layoutInflater.inflate(R.layout.custom_layout, null)
            dialogLayout.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            builder.setTitle(getString(R.string.app_name))
            builder.setIcon(R.mipmap.ic_launcher)

            builder.setView(dialogLayout)
            val exitBtn = dialogLayout.findViewById<Button>(R.id.app_exit_btn)
            val feedbackBtn = dialogLayout.findViewById<Button>(R.id.feedback_btn)
            val rateBtn = dialogLayout.findViewById<Button>(R.id.rate_us_btn)
            val shareBtn = dialogLayout.findViewById<Button>(R.id.share_btn)
            val thanksText = dialogLayout.findViewById<TextView>(R.id.textView2)
            // append keeps any text the layout already defines and adds the thanks line after it.
            thanksText.append("  செயலியை பயன்படுத்தியத்திற்கு நன்றி...")

            // The dialog is created before the listeners are set so the exit, feedback and rate
            // handlers can dismiss it.
            val alertDialog = builder.create()
            // Share leaves the dialog open, so the user can still choose another button
            // afterwards.
            shareBtn.setOnClickListener { share_it() }
            exitBtn.setOnClickListener {
                alertDialog.dismiss()
                this.exit_it()
            }

            // Feedback and rate open their target and then finish this activity. Exit goes through
            // exit_it. Each first dismisses the dialog, so its window does not outlive the activity.
            feedbackBtn.setOnClickListener {
                alertDialog.dismiss()
                feedback_it()
                finish()
            }

            rateBtn.setOnClickListener {
                alertDialog.dismiss()
                rate_it()
                finish()
            }

            alertDialog.show()

        }

        // Every key, including back after the dialog is shown, returns false here without calling
        // super.onKeyDown.
        return false

    }

 }
