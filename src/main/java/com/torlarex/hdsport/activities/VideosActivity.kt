/*
 * Shows the videos of either a category or a subcategory passed in the launching intent, with a
 * banner ad and an interstitial ad. onCreate inflates the layout and calls init. init reads the
 * intent, builds the progress dialog, the API client and both ads, and wires the RecyclerView to a
 * VideoAdapter over the shared videos list. It then fetches one of the two video lists. Each fetch
 * shows the dialog and enqueues a Retrofit call; on success it replaces the list contents and
 * refreshes the adapter. The same InterstitialAd object goes to the adapter and is reloaded on
 * later resumes and after each dismissal.
 */
package com.torlarex.hdsport.activities

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener
import com.kaopiz.kprogresshud.KProgressHUD
import com.torlarex.hdsport.R
import com.torlarex.hdsport.adapters.VideoAdapter
import com.torlarex.hdsport.api.Api
import com.torlarex.hdsport.databinding.ActivityVideosBinding
import com.torlarex.hdsport.models.Category
import com.torlarex.hdsport.models.Subcategory
import com.torlarex.hdsport.models.Video
import com.torlarex.hdsport.newDialog
import com.torlarex.hdsport.retrofit
import com.torlarex.hdsport.setupToolbar
import com.torlarex.hdsport.showMsg
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VideosActivity : AppCompatActivity() {
    private lateinit var binding: ActivityVideosBinding

    /**
     * Set from the "FromCat" extra and picks whether category or subcategory is read, used as the
     * title and fetched. Only one of the two gets intent data; the other keeps its default
     * instance.
     */
    private var fromCat = false
    private var category = Category()
    private var subcategory = Subcategory()

    private lateinit var api: Api
    private lateinit var dialog: KProgressHUD
    private lateinit var adView: AdView
    private lateinit var interstitialAd: InterstitialAd

    /**
     * The adapter receives this same list object, so fetches change it in place and never reassign
     * it.
     */
    private var videos: MutableList<Video> = ArrayList()
    private lateinit var videoAdapter: VideoAdapter

    /**
     * Stays false until the first onResume, which runs after onCreate.
     */
    private var firstTimeLoaded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideosBinding.inflate(layoutInflater)
        setContentView(binding.root)
        this.setupToolbar("Videos")

        init()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow acts like the back button, and the item is still passed on to the
        // superclass.
        if (item.itemId == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()

        if (firstTimeLoaded) {
            initInterstitialAds()
        }
        firstTimeLoaded = true
    }

    override fun onDestroy() {
        // Both ads are created in init, so they exist here as long as onCreate completed.
        adView.destroy()
        interstitialAd.destroy()
        super.onDestroy()
    }

    private fun init() {
        fromCat = intent.getBooleanExtra("FromCat", false)
        if (fromCat) {
            // If the extra is missing, the default Category stays and the toolbar keeps the
            // "Videos" title set in onCreate.
            intent.getParcelableExtra<Category>("Cat")?.also {
                category = it
                supportActionBar?.title = category.category
            }
        } else {
            intent.getParcelableExtra<Subcategory>("SubCat")?.also {
                subcategory = it
                supportActionBar?.title = subcategory.subcategory
            }
        }
        dialog = newDialog(this)
        api = retrofit().create(Api::class.java)
        initAds()
        // The ad is loaded here and firstTimeLoaded is set only by the first onResume, so that
        // resume does not load it a second time; later resumes reload it each time.
        initInterstitialAds()

        val layoutManager = LinearLayoutManager(this)
        binding.videosRecyclerView.layoutManager = layoutManager
        binding.videosRecyclerView.addItemDecoration(
            DividerItemDecoration(
                this,
                layoutManager.orientation
            )
        )
        binding.videosRecyclerView.setHasFixedSize(true)
        // interstitialAd must already exist here, and initAds creates it. The adapter gets the
        // same instance that is reloaded later.
        videoAdapter = VideoAdapter(this, interstitialAd, videos)
        binding.videosRecyclerView.adapter = videoAdapter

        // One request is sent each time the activity is created.
        if (fromCat) getCatVideo()
        else getSubCatVideo()
    }

    private fun getCatVideo() {
        dialog.show()
        api.getCatVideo(category.id).enqueue(object : Callback<List<Video>> {
            override fun onResponse(call: Call<List<Video>>, response: Response<List<Video>>) {
                dialog.dismiss()
                if (response.isSuccessful) {
                    // A null or empty body leaves the list unchanged and only shows a message. On
                    // this first fetch the list is still empty.
                    if (response.body().isNullOrEmpty()) showMsg(this@VideosActivity, "No Video Found")
                    else {
                        // The list is cleared before adding, so a response replaces the items
                        // instead of appending duplicates.
                        videos.clear()
                        videos.addAll(response.body()!!)
                        videoAdapter.notifyDataSetChanged()
                    }
                } else showMsg(this@VideosActivity, "Failed")
            }

            override fun onFailure(call: Call<List<Video>>, t: Throwable) {
                dialog.dismiss()
                showMsg(this@VideosActivity, "Failed")
            }
        })
    }

    private fun getSubCatVideo() {
        dialog.show()
        // Handled the same way as getCatVideo; only the endpoint and the id differ.
        api.getSubcatVideo(subcategory.id).enqueue(object : Callback<List<Video>> {
            override fun onResponse(call: Call<List<Video>>, response: Response<List<Video>>) {
                dialog.dismiss()
                if (response.isSuccessful) {
                    if (response.body().isNullOrEmpty()) showMsg(this@VideosActivity, "No Video Found")
                    else {
                        videos.clear()
                        videos.addAll(response.body()!!)
                        videoAdapter.notifyDataSetChanged()
                    }
                } else showMsg(this@VideosActivity, "Failed")
            }

            override fun onFailure(call: Call<List<Video>>, t: Throwable) {
                dialog.dismiss()
                showMsg(this@VideosActivity, "Failed")
            }
        })
    }

    private fun initAds() {
        // The banner is added to its container before loading, so it shows in the layout once it
        // is filled.
        adView = AdView(this, getString(R.string.fb_banner_ad_id), AdSize.BANNER_HEIGHT_50)
        binding.videosBannerAdContainer.addView(adView)
        adView.loadAd()

        // The ad is only constructed here. initInterstitialAds loads it and needs this object to
        // exist first.
        interstitialAd = InterstitialAd(this, getString(R.string.fb_interstitial_ad_id))
    }

    private fun initInterstitialAds() {
        // Each call builds a new load config with a new listener and starts a new load on the same
        // ad object.
        interstitialAd.loadAd(
            interstitialAd
                .buildLoadAdConfig()
                .withAdListener(object : InterstitialAdListener {
                    // Load success and errors are ignored. After an error the ad stays unloaded
                    // until a later onResume starts another load.
                    override fun onAdLoaded(ad: Ad?) {

                    }

                    override fun onError(ad: Ad?, adError: AdError?) {

                    }

                    // Load the next interstitial once the current one is closed
                    override fun onInterstitialDismissed(ad: Ad?) {
                        initInterstitialAds()
                    }

                    override fun onInterstitialDisplayed(ad: Ad?) {

                    }

                    override fun onAdClicked(ad: Ad?) {

                    }

                    override fun onLoggingImpression(ad: Ad?) {

                    }

                })
                .build()
        )
    }
}
