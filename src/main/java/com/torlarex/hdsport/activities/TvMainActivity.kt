/*
 * Lists live TV channels for one subcategory in a two-column grid, with a banner ad and an
 * interstitial ad. Setup runs only when the launching intent carries a subcategory. In that case
 * the dialog, API client and ads are created first, then the adapter is built around a shared list
 * and the interstitial, and getTv fills that list. The interstitial is reloaded after each
 * dismissal and on every resume except the first.
 */
package com.torlarex.hdsport.activities

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener
import com.kaopiz.kprogresshud.KProgressHUD
import com.torlarex.hdsport.R
import com.torlarex.hdsport.newDialog
import com.torlarex.hdsport.retrofit
import com.torlarex.hdsport.setupToolbar
import com.torlarex.hdsport.showMsg
import com.torlarex.hdsport.adapters.TvAdapter
import com.torlarex.hdsport.api.Api
import com.torlarex.hdsport.databinding.ActivityTvMainBinding
import com.torlarex.hdsport.models.Subcategory
import com.torlarex.hdsport.models.Tv
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TvMainActivity : AppCompatActivity() {
    private lateinit var binding: ActivityTvMainBinding
    private lateinit var api: Api
    private lateinit var dialog: KProgressHUD
    private lateinit var subcategory: Subcategory
    private lateinit var tvItems: MutableList<Tv>
    private lateinit var tvAdapter: TvAdapter
    private lateinit var adView: AdView
    private lateinit var interstitialAd: InterstitialAd
    /**
     * This flag is false during the first onResume after creation, so init's own ad load is not
     * repeated at that point.
     */
    private var firstTimeLoaded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTvMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        this.setupToolbar("Live TV")
        init()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home)
            onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // The first resume only records the state; a return from another screen (for example,
        // after opening a channel) triggers a fresh interstitial load.
        if (firstTimeLoaded)
            initInterstitialAds()
        // The flag becomes true only when init found the extra, so a screen without a subcategory
        // never touches the ad.
        firstTimeLoaded = ::interstitialAd.isInitialized
    }

    override fun onDestroy() {
        // Both ads are created together in initAds, so one check is enough to cover releasing both
        // of them.
        if (::interstitialAd.isInitialized) {
            adView.destroy()
            interstitialAd.destroy()
        }
        super.onDestroy()
    }

    private fun init() {
        // If this extra is absent, init does nothing, and the other late-initialized fields remain
        // unset.
        val sub = intent.getParcelableExtra<Subcategory>("SubCat")
        if (sub != null) {
            subcategory = sub

            supportActionBar?.title = subcategory.subcategory

            dialog = newDialog(this)
            api = retrofit().create(Api::class.java)

            // For Ads
            initAds()
            // This depends on initAds having already assigned interstitialAd.
            initInterstitialAds()

            binding.tvMainRecyclerView.layoutManager = GridLayoutManager(this, 2)
            // Item changes do not resize the RecyclerView itself, so it can skip re-measuring its
            // own bounds when the data changes.
            binding.tvMainRecyclerView.setHasFixedSize(true)
            tvItems = mutableListOf()
            // The adapter receives the interstitial and the same list that getTv later refills.
            tvAdapter = TvAdapter(this, interstitialAd, tvItems)
            binding.tvMainRecyclerView.adapter = tvAdapter

            getTv()
        }
    }

    private fun getTv() {
        dialog.show()
        api.getLiveTv(subcategory.id).enqueue(object : Callback<List<Tv>> {
            override fun onResponse(call: Call<List<Tv>>, response: Response<List<Tv>>) {
                dialog.dismiss()
                if (response.isSuccessful) {
                    val data = response.body()
                    // A null or empty body keeps the current items and only shows a message.
                    if (data.isNullOrEmpty()) {
                        showMsg(this@TvMainActivity, "No Tv Found")
                    } else {
                        // The list is replaced in place, because the adapter keeps its reference;
                        // for example, 5 channels returned give 5 cells in 3 rows.
                        tvItems.clear()
                        tvItems.addAll(response.body()!!)
                        tvAdapter.notifyDataSetChanged()
                    }
                } else {
                    showMsg(this@TvMainActivity, "Failed")
                }
            }

            // This handles network or conversion errors, and it dismisses the dialog just as
            // onResponse does.
            override fun onFailure(call: Call<List<Tv>>, t: Throwable) {
                dialog.dismiss()
                showMsg(this@TvMainActivity, "Failed")
            }
        })
    }

    private fun initAds() {
        adView = AdView(this, getString(R.string.fb_banner_ad_id), AdSize.BANNER_HEIGHT_50)
        binding.tvMainBannerAdContainer.addView(adView)
        adView.loadAd()

        // The interstitial is constructed without loading; initInterstitialAds performs each load.
        interstitialAd = InterstitialAd(this, getString(R.string.fb_interstitial_ad_id))
    }

    private fun initInterstitialAds() {
        val listener: InterstitialAdListener = object : InterstitialAdListener {
            override fun onInterstitialDisplayed(ad: Ad?) {}
            override fun onInterstitialDismissed(ad: Ad?) {
                // A new ad is loaded after each dismissal, so one can be available for the next
                // display.
                initInterstitialAds()
            }

            // Errors and the other events are ignored, and a failed load is retried only on the
            // next dismissal or resume.
            override fun onError(ad: Ad?, adError: AdError?) {}
            override fun onAdLoaded(ad: Ad?) {}
            override fun onAdClicked(ad: Ad?) {}
            override fun onLoggingImpression(ad: Ad?) {}
        }
        interstitialAd.loadAd(
            interstitialAd.buildLoadAdConfig()
                .withAdListener(listener)
                .build()
        )
    }
}
