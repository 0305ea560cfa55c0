/*
 * Opens each inner screen directly with the extras its caller would put, waits for the local feed
 * to answer, and checks titles, rows, what taps start and the messages for empty results. show
 * builds the intent, adds FromCat only when it is given, opens the screen through open, and
 * requires its progress dialog to be gone. tap clicks a view and returns the intent that click
 * started.
 */
package com.torlarex.hdsport.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torlarex.hdsport.R
import com.torlarex.hdsport.awaitFeed
import com.torlarex.hdsport.models.Category
import com.torlarex.hdsport.models.Subcategory
import com.torlarex.hdsport.open
import com.torlarex.hdsport.rows
import com.torlarex.hdsport.startFeed
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The subcategory, sports and video screens, opened with the extras their callers put. */
@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    /**
     * A fresh feed for each test instance, stopped after every test by stopFeed.
     */
    private val feed = startFeed()

    @After
    fun stopFeed() = feed.stop()

    private fun show(type: Class<*>, vararg extras: Pair<String, Parcelable>, fromCat: Boolean? = null): Activity {
        val intent = Intent(RuntimeEnvironment.getApplication(), type)
        extras.forEach { (key, value) -> intent.putExtra(key, value) }
        // A null fromCat leaves the extra out entirely, which differs from putting false.
        fromCat?.let { intent.putExtra("FromCat", it) }
        // A feed that doesn't answer within awaitFeed's wait leaves the dialog showing, and the
        // test fails here.
        return open(intent).also { assertFalse(awaitFeed()!!.isShowing) }
    }

    private fun Activity.tap(view: View): Intent {
        view.performClick()
        // Returning the platform value as a non-null Intent makes Kotlin throw if the click
        // started nothing.
        return shadowOf(this).nextStartedActivity
    }

    @Test
    fun subcategoryScreenListsTheCategorysSubcategoriesAndOpensEachKind() {
        val activity = show(TvSubcategoryActivity::class.java, "Cat" to Category(1, 1, "Live TV"))
        assertEquals("Live TV", (activity as AppCompatActivity).supportActionBar!!.title)
        val rows = rows(activity.findViewById(R.id.tvSubcatRecyclerView))
        assertEquals(listOf("News Channels", "Sports Channels", "Schedule", "Match Replays"),
            rows.map { (it as TextView).text.toString() })

        // Rows 0, 2 and 3 cover the three things a subcategory opens: a TV list, a web page and a
        // video list.
        val tv = activity.tap(rows[0])
        assertEquals(TvMainActivity::class.java.name, tv.component!!.className)
        assertEquals("News Channels", tv.getParcelableExtra<Subcategory>("SubCat")!!.subcategory)
        assertEquals(Uri.parse("https://www.sportsfeed.example/schedule"), activity.tap(rows[2]).data)
        val videos = activity.tap(rows[3])
        assertEquals(VideosActivity::class.java.name, videos.component!!.className)
        // The default of true would make a missing extra fail this check, so it proves FromCat was
        // put as false.
        assertFalse(videos.getBooleanExtra("FromCat", true))
        assertEquals("Match Replays", videos.getParcelableExtra<Subcategory>("SubCat")!!.subcategory)
    }

    @Test
    fun subcategoryScreenSaysWhenThereAreNone() {
        show(TvSubcategoryActivity::class.java, "Cat" to Category(6, 1, "Radio"))
        // The feed has no subcategories for this category, so the toast is all the screen shows.
        assertEquals("No Subcategory Found", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun sportsScreenShowsTheLogosInTwoColumnsAndPlaysTheTappedOne() {
        val activity = show(SportsMainActivity::class.java, "Cat" to Category(2, 2, "Live Sports"))
        val list = activity.findViewById<RecyclerView>(R.id.sportsMainRecyclerView)
        // rows counts cells, not grid lines, so the 2 below means two logos.
        assertEquals(2, (list.layoutManager as GridLayoutManager).spanCount)
        val rows = rows(list)
        assertEquals(2, rows.size)
        rows.forEach { assertNotNull(it.findViewById<ImageView>(R.id.sportsItemLogo).drawable) }
        // The tapped logo's id reaches the player only through the "id" string extra.
        assertEquals("sp0rtFoot01", activity.tap(rows[0]).getStringExtra("id"))
    }

    @Test
    fun sportsScreenSaysWhenThereAreNone() {
        show(SportsMainActivity::class.java, "Cat" to Category(1, 1, "Live TV"))
        // The same screen shows its toast for a category the feed has no sports for.
        assertEquals("No Sports Found", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun videosScreenListsTheCategorysOrTheSubcategorysVideos() {
        val fromCat = show(VideosActivity::class.java, "Cat" to Category(4, 2, "Highlights", 3), fromCat = true)
        val rows = rows(fromCat.findViewById(R.id.videosRecyclerView))
        assertEquals(listOf("Top Goals", "Best Saves"),
            rows.map { it.findViewById<TextView>(R.id.videoTitle).text.toString() })
        // The click is on the thumbnail inside the row, not on the row itself.
        val played = fromCat.tap(rows[1].findViewById(R.id.videoThumbnail))
        assertEquals(VideoPlayActivity::class.java.name, played.component!!.className)
        // The second video's id reaches the player through the "id" string extra.
        assertEquals("vidBestSav2", played.getStringExtra("id"))

        // With FromCat false and only SubCat, the same screen type lists the subcategory's videos,
        // a different pair of titles.
        val fromSub = show(VideosActivity::class.java, "SubCat" to Subcategory(4, 1, "Match Replays", 3), fromCat = false)
        assertEquals(listOf("Final Replay", "Semi Final Replay"),
            rows(fromSub.findViewById(R.id.videosRecyclerView)).map { it.findViewById<TextView>(R.id.videoTitle).text.toString() })
    }

    @Test
    fun upClosesEachScreenAsBackDoes() {
        val category = Category(1, 1, "Live TV")
        // show opens and checks all four activities before the loop, so they all exist at once.
        for (activity in listOf(show(TvSubcategoryActivity::class.java, "Cat" to category),
            show(SportsMainActivity::class.java, "Cat" to category),
            show(TvMainActivity::class.java, "SubCat" to Subcategory(1, 1, "News Channels")),
            show(VideosActivity::class.java, "Cat" to category, fromCat = true))) {
            // android.R.id.home is the Up arrow's item id; each screen has to finish itself, which
            // is what Back does.
            shadowOf(activity).clickMenuItem(android.R.id.home)
            assertTrue(activity.isFinishing)
        }
    }
}
