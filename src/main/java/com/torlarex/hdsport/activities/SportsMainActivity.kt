/*
 * Shows the sports of one category in a two-column grid, with a banner ad and an interstitial ad.
 * onCreate sets up the layout and toolbar, then init reads the category from the launching intent
 * and, only when it is present, builds the progress dialog, API client, ads and adapter before
 * starting the fetch. getSports fills the list that the adapter shares and then refreshes the
 * grid. The interstitial is reloaded after each dismissal and on later resumes. If the extra is
 * missing, the late-initialized fields stay unset, so onDestroy checks before it releases the ads.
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
import com.torlarex.hdsport.adapters.SportsAdapter
import com.torlarex.hdsport.api.Api
import com.torlarex.hdsport.databinding.ActivitySportsMainBinding
import com.torlarex.hdsport.models.Category
import com.torlarex.hdsport.models.Sports
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SportsMainActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySportsMainBinding
    private lateinit var api: Api
    private lateinit var dialog: KProgressHUD
    private lateinit var category: Category
    /**
     * The adapter holds this same list object, so getSports changes it in place rather than
     * assigning a new list.
     */
    private lateinit var sportsItem: MutableList<Sports>
    private lateinit var sportsAdapter: SportsAdapter
    private lateinit var adView: AdView
    private lateinit var interstitialAd: InterstitialAd
    private var firstTimeLoaded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySportsMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        this.setupToolbar("Live Sports")
        init()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow acts as back, but the call still falls through to super, and its
        // result is returned in either case.
        if (item.itemId == android.R.id.home)
            onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // The flag is set only by a resume after init() has created interstitialAd, so this skips
        // the first resume (init() already started a load) and never touches the ad when no "Cat"
        // extra arrived.
        if (firstTimeLoaded)
            initInterstitialAds()
        firstTimeLoaded = ::interstitialAd.isInitialized
    }

    override fun onDestroy() {
        // initAds creates adView just before interstitialAd, so checking this one field shows that
        // both ads exist.
        if (::interstitialAd.isInitialized) {
            adView.destroy()
            interstitialAd.destroy()
        }
        super.onDestroy()
    }

    private fun init() {
        // Without this extra, none of the screen's fields are set, and the screen stays empty with
        // no request made.
        val cat = intent.getParcelableExtra<Category>("Cat")
        if (cat != null) {
            category = cat

            supportActionBar?.title = category.category

            dialog = newDialog(this)
            api = retrofit().create(Api::class.java)

            // For Ads
            initAds()
            // This must follow initAds, because initAds creates the interstitialAd that this call
            // loads.
            initInterstitialAds()

            binding.sportsMainRecyclerView.layoutManager = GridLayoutManager(this, 2)
            sportsItem = mutableListOf()
            // The adapter receives the interstitial and the same list that getSports later fills.
            sportsAdapter = SportsAdapter(this, interstitialAd, sportsItem)
            binding.sportsMainRecyclerView.adapter = sportsAdapter

            getSports()
        }
    }

    private fun getSports() {
        dialog.show()
        // The request runs asynchronously, and on Android Retrofit delivers these callbacks on the
        // main thread, so the dialog and adapter can be used directly in them.
        api.getSports(category.id).enqueue(object : Callback<List<Sports>> {
            override fun onResponse(call: Call<List<Sports>>, response: Response<List<Sports>>) {
                dialog.dismiss()
                if (response.isSuccessful) {
                    val data = response.body()
                    // A null or empty body leaves the items already shown unchanged and only shows
                    // a message.
                    if (data.isNullOrEmpty()) {
                        showMsg(this@SportsMainActivity, "No Sports Found")
                    } else {
                        // Clearing and then adding replaces the contents while keeping the
                        // adapter's reference valid; for example, 3 items from the server give 3
                        // grid cells in 2 columns.
                        sportsItem.clear()
                        sportsItem.addAll(response.body()!!)
                        sportsAdapter.notifyDataSetChanged()
                    }
                } else {
                    // This branch covers an HTTP status outside 2xx, while onFailure covers
                    // network or conversion errors.
                    showMsg(this@SportsMainActivity, "Failed")
                }
            }

            override fun onFailure(call: Call<List<Sports>>, t: Throwable) {
                dialog.dismiss()
                showMsg(this@SportsMainActivity, "Failed")
            }
        })
    }

    private fun initAds() {
        adView = AdView(this, getString(R.string.fb_banner_ad_id), AdSize.BANNER_HEIGHT_50)
        binding.sportsMainBannerAdContainer.addView(adView)
        adView.loadAd()

        // The interstitial is only constructed here; its first load happens in
        // initInterstitialAds.
        interstitialAd = InterstitialAd(this, getString(R.string.fb_interstitial_ad_id))
    }

    private fun initInterstitialAds() {
        val listener: InterstitialAdListener = object : InterstitialAdListener {
            override fun onInterstitialDisplayed(ad: Ad?) {}
            override fun onInterstitialDismissed(ad: Ad?) {
                // Each dismissal starts a new load, so another ad can be ready for a later
                // display.
                initInterstitialAds()
            }

            // Load errors are ignored, and the next attempt comes from a dismissal or a later
            // resume.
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
