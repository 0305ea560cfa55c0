/*
 * Shared helpers for the app's activities and views: toolbar setup, a progress dialog, a Retrofit
 * client, toasts, random gradient backgrounds and opening links in a Custom Tab. None of them
 * holds any state between calls.
 */
package com.torlarex.hdsport

import android.content.Context
import android.graphics.drawable.shapes.RectShape
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.res.ResourcesCompat
import com.eldalix.gradients.Gradients
import com.eldalix.gradients.WebGradientDrawable
import com.kaopiz.kprogresshud.KProgressHUD
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * This is two minutes in milliseconds: 1000 * 60 * 2 = 120000.
 */
const val AD_SHOW_TIME_INTERVAL = 1000 * 60 * 2

fun AppCompatActivity.setupToolbar(title: String) {
  supportActionBar?.title = title
  supportActionBar?.elevation = 0f
  supportActionBar?.setDisplayHomeAsUpEnabled(true)
  supportActionBar?.setHomeAsUpIndicator(
      ResourcesCompat.getDrawable(resources, R.drawable.ic_baseline_arrow_back_24, theme))
}

/**
 * The dialog is configured but not shown, so the caller must call show() and later dismiss it.
 */
fun newDialog(context: Context): KProgressHUD {
  return KProgressHUD.create(context)
      .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
      .setLabel("Please Wait")
      .setCancellable(true)
      .setAnimationSpeed(2)
      .setDimAmount(0.5f)
}

/**
 * Each call builds a new Retrofit instance, which uses Gson to convert JSON.
 */
fun retrofit() = Retrofit.Builder()
    .baseUrl("https://www.sportsfeed.example/app/")
    .addConverterFactory(GsonConverterFactory.create())
    .build()

fun showMsg(context: Context, txt: String) = Toast.makeText(context, txt, Toast.LENGTH_SHORT).show()

private fun getRandomGradient(): WebGradientDrawable {
  // The range is inclusive, so it picks one of six values, and 0 falls to the else branch.
  return when ((0..5).random()) {
    1 -> Gradients.redSalvation()
    2 -> Gradients.nightParty()
    3 -> Gradients.loveKiss()
    4 -> Gradients.deepBlue()
    5 -> Gradients.paloAlto()
    else -> Gradients.viciousStance()
  }
}

fun setGradientDrawable(view: View) {
  // Each call sets a newly picked gradient as the background, replacing any earlier one.
  view.background = getRandomGradient()
      .apply { setShape(RectShape()) }
}

fun openUrl(context: Context, url: String) {
  CustomTabsIntent.Builder().build().launchUrl(context, Uri.parse(url))
}
