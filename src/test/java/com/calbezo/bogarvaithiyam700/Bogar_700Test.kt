/*
 * Robolectric tests of the book screen, whose download runs off the main thread and posts its
 * results to the main looper. One test serves the book from a local HTTP server and checks the
 * dialog, the cached file, the pager and the up button; the other runs with no server and checks
 * the failure path.
 */
package com.calbezo.bogarvaithiyam700

import android.app.ProgressDialog
import android.os.Looper
import android.widget.LinearLayout
import com.sun.net.httpserver.HttpServer
import es.voghdev.pdfviewpager.library.RemotePDFViewPager
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream
import java.net.InetSocketAddress
import java.net.URL
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class Bogar_700Test {
    private val book = File("stubs/bogar_700.pdf").readBytes()

    /**
     * Replays the intent that Bogar_700.open starts from a live MainActivity, so the progress
     * dialog already exists once setup returns.
     */
    private fun openBook(): Bogar_700 {
        val main = Robolectric.setupActivity(MainActivity::class.java)
        Bogar_700.open(main)
        return Robolectric.buildActivity(Bogar_700::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    /**
     * Polls for up to 10 seconds: each round sleeps 20 ms for the download thread, then runs what
     * it posted to the main looper; on timeout it just returns and the following assertions fail.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun downloadsTheBookAndShowsItInThePager() {
        // Port 8700 is fixed, so the download reaches this server only if the URL the activity
        // requests points at it.
        val server = HttpServer.create(InetSocketAddress(8700), 0)
        var path: String? = null
        val answer = CountDownLatch(1)
        server.createContext("/") { exchange ->
            path = exchange.requestURI.path
            // Holds the reply until the latch opens or 10 seconds pass, so the dialog is checked
            // while the download is still pending.
            answer.await(10, TimeUnit.SECONDS)
            exchange.sendResponseHeaders(200, book.size.toLong())
            exchange.responseBody.use { it.write(book) }
        }
        server.start()
        try {
            val activity = openBook()
            val dialog = ShadowDialog.getLatestDialog() as ProgressDialog
            assertTrue(dialog.isShowing)
            assertFalse(shadowOf(dialog).isCancelable)
            answer.countDown()
            idleUntil { activity.adapter != null }
            assertFalse(dialog.isShowing)
            // Only the path is compared, against the URL that Bd gives for the get_pdf string.
            assertEquals(URL(Bogar_700.Bd(activity.getString(R.string.get_pdf))).path, path)
            assertArrayEquals(book, File(activity.cacheDir, "bogar_700.pdf").readBytes())
            val root = activity.findViewById<LinearLayout>(R.id.remote_pdf_root)
            assertEquals(1, root.childCount)
            val pager = root.getChildAt(0) as RemotePDFViewPager
            assertEquals(R.id.pdfViewPager, pager.id)
            assertTrue(pager.adapter is PDFPagerAdapter)
            shadowOf(activity).clickMenuItem(android.R.id.home)
            assertTrue(activity.isFinishing)
        } finally {
            // Frees port 8700 even when an assertion fails.
            server.stop(0)
        }
    }

    @Test
    fun withoutServerTheFailureIsReportedAndNoAdapterSet() {
        // No server listens, so the connection is refused; the failure is seen only through the
        // exception text the app writes to System.err.
        val errors = ByteArrayOutputStream()
        val stderr = System.err
        System.setErr(PrintStream(errors, true))
        try {
            val activity = openBook()
            idleUntil { errors.toString().contains("ConnectException") }
            assertTrue(errors.toString().contains("ConnectException"))
            assertNull(activity.adapter)
            assertFalse(ShadowDialog.getLatestDialog().isShowing)
            assertEquals("Download failed. Please check your Internet connection and try again", ShadowToast.getTextOfLatestToast())
        } finally {
            System.setErr(stderr)
        }
    }
}
