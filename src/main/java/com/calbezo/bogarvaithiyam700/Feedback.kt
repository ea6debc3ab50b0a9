/*
 * Feedback screen that hands a typed message to an e-mail app. onCreate sets up the banner, then
 * calls the spinner and button setup methods in turn. The submit click packs the recipient from
 * resources, a subject built from the app name and version, and the typed text into an ACTION_SEND
 * chooser, then finishes the activity.
 */
package com.calbezo.bogarvaithiyam700

import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText

class Feedback : Common_pro(), View.OnClickListener

{
    var textTo: EditText? = null
    var textSubject: EditText? = null
    var textMessage: EditText? = null
    private var btnSubmit: Button? = null

    var buttonSend: Button? = null
    var buttonShare: Button? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.feedback)

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        adViewBanner = findViewById(R.id.ad_view_banner)
        initializeAdNetwork()
        loadBannerAd()


        addItemsOnSpinner2()
        addListenerOnButton()
        addListenerOnSpinnerItemSelection()
    }

    fun addItemsOnSpinner2() {
        val list = mutableListOf<String>()
        list.add("list 1")
        list.add("list 2")
        list.add("list 3")
        val dataAdapter = ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list)
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    }

    fun addListenerOnSpinnerItemSelection() {

    }

    // Sends the feedback by e-mail, with the app name and version as subject
    fun addListenerOnButton() {
        btnSubmit = findViewById(R.id.btnSubmit)

        // packageInfo stays null if the lookup throws NameNotFoundException, and the !! below then
        // throws.
        var packageInfo: PackageInfo? = null
        try {
            packageInfo = packageManager.getPackageInfo(packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        // The version is read once while the listener is being wired, not on each click.
        val versionName = packageInfo!!.versionName

        textMessage = findViewById(R.id.editTextMessage)


        btnSubmit!!.setOnClickListener {
            val emailTo = getString(R.string.email_id)

            // For example, app name "X" and version "1.2" give the subject "X - 1.2".
            val subject = getString(R.string.app_name) + " - " + versionName
            // The text is read at click time, so it holds whatever was typed when submit is
            // pressed.
            val message = textMessage!!.text.toString()


            val send = Intent(Intent.ACTION_SEND)
            send.putExtra(Intent.EXTRA_EMAIL, arrayOf<String>(emailTo))
            send.putExtra(Intent.EXTRA_SUBJECT, subject)
            send.putExtra(Intent.EXTRA_TEXT, message)
            // The message/rfc822 type narrows the chooser to apps that handle e-mail messages.
            send.type = "message/rfc822"
            startActivity(Intent.createChooser(send, "Choose an Email client :"))
            // The activity finishes right after starting the chooser, so returning from the mail
            // app lands on the screen beneath it.
            this@Feedback.finish()
        }
    }

    // Up just finishes, returning to whichever activity started this one.
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onClick(v: View) {}
}
