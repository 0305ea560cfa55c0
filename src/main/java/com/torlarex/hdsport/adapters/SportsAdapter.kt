/*
 * Displays each Sports item as a logo decoded from a Base64 string. On tap it shows an
 * interstitial if one is loaded, then opens the video player with the item's url. Unlike the
 * category adapters it applies no time throttle and never touches lastAdShowTime, so a loaded ad
 * is shown on every tap.
 */
package com.torlarex.hdsport.adapters

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.facebook.ads.InterstitialAd
import com.torlarex.hdsport.R
import com.torlarex.hdsport.activities.VideoPlayActivity
import com.torlarex.hdsport.models.Sports

class SportsAdapter(private val context: Context, private val interstitialAd: InterstitialAd, private val sportsItem: List<Sports>) :
    RecyclerView.Adapter<SportsAdapter.SportsViewHolder>() {

    class SportsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val rootView: LinearLayout = view.findViewById(R.id.sportsItemRoot)
        val logo: AppCompatImageView = view.findViewById(R.id.sportsItemLogo)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SportsViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_sports_item, parent, false)
        return SportsViewHolder(view)
    }

    override fun onBindViewHolder(holder: SportsViewHolder, position: Int) {
        // The logo is decoded on every bind on the main thread; a string that is not valid Base64
        // makes decode throw, and bytes that are not an image give a null bitmap, which clears the
        // image view.
        val decodedBytes: ByteArray = Base64.decode(sportsItem[position].logo, Base64.DEFAULT)
        val decodedBitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
        holder.logo.setImageBitmap(decodedBitmap)
        holder.rootView.setOnClickListener{
            if(interstitialAd.isAdLoaded){
                interstitialAd.show()
            }
            // The player is started whether or not an ad was shown, so the ad and the player both
            // launch from the same tap.
            val intent = Intent(context, VideoPlayActivity::class.java)
            // The url travels under the key id.
            intent.putExtra("id",sportsItem[position].url)
            context.startActivity(intent)
        }
    }

    override fun getItemCount() = sportsItem.size
}
