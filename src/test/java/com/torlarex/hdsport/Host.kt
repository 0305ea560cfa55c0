package com.torlarex.hdsport

import android.app.Dialog
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torlarex.hdsport.feed.FeedServer
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The host's part of the feed, for tests and the start: starts the stand-in in stubs/feed and
 * points the app's plain-http requests at it with the JVM's proxy settings. With java.vm.name
 * Dalvik, as on a device, Retrofit calls back on the main thread.
 */
fun startFeed(): FeedServer {
    val server = FeedServer()
    System.setProperty("java.vm.name", "Dalvik")
    System.setProperty("http.proxyHost", "127.0.0.1")
    System.setProperty("http.proxyPort", server.port().toString())
    return server
}

/** Runs the main looper until the screen's progress dialog is gone, that is the feed answered. */
fun awaitFeed(): Dialog? {
    val end = System.currentTimeMillis() + 10_000
    while (ShadowDialog.getLatestDialog()?.isShowing == true && System.currentTimeMillis() < end) {
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idle()
    }
    return ShadowDialog.getLatestDialog()
}

/** The rows a list shows, after laying it out on a phone-sized screen. */
fun rows(list: RecyclerView): List<View> {
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 4000)
    return (0 until list.childCount).map { list.getChildAt(it) }
}
