/*
 * Robolectric tests of the main screen: the toolbar title and book button when online, a blocking
 * dialog when offline, each toolbar menu item, and the exit dialog that the back key opens. Each
 * test builds a fresh MainActivity and reads the intents it starts through its shadow, so the
 * order of clicks must match the order of nextStartedActivity calls.
 */
package com.calbezo.bogarvaithiyam700

import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.view.KeyEvent
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val appName = app.getString(R.string.app_name)

    /**
     * Full setup through visible; unless changed, Robolectric reports a connected network, so
     * FileUtility.isOnline is true here.
     */
    private fun start() = Robolectric.setupActivity(MainActivity::class.java)

    private fun AlertDialog.title() = findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString()

    /**
     * Flags are compared for equality, so the exit intent must carry exactly
     * FLAG_ACTIVITY_NEW_TASK and no other flag.
     */
    private fun assertHome(intent: Intent) {
        assertEquals(Intent.ACTION_MAIN, intent.action)
        assertTrue(intent.hasCategory(Intent.CATEGORY_HOME))
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.flags)
    }

    @Test
    fun onlineStartSetsToolbarAndBookButtonOpensBook() {
        val activity = start()
        assertEquals(appName, activity.findViewById<Toolbar>(R.id.toolbar).title)
        activity.findViewById<Button>(R.id.p_jothi_book).performClick()
        assertEquals(Bogar_700::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun offlineStartShowsDialogWhoseOkFinishes() {
        // Set before start so that onCreate already sees it: with no active network,
        // activeNetworkInfo?.isConnected is null, and isOnline returns false.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val activity = start()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Internet Connection Not Found !!!", dialog.title())
        assertFalse(shadowOf(dialog).isCancelable)
        // Offline, the book button gets no click listener.
        assertFalse(activity.findViewById<Button>(R.id.p_jothi_book).hasOnClickListeners())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Runs any work the click queued on the main looper before finishing is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun menuItemsOpenHomeFeedbackShareRateAndExit() {
        val activity = start()
        val shadow = shadowOf(activity)
        val menu = activity.findViewById<Toolbar>(R.id.toolbar).menu
        for (id in listOf(R.id.action_home, R.id.action_feedback, R.id.action_share, R.id.action_rate, R.id.action_exit)) {
            assertTrue(menu.findItem(id).title!!.isNotEmpty())
        }
        shadow.clickMenuItem(R.id.action_home)
        assertEquals(MainActivity::class.java.name, shadow.nextStartedActivity.component!!.className)
        shadow.clickMenuItem(R.id.action_feedback)
        assertEquals(Feedback::class.java.name, shadow.nextStartedActivity.component!!.className)
        shadow.clickMenuItem(R.id.action_share)
        val share = shadow.nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("text/plain", share.type)
        // The package name is appended to share_msg with no separator.
        assertEquals(app.getString(R.string.share_msg) + app.packageName, share.getStringExtra(Intent.EXTRA_TEXT))
        shadow.clickMenuItem(R.id.action_rate)
        val rate = shadow.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, rate.action)
        assertEquals(Uri.parse("market://details?id=" + app.packageName), rate.data)
        // With checking on, startActivity throws ActivityNotFoundException for an intent that
        // nothing resolves; no store app is installed here, so the second rate click must show the
        // toast instead. Checking is then turned off so that exit starts normally.
        shadowOf(app).checkActivities(true)
        shadow.clickMenuItem(R.id.action_rate)
        assertEquals("No store app found to rate this app", ShadowToast.getTextOfLatestToast())
        shadowOf(app).checkActivities(false)
        // None of the menu items clicked so far finishes the activity.
        assertFalse(activity.isFinishing)
        shadow.clickMenuItem(R.id.action_exit)
        assertHome(shadow.nextStartedActivity)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backKeyShowsExitDialogWhoseButtonsAct() {
        // Maps each exit dialog button to a check on the intent it starts.
        val checks = mapOf<Int, (Intent) -> Unit>(
            R.id.share_btn to { assertEquals(Intent.ACTION_SEND, it.action) },
            R.id.app_exit_btn to { assertHome(it) },
            R.id.feedback_btn to { assertEquals(Feedback::class.java.name, it.component!!.className) },
            R.id.rate_us_btn to { assertEquals("market://details?id=" + app.packageName, it.dataString) })
        for ((button, check) in checks) {
            // A fresh activity for each button, since most of the buttons finish it.
            val activity = start()
            // The back press is reported as not handled, yet it opens the exit dialog.
            assertFalse(activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            assertTrue(dialog.isShowing)
            assertEquals(appName, dialog.title())
            assertEquals("  செயலியை பயன்படுத்தியத்திற்கு நன்றி...", dialog.findViewById<TextView>(R.id.textView2)!!.text.toString())
            dialog.findViewById<Button>(button)!!.performClick()
            check(shadowOf(activity).nextStartedActivity)
            // Every button except share finishes the activity.
            assertEquals(button != R.id.share_btn, activity.isFinishing)
        }
    }
}
