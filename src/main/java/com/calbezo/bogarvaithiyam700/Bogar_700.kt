/*
 * Shows a remote PDF book inside an activity. onCreate sets up the banner ad, then calls
 * startDownload, which opens a progress dialog the user cannot cancel and builds a
 * RemotePDFViewPager from a URL stored Base64-encoded in a string resource, with this activity as
 * the DownloadFile listener. On success the dialog is dismissed, a PDFPagerAdapter is built from
 * the downloaded file's name, and the pager replaces the contents of the root layout. On failure
 * the dialog is dismissed and a toast is shown, and onDestroy closes the adapter and dismisses the
 * dialog.
 */
package com.calbezo.bogarvaithiyam700

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Base64
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.Toast
import es.voghdev.pdfviewpager.library.RemotePDFViewPager
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter
import es.voghdev.pdfviewpager.library.remote.DownloadFile
import es.voghdev.pdfviewpager.library.util.FileUtil
import kotlin.text.Charsets

class Bogar_700 : Common_pro(), DownloadFile.Listener {

    var web: WebView? = null
    var mProgressDialog: ProgressDialog? = null
    var root: LinearLayout? = null
    var remotePDFViewPager: RemotePDFViewPager? = null
    var adapter: PDFPagerAdapter? = null
    private var pDialog: ProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bogar_700)

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)



        //--------------------------AppLovin------------------------------------------------------------------------
        adViewBanner = findViewById(R.id.ad_view_banner)
        initializeAdNetwork()
        loadBannerAd()




        // root must be assigned here, because updateLayout dereferences it with !! when the
        // download succeeds.
        root = findViewById(R.id.remote_pdf_root)

        startDownload()
    }
    override fun onDestroy() {
        super.onDestroy()

        // The ?. calls skip the adapter when no download has succeeded and the dialog when
        // startDownload never ran.
        adapter?.close()
        pDialog?.dismiss()
    }

    // Shows the download progress dialog and starts fetching the PDF whose URL is stored Base64-encoded
    protected fun startDownload() {
            pDialog = ProgressDialog(this)
            pDialog!!.setMessage("போகர் வைத்தியம் 700 நூல் பதிவிறக்கம் செய்யப்படுகிறது...தயவுசெய்து காத்திருக்கவும்....")
            pDialog!!.isIndeterminate = false
            pDialog!!.max = 100
            // The user cannot dismiss the dialog. It is dismissed in onSuccess, onFailure and onDestroy.
            pDialog!!.setCancelable(false)
            pDialog!!.show()

            // This activity is passed as the DownloadFile.Listener, so onSuccess, onFailure and
            // onProgressUpdate below receive this pager's download results.
            remotePDFViewPager = RemotePDFViewPager(this, Bd(baseContext.getString(R.string.get_pdf)), this)

            remotePDFViewPager!!.setId(R.id.pdfViewPager)
    }

    fun updateLayout() {
        // Clearing root first leaves the pager as its only child, filling the width and wrapping
        // its content height.
        root!!.removeAllViewsInLayout()
        root!!.addView(remotePDFViewPager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    }

    override fun onSuccess(url: String, destinationPath: String) {
        pDialog!!.dismiss()

        // Only the file name taken from the URL is passed to the adapter, not destinationPath.
        adapter = PDFPagerAdapter(this, FileUtil.extractFileNameFromURL(url))
        remotePDFViewPager!!.setAdapter(adapter)
        updateLayout()
    }

    override fun onFailure(e: Exception) {
        e.printStackTrace()
        pDialog!!.dismiss()
        Toast.makeText(this, "Download failed. Please check your Internet connection and try again", Toast.LENGTH_LONG).show()
    }

    /**
     * Progress values are ignored, so the dialog keeps its initial state until success or failure.
     */
    override fun onProgressUpdate(progress: Int, total: Int) {

    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }
    companion object {

        fun open(context: Context) {
            context.startActivity(Intent(context, Bogar_700::class.java))
        }

        /**
         * Decodes standard Base64 text to bytes and reads them as UTF-8. Android's Base64.decode
         * throws IllegalArgumentException on malformed input.
         */
        fun Bd(str: String): String {
            val valueDecoded: ByteArray = Base64.decode(str, Base64.DEFAULT)

            return String(valueDecoded, Charsets.UTF_8)
        }
    }
}
