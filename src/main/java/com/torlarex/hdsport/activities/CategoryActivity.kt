/*
 * Fetches the category list once, in a fixed order within init: progress dialog, Api, banner and
 * interstitial creation, the first interstitial load, list setup, then the request. The
 * interstitial has to be created before the adapter is built, because the adapter is handed that
 * same object. The categories list is shared with the adapter and refilled in place when the
 * response arrives. onResume reloads the interstitial on returns to the screen, and onDestroy
 * releases both ads.
 */
package com.torlarex.hdsport.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener
import com.kaopiz.kprogresshud.KProgressHUD
import com.torlarex.hdsport.R
import com.torlarex.hdsport.adapters.CategoryAdapter
import com.torlarex.hdsport.api.Api
import com.torlarex.hdsport.databinding.ActivityCategoryBinding
import com.torlarex.hdsport.models.Category
import com.torlarex.hdsport.newDialog
import com.torlarex.hdsport.retrofit
import com.torlarex.hdsport.showMsg
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The launcher: lists the categories, from which every other screen opens, with a banner and an
 * interstitial ad. It is the root screen, so it has no Up arrow.
 */
class CategoryActivity : AppCompatActivity() {
    /**
     * The adapter holds this same list, so the callback clears and refills it in place rather than
     * replacing it, then calls notifyDataSetChanged.
     */
    private val categories: MutableList<Category> = mutableListOf()
    private lateinit var categoryAdapter: CategoryAdapter
    private lateinit var api: Api
    private lateinit var dialog: KProgressHUD
    private lateinit var binding: ActivityCategoryBinding

    private lateinit var adView: AdView
    private lateinit var interstitialAd: InterstitialAd
    /**
     * Set on the first onResume and never cleared, so it separates a return to this screen from
     * the screen's first appearance.
     */
    private var firstTimeLoaded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCategoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    override fun onResume() {
        super.onResume()
        // init() already loaded the interstitial; later resumes load it again.
        if (firstTimeLoaded) {
            initInterstitialAds()
        }
        firstTimeLoaded = true
    }

    override fun onDestroy() {
        // Both ads are lateinit and set in initAds, so this relies on init having run in onCreate.
        adView.destroy()
        interstitialAd.destroy()
        super.onDestroy()
    }

    private fun init() {
        dialog = newDialog(this)
        api = retrofit().create(Api::class.java)
        // initAds must come first: it creates interstitialAd, which the next call loads and the
        // adapter below receives.
        initAds()
        initInterstitialAds()
        binding.categoryRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.categoryRecyclerView.setHasFixedSize(true)

        categoryAdapter = CategoryAdapter(this, interstitialAd, categories)
        binding.categoryRecyclerView.adapter = categoryAdapter
        getCategory()
    }

    private fun getCategory() {
        // Shown before the request and dismissed in both callbacks, so whichever of onResponse or
        // onFailure runs closes it.
        dialog.show()
        api.getCategory(1).enqueue(object : Callback<List<Category>> {
            override fun onResponse(call: Call<List<Category>>, response: Response<List<Category>>) {
                dialog.dismiss()
                if (response.isSuccessful) {
                    // A null body and an empty list get the same message, and both leave the
                    // current rows untouched.
                    if (response.body().isNullOrEmpty()) {
                        showMsg(this@CategoryActivity, "No Category Found")
                    } else {
                        categories.clear()
                        // Non-null here, because the isNullOrEmpty branch above already handled
                        // null.
                        categories.addAll(response.body()!!)
                        categoryAdapter.notifyDataSetChanged()
                    }
                } else {
                    // Non-2xx responses land here, and transport errors land in onFailure; both
                    // show the same text.
                    showMsg(this@CategoryActivity, "Failed")
                }
            }

            override fun onFailure(call: Call<List<Category>>, t: Throwable) {
                dialog.dismiss()
                showMsg(this@CategoryActivity, "Failed")
            }
        })
    }

    private fun initAds() {
        // The banner becomes the first child of categoryBannerAdContainer, which is where the
        // launcher test looks for it.
        adView = AdView(this, getString(R.string.fb_banner_ad_id), AdSize.BANNER_HEIGHT_50)
        binding.categoryBannerAdContainer.addView(adView)
        adView.loadAd()

        // Only constructed here; initInterstitialAds does every load.
        interstitialAd = InterstitialAd(this, getString(R.string.fb_interstitial_ad_id))
    }

    private fun initInterstitialAds() {
        // Each call builds a fresh config and listener. onError is empty, so a failed load stays
        // failed until a resume or a dismissal calls this method again.
        interstitialAd.loadAd(
            interstitialAd.buildLoadAdConfig()
                .withAdListener(object : InterstitialAdListener {
                    override fun onInterstitialDisplayed(ad: Ad?) {}
                    // Loads the next ad once this one is closed, for the adapter's next show.
                    override fun onInterstitialDismissed(ad: Ad?) {
                        initInterstitialAds()
                    }

                    override fun onError(ad: Ad?, adError: AdError?) {}
                    override fun onAdLoaded(ad: Ad?) {}
                    override fun onAdClicked(ad: Ad?) {}
                    override fun onLoggingImpression(ad: Ad?) {}
                })
                .build()
        )
    }
}
