/*
 * Robolectric tests of TvMainActivity opened on a Subcategory passed as the SubCat extra, against
 * the feed from startFeed. Each test waits with awaitFeed, then checks one outcome: channel rows
 * that open VideoPlayActivity, a No Tv Found toast, or a Failed toast.
 */
package com.torlarex.hdsport.activities

import android.content.Intent
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.torlarex.hdsport.R
import com.torlarex.hdsport.awaitFeed
import com.torlarex.hdsport.models.Subcategory
import com.torlarex.hdsport.rows
import com.torlarex.hdsport.startFeed
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TvMainActivityTest {
    /**
     * JUnit makes a new instance of the class for each test, so each test gets a fresh feed, which
     * stopFeed stops afterwards.
     */
    private val feed = startFeed()

    @After
    fun stopFeed() = feed.stop()

    /**
     * setup() runs the activity through create to resume, so onCreate has read the SubCat extra
     * before get() returns it.
     */
    private fun open(id: Int) = Robolectric.buildActivity(TvMainActivity::class.java,
        Intent().putExtra("SubCat", Subcategory(id, 1, "Channels"))).setup().get()

    @Test
    fun listsTheChannelsAndPlaysTheTappedOne() {
        val activity = open(1)
        assertFalse(awaitFeed()!!.isShowing)
        val rows = rows(activity.findViewById<RecyclerView>(R.id.tvMainRecyclerView))
        assertEquals(2, rows.size)
        rows.forEach { assertNotNull(it.findViewById<ImageView>(R.id.tvItemLogo).drawable) }

        rows[1].performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(VideoPlayActivity::class.java.name, started.component!!.className)
        assertEquals("tvWorldNw02", started.getStringExtra("id"))
    }

    @Test
    fun saysNoTvFoundForASubcategoryWithoutChannels() {
        open(2)
        assertFalse(awaitFeed()!!.isShowing)
        assertEquals("No Tv Found", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun saysFailedWhenTheFeedIsDown() {
        // The feed stops before the activity opens, so its load fails; stopFeed still calls stop a
        // second time afterwards.
        feed.stop()
        open(1)
        assertFalse(awaitFeed()!!.isShowing)
        assertEquals("Failed", ShadowToast.getTextOfLatestToast())
    }
}
