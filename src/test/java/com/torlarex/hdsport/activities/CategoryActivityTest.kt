/*
 * Runs the launcher against the local feed and checks its rows, what each row's tap starts, and
 * the ad throttle that CategoryAdapter and SubcategoryAdapter share. The throttle test builds both
 * adapters around one LoadedAd, so each show is counted without any ad network.
 */
package com.torlarex.hdsport.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.eldalix.gradients.WebGradientDrawable
import com.facebook.ads.AdView
import com.facebook.ads.InterstitialAd
import com.torlarex.hdsport.R
import com.torlarex.hdsport.adapters.CategoryAdapter
import com.torlarex.hdsport.adapters.SubcategoryAdapter
import com.torlarex.hdsport.awaitFeed
import com.torlarex.hdsport.lastAdShowTime
import com.torlarex.hdsport.launch
import com.torlarex.hdsport.models.Category
import com.torlarex.hdsport.models.Subcategory
import com.torlarex.hdsport.retrofit
import com.torlarex.hdsport.rows
import com.torlarex.hdsport.startFeed
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CategoryActivityTest {
    /**
     * JUnit creates a new instance for each test, so each test starts its own feed, and stopFeed
     * stops it afterward.
     */
    private val feed = startFeed()

    @After
    fun stopFeed() = feed.stop()

    @Test
    fun launcherListsEveryCategoryOnAGradient() {
        // startFeed only sets https proxy properties, so the base URL has to be https for requests
        // to reach the local feed.
        assertTrue("the feed is asked over https", retrofit().baseUrl().isHttps)
        val activity = launch()
        assertTrue(activity is CategoryActivity)
        // A non-null, hidden dialog shows the request finished and its callback dismissed the
        // dialog.
        assertFalse(awaitFeed()!!.isShowing)
        val rows = rows(activity.findViewById(R.id.categoryRecyclerView))
        assertEquals(listOf("Live TV", "Live Sports", "Official Site", "Highlights", "Coming Soon", "Radio"),
            rows.map { (it as TextView).text.toString() })
        rows.forEach { assertTrue(it.background is WebGradientDrawable) }
        assertTrue(activity.findViewById<ViewGroup>(R.id.categoryBannerAdContainer).getChildAt(0) is AdView)
    }

    @Test
    fun eachCategoryOpensTheScreenItsTypeAndSscName() {
        val activity = launch()
        awaitFeed()
        val rows = rows(activity.findViewById(R.id.categoryRecyclerView))
        fun tap(row: Int): Intent? {
            // nextStartedActivity removes the intent it returns, so each call sees only what its
            // own click started.
            rows[row].performClick()
            return shadowOf(activity).nextStartedActivity
        }
        fun assertOpens(type: Class<*>, name: String, intent: Intent?) {
            assertEquals(type.name, intent!!.component!!.className)
            assertEquals(name, intent.getParcelableExtra<Category>("Cat")!!.category)
        }

        assertOpens(TvSubcategoryActivity::class.java, "Live TV", tap(0))
        assertOpens(SportsMainActivity::class.java, "Live Sports", tap(1))
        // The third category opens a web address through ACTION_VIEW instead of a screen of the
        // app.
        val url = tap(2)!!
        assertEquals(Intent.ACTION_VIEW, url.action)
        assertEquals(Uri.parse("https://www.sportsfeed.example/"), url.data)
        val videos = tap(3)
        assertOpens(VideosActivity::class.java, "Highlights", videos)
        // Highlights travels as a Cat extra with FromCat true; ScreensTest pairs FromCat false
        // with a SubCat extra.
        assertTrue(videos!!.getBooleanExtra("FromCat", false))
        // The fifth row starts nothing at all.
        assertNull(tap(4))
    }

    /** An interstitial that reports itself loaded, as one that the ad network filled. */
    class LoadedAd(context: Context) : InterstitialAd(context, "test") {
        /**
         * Shared by both adapters in the loop, so the count keeps growing from one adapter to the
         * next.
         */
        var shown = 0

        override fun isAdLoaded() = true

        override fun show(): Boolean {
            shown++
            return true
        }
    }

    @Test
    fun aTapShowsTheAdAtMostOnceInTwoMinutesAndOtherwiseOpensTheScreen() {
        // A bare Activity hosts the adapters, so no feed request and no screen ad are involved.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val ad = LoadedAd(activity)
        val adapters = listOf(CategoryAdapter(activity, ad, listOf(Category(1, 1, "Live TV"))),
            SubcategoryAdapter(activity, ad, listOf(Subcategory(1, 1, "News Channels"))))
        for ((index, adapter) in adapters.withIndex()) {
            val list = RecyclerView(activity).apply {
                layoutManager = LinearLayoutManager(activity)
                this.adapter = adapter
            }
            val row = rows(list)[0]
            val before = System.currentTimeMillis()
            // Putting the last show exactly two minutes (120 000 ms) back makes the first click
            // eligible to show the ad.
            lastAdShowTime = before - 120_000

            row.performClick()
            // index + 1 because the count carries over from the previous adapter; the click
            // records a new show time and starts no screen.
            assertEquals(index + 1, ad.shown)
            assertTrue(lastAdShowTime >= before)
            assertNull(shadowOf(activity).nextStartedActivity)

            row.performClick()
            // A second click within two minutes skips the ad and starts the screen instead.
            assertEquals(index + 1, ad.shown)
            assertNotNull(shadowOf(activity).nextStartedActivity)
        }
    }
}
