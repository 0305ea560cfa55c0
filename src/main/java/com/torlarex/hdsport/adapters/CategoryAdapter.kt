/*
 * Shows each Category as a gradient-styled title row and turns a tap into either an interstitial
 * ad or navigation chosen by the item's type and ssc codes. onBindViewHolder sets the text and
 * background, then installs a click listener that first checks the ad timestamp. Only when no ad
 * is shown does the listener route to a TV subcategory screen, a sports screen, a video list or an
 * external URL. lastAdShowTime is a top-level variable that SubcategoryAdapter also reads and
 * writes, so an ad shown from either list delays the next one in both.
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
import com.torlarex.hdsport.activities.SportsMainActivity
import com.torlarex.hdsport.activities.TvSubcategoryActivity
import com.torlarex.hdsport.activities.VideosActivity
import com.torlarex.hdsport.models.Category

class CategoryAdapter(private val context: Activity,private val interstitialAd: InterstitialAd,private var categories: List<Category>) :
    RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {

    class CategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: AppCompatTextView = view.findViewById(R.id.liCategoryTitle)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_item_category, parent, false)
        return CategoryViewHolder(view)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.title.text = categories[position].category
        setGradientDrawable(holder.title)
        holder.title.setOnClickListener {
            // An interstitial is shown at most once every two minutes; that click only shows the ad
            if (System.currentTimeMillis() - lastAdShowTime >= AD_SHOW_TIME_INTERVAL && interstitialAd.isAdLoaded) {
                interstitialAd.show()
                lastAdShowTime = System.currentTimeMillis()
            } else {
                // Type 1 opens the TV subcategory screen and type 2 branches further on ssc; any
                // other type makes the click do nothing.
                when (categories[position].type) {
                    1 -> {
                        val intent = Intent(context, TvSubcategoryActivity::class.java)
                        // The whole Category object goes into the extra, so Category must be
                        // Serializable or Parcelable for putExtra to accept it.
                        intent.putExtra("Cat", categories[position])
                        context.startActivity(intent)
                    }
                    2 -> {
                        when (categories[position].ssc) {
                            2 -> {
                                val url = categories[position].url
                                // A null or blank url turns the click into a no-op, and the
                                // non-null assertion on the next line relies on this check.
                                if (!url.isNullOrBlank()) {
                                    openUrl(context,categories[position].url!!)
                                }
                            }
                            3 -> {
                                val intent = Intent(context, VideosActivity::class.java)
                                // FromCat is true here with the item under Cat, whereas
                                // SubcategoryAdapter sends false with the item under SubCat.
                                intent.putExtra("FromCat", true)
                                intent.putExtra("Cat", categories[position])
                                context.startActivity(intent)
                            }
                            else -> {
                                // Any ssc other than 2 or 3, including unexpected codes, falls
                                // through to the sports screen.
                                val intent = Intent(context, SportsMainActivity::class.java)
                                intent.putExtra("Cat", categories[position])
                                context.startActivity(intent)
                            }
                        }
                    }
                }

            }
        }
    }

    override fun getItemCount() = categories.size
}
