/*
 * Robolectric test that VideoPlayActivity shows the video from its id extra as playing, and that
 * back leaves fullscreen before it finishes the activity.
 */
package com.torlarex.hdsport.activities

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.torlarex.hdsport.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VideoPlayActivityTest {
    @Test
    fun playsTheIdAndBackLeavesFullscreenFirst() {
        val intent = Intent().putExtra("id", "dQw4w9WgXcQ")
        val activity = Robolectric.buildActivity(VideoPlayActivity::class.java, intent).setup().get()
        val player = activity.findViewById<TextView>(R.id.playerPlayerView)
        // The player view reports loading through a post to the main looper, and idling the looper
        // runs that post before the text is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Playing dQw4w9WgXcQ", player.text.toString())

        // The tap turns fullscreen on, so the first back press only leaves fullscreen and the
        // second one finishes.
        player.performClick()
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
