/*
 * Shows the subcategories of the category passed in the "Cat" intent extra as a RecyclerView list,
 * fetched over Retrofit, with a banner ad and an interstitial ad. onCreate inflates the layout and
 * calls init, which reads the category, creates the progress dialog and Api, builds both ads,
 * wires the adapter to the shared subcategories list and interstitial, then starts the request.
 * The asynchronous callback replaces the list contents and notifies the adapter, or shows a
 * message for empty, unsuccessful or failed responses. onResume reloads the interstitial when the
 * screen is returned to, and onDestroy releases both ads.
 */
package com.torlarex.hdsport.activities

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener
import com.kaopiz.kprogresshud.KProgressHUD
import com.torlarex.hdsport.R
import com.torlarex.hdsport.adapters.SubcategoryAdapter
import com.torlarex.hdsport.api.Api
import com.torlarex.hdsport.databinding.ActivityTvSubcategoryBinding
import com.torlarex.hdsport.models.Category
import com.torlarex.hdsport.models.Subcategory
import com.torlarex.hdsport.newDialog
import com.torlarex.hdsport.retrofit
import com.torlarex.hdsport.setupToolbar
import com.torlarex.hdsport.showMsg
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TvSubcategoryActivity : AppCompatActivity() {
    /**
     * Backing list owned here and handed to the adapter; it is changed in place, so the adapter
     * sees each update once notifyDataSetChanged is called.
     */
    private val subcategories: MutableList<Subcategory> = mutableListOf()
    private lateinit var subcategoryAdapter: SubcategoryAdapter
    private lateinit var api: Api
    private lateinit var dialog: KProgressHUD
    private lateinit var category: Category
    private lateinit var binding: ActivityTvSubcategoryBinding

    private lateinit var adView: AdView
    private lateinit var interstitialAd: InterstitialAd
    /**
     * Stays false until the first onResume, which runs after init() in onCreate.
     */
    private var firstTimeLoaded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTvSubcategoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        this.setupToolbar("Subcategory")
        init()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow is routed to the same handling as the back button.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // init() already loaded the interstitial, so firstTimeLoaded skips the first resume and
        // only later resumes load it again.
        if (firstTimeLoaded) {
            initInterstitialAds()
        }
        firstTimeLoaded = true
    }

    override fun onDestroy() {
        // Releases the banner and the interstitial that initAds() created, before the superclass
        // teardown.
        adView.destroy()
        interstitialAd.destroy()
        super.onDestroy()
    }

    private fun init() {
        // When the extra is present, the category is kept for the request and its name replaces
        // the toolbar title.
        val cat = intent.getParcelableExtra<Category>("Cat")
        if (cat != null) {
            category = cat
            supportActionBar?.title = category.category
        }
        dialog = newDialog(this)
        api = retrofit().create(Api::class.java)
        // initAds must run before initInterstitialAds, because it constructs the interstitial that
        // initInterstitialAds calls loadAd on.
        initAds()
        initInterstitialAds()
        binding.tvSubcatRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.tvSubcatRecyclerView.setHasFixedSize(true)

        // The adapter receives the interstitial built by initAds(); later loads reuse that same
        // instance.
        subcategoryAdapter = SubcategoryAdapter(this, interstitialAd, subcategories)
        binding.tvSubcatRecyclerView.adapter = subcategoryAdapter
        getSubCategory()
    }

    private fun getSubCategory() {
        // The dialog is shown before enqueue and dismissed on both callback paths, each guarded by
        // isShowing.
        dialog.show()
        api.getSubcategory(category.id).enqueue(object : Callback<List<Subcategory>> {
            override fun onResponse(call: Call<List<Subcategory>>, response: Response<List<Subcategory>>) {
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
                if (response.isSuccessful) {
                    // A successful response whose body is null or empty leaves the current list
                    // untouched and only shows a message.
                    if (response.body().isNullOrEmpty()) {
                        showMsg(this@TvSubcategoryActivity, "No Subcategory Found")
                    } else {
                        // Clearing before addAll replaces the contents instead of appending, so
                        // repeated calls do not duplicate entries.
                        subcategories.clear()
                        subcategories.addAll(response.body()!!)
                        subcategoryAdapter.notifyDataSetChanged()
                    }
                } else {
                    showMsg(this@TvSubcategoryActivity, "Failed To Show Subcategory")
                }
            }

            // Runs when no response arrived at all, for example on a network error, and shows the
            // same message as an unsuccessful response.
            override fun onFailure(call: Call<List<Subcategory>>, t: Throwable) {
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
                showMsg(this@TvSubcategoryActivity, "Failed To Show Subcategory")
            }
        })
    }

    private fun initAds() {
        adView = AdView(this, getString(R.string.fb_banner_ad_id), AdSize.BANNER_HEIGHT_50)
        binding.tvSubcatBannerAdContainer.addView(adView)
        adView.loadAd()

        // Only constructs the interstitial; loading happens in initInterstitialAds.
        interstitialAd = InterstitialAd(this, getString(R.string.fb_interstitial_ad_id))
    }

    private fun initInterstitialAds() {
        // Each call starts a new load on the same instance; every listener callback is empty, so
        // load results and errors are not acted on here.
        interstitialAd.loadAd(
            interstitialAd.buildLoadAdConfig()
                .withAdListener(object : InterstitialAdListener {
                    override fun onInterstitialDisplayed(ad: Ad?) {}
                    override fun onInterstitialDismissed(ad: Ad?) {}
                    override fun onError(ad: Ad?, adError: AdError?) {}
                    override fun onAdLoaded(ad: Ad?) {}
                    override fun onAdClicked(ad: Ad?) {}
                    override fun onLoggingImpression(ad: Ad?) {}
                })
                .build()
        )
    }
}
