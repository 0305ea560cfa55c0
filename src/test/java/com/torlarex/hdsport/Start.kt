/*
 * Walks the app screen by screen. For each tap index it finds the first RecyclerView in the
 * current window, clicks the first clickable view in that row and follows the intent the activity
 * started. An ACTION_VIEW intent, or none, is only reported, and the walk stays on the same
 * screen. Any other intent opens the next activity, whose step number names its screenshot.
 */
package com.torlarex.hdsport

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * The start, not a test (the test run leaves it out): runs the app under Robolectric, its host
 * here, against the feed stand-in. It opens the launcher through the real App, prints what each
 * screen shows and saves its screenshot in target/screens; -Dtaps=0,1 taps those rows one screen
 * after another. Run it as the README says.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    /**
     * Toasts already reported, so each screen prints only a message shown since the previous
     * screen.
     */
    private var toasts = 0

    @Test
    fun start() {
        val feed = startFeed()
        var activity = launch()
        show(activity, 0)
        // Blank entries are dropped, so an unset property gives no taps, and "0,,1" gives the taps
        // 0 and 1.
        val taps = System.getProperty("taps", "").split(",").filter { it.isNotBlank() }
        for ((step, tap) in taps.withIndex()) {
            // The index counts rows laid out on the current screen; an index past the last row
            // throws.
            val row = rows(first(activity.window.decorView) { it is RecyclerView } as RecyclerView)[tap.trim().toInt()]
            // The listener may sit on the row or on a view inside it; if none has one, the !!
            // throws.
            first(row) { it.hasOnClickListeners() }!!.performClick()
            val next = shadowOf(activity).nextStartedActivity
            when {
                next == null -> println("tap $tap opened nothing")
                next.action == Intent.ACTION_VIEW -> println("tap $tap opens ${next.data}")
                else -> {
                    activity = open(next)
                    // The screenshot number is the tap's index plus one, so the numbers skip after
                    // a tap that opened nothing; 0 is always the launcher.
                    show(activity, step + 1)
                }
            }
        }
        feed.stop()
    }

    private fun show(activity: Activity, step: Int) {
        // Waits until the progress dialog is gone, then one more idle drains the main looper.
        awaitFeed()
        shadowOf(Looper.getMainLooper()).idle()
        // Prefers the action-bar title; non-AppCompat activities, or a null bar title, fall back
        // to the window title.
        val title = (activity as? AppCompatActivity)?.supportActionBar?.title ?: activity.title
        println("== ${activity.javaClass.simpleName}: $title")
        val list = first(activity.window.decorView) { it is RecyclerView } as RecyclerView?
        if (list != null) {
            rows(list).forEachIndexed { i, row -> println("  [$i] ${describe(row)}") }
        } else {
            println("  ${describe(activity.findViewById(android.R.id.content))}")
        }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount()
            println("  message: ${ShadowToast.getTextOfLatestToast()}")
        }
        val decor = activity.window.decorView
        // Sized to the laid-out decor view; Bitmap.createBitmap throws if either dimension is 0.
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        val file = File("target/screens/$step-${activity.javaClass.simpleName}.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  screenshot: $file")
    }

    /**
     * A group holding a TextView "News" and an ImageView prints "News | (logo)"; other views give
     * an empty string.
     */
    private fun describe(view: View): String = when (view) {
        is TextView -> view.text.toString()
        is ImageView -> "(logo)"
        is ViewGroup -> (0 until view.childCount).map { describe(view.getChildAt(it)) }.joinToString(" | ")
        else -> ""
    }

    /** The first view, in depth-first order from view itself, that matches. */
    private fun first(view: View, match: (View) -> Boolean): View? = when {
        match(view) -> view
        // Children are searched in index order and the first non-null result wins, so a deep match
        // in an earlier child beats a shallow one in a later child.
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { first(view.getChildAt(it), match) }
        else -> null
    }
}
