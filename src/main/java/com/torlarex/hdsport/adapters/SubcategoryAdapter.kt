/*
 * Lists Subcategory titles with the same row layout and gradient styling as CategoryAdapter and
 * routes a tap on the ssc code alone. Each click first tries the interstitial throttle through the
 * top-level lastAdShowTime, which CategoryAdapter also updates, so an ad shown in one list resets
 * the wait for both. If no ad is shown, ssc 2 opens the item's url, ssc 3 opens the video list,
 * and any other value opens the TV screen.
 */
package com.torlarex.hdsport.adapters

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.facebook.ads.InterstitialAd
import com.torlarex.hdsport.AD_SHOW_TIME_INTERVAL
import com.torlarex.hdsport.lastAdShowTime
import com.torlarex.hdsport.R
import com.torlarex.hdsport.openUrl
import com.torlarex.hdsport.setGradientDrawable
import com.torlarex.hdsport.activities.TvMainActivity
import com.torlarex.hdsport.activities.VideosActivity
import com.torlarex.hdsport.models.Subcategory

class SubcategoryAdapter(private val context: Activity,private val interstitialAd: InterstitialAd,private var subcategories: List<Subcategory>) :
    RecyclerView.Adapter<SubcategoryAdapter.SubcategoryViewHolder>() {

    class SubcategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The liCategoryTitle id is reused because the row is inflated from the same
         * layout_item_category that categories use.
         */
        val title: AppCompatTextView = view.findViewById(R.id.liCategoryTitle)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubcategoryViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_item_category, parent, false)
        return SubcategoryViewHolder(view)
    }

    override fun onBindViewHolder(holder: SubcategoryViewHolder, position: Int) {
        holder.title.text = subcategories[position].subcategory
        setGradientDrawable(holder.title)
        holder.title.setOnClickListener {
            // An interstitial is shown at most once every two minutes; that click only shows the ad
            if (System.currentTimeMillis() - lastAdShowTime >= AD_SHOW_TIME_INTERVAL && interstitialAd.isAdLoaded) {
                interstitialAd.show()
                lastAdShowTime = System.currentTimeMillis()
            } else {
                when (subcategories[position].ssc) {
                    2 -> {
                        val url = subcategories[position].url
                        // A null or blank url makes the click do nothing, and this check is what
                        // the non-null assertion on the next line relies on.
                        if (!url.isNullOrBlank()) {
                            openUrl(context, subcategories[position].url!!)
                        }
                    }
                    3 -> {
                        val intent = Intent(context, VideosActivity::class.java)
                        // FromCat is false and the item goes under SubCat, the reverse of the
                        // CategoryAdapter path, and Subcategory must be Serializable or Parcelable
                        // for putExtra.
                        intent.putExtra("FromCat", false)
                        intent.putExtra("SubCat", subcategories[position])
                        context.startActivity(intent)
                    }
                    else -> {
                        val intent = Intent(context, TvMainActivity::class.java)
                        intent.putExtra("SubCat", subcategories[position])
                        context.startActivity(intent)
                    }
                }
            }
        }
    }

    override fun getItemCount() = subcategories.size
}
