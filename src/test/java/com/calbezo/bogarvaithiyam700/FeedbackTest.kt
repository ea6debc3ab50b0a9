/*
 * Robolectric tests of the Feedback screen: submitting wraps the typed message in a mail send
 * intent behind a chooser and finishes the activity, and the up button also finishes it.
 */
package com.calbezo.bogarvaithiyam700

import android.content.Intent
import android.widget.Button
import android.widget.EditText
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FeedbackTest {
    @Test
    fun submitMailsTheMessageAndFinishes() {
        val activity = Robolectric.setupActivity(Feedback::class.java)
        activity.findViewById<EditText>(R.id.editTextMessage).setText("நல்ல நூல்")
        activity.findViewById<Button>(R.id.btnSubmit).performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The typed overload of getParcelableExtra exists only from API 33, so Robolectric must
        // run this test at that level or above.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("message/rfc822", send.type)
        assertArrayEquals(arrayOf(activity.getString(R.string.email_id)), send.getStringArrayExtra(Intent.EXTRA_EMAIL))
        // The subject suffix is the fixed text " - 1.0".
        assertEquals(activity.getString(R.string.app_name) + " - 1.0", send.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals("நல்ல நூல்", send.getStringExtra(Intent.EXTRA_TEXT))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun upNavigationFinishes() {
        val activity = Robolectric.setupActivity(Feedback::class.java)
        shadowOf(activity).clickMenuItem(android.R.id.home)
        assertTrue(activity.isFinishing)
    }
}
