package com.torlarex.hdsport

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torlarex.hdsport.feed.FeedServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The host's part of the feed, for tests and the start: starts the stand-in in stubs/feed, points
 * the app's https requests at it with the JVM's proxy settings and trusts its certificate, as a
 * device trusts the real server's. With java.vm.name Dalvik, as on a device, Retrofit calls back
 * on the main thread.
 */
fun startFeed(): FeedServer {
    val server = FeedServer()
    // Retrofit reads this when it picks its platform, so it must be set before any Retrofit use.
    System.setProperty("java.vm.name", "Dalvik")
    // Only https uses this proxy, and the base url is https, so every feed request reaches
    // FeedServer.
    System.setProperty("https.proxyHost", "127.0.0.1")
    System.setProperty("https.proxyPort", server.port().toString())
    // The default SSL context reads the trust store on first use, so this must come before the
    // first https call.
    System.setProperty("javax.net.ssl.trustStore", FeedServer.trustStore().path)
    System.setProperty("javax.net.ssl.trustStorePassword", FeedServer.PASSWORD)
    return server
}

/** Runs the main looper until the screen's progress dialog is gone, that is the feed answered. */
fun awaitFeed(): Dialog? {
    // Stops waiting after 10 seconds and returns a dialog still showing, so callers check
    // isShowing.
    val end = System.currentTimeMillis() + 10_000
    while (ShadowDialog.getLatestDialog()?.isShowing == true && System.currentTimeMillis() < end) {
        // The sleep gives the network thread time to post its callback to the main looper.
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idle()
    }
    return ShadowDialog.getLatestDialog()
}

/** The rows a list shows, after laying it out in its place (a phone-sized one if it has none). */
fun rows(list: RecyclerView): List<View> {
    // A list not yet laid out measures 0, so 1080 by 1920 is used in its place.
    val width = list.width.takeIf { it > 0 } ?: 1080
    val height = list.height.takeIf { it > 0 } ?: 1920
    list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
    list.layout(list.left, list.top, list.left + width, list.top + height)
    // Returns only the rows the layout attached, not every adapter item.
    return (0 until list.childCount).map { list.getChildAt(it) }
}

/** Opens the activity an intent names, as the system does for startActivity. */
fun open(intent: Intent): Activity {
    // The intent must name a component; an implicit intent fails at the !!.
    @Suppress("UNCHECKED_CAST")
    val type = Class.forName(intent.component!!.className) as Class<Activity>
    return Robolectric.buildActivity(type, intent).setup().get()
}

/** Opens the manifest's launcher activity, as a device's home screen does. */
fun launch(): Activity {
    val app = RuntimeEnvironment.getApplication()
    return open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
}
