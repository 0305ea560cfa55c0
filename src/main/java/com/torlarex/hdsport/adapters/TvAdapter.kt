/*
 * Shows each Tv channel as a Base64-decoded logo. On tap it shows a loaded interstitial without
 * any time throttle, then opens the video player with the channel's url under the key id. It
 * mirrors SportsAdapter and differs only in model type and row layout.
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
import com.torlarex.hdsport.models.Tv

class TvAdapter(private val context: Context,private val interstitialAd: InterstitialAd,private val tvItems: List<Tv>) :
    RecyclerView.Adapter<TvAdapter.TvViewHolder>() {

    class TvViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val rootView: LinearLayout = view.findViewById(R.id.tvItemRoot)
        val tvLogo: AppCompatImageView = view.findViewById(R.id.tvItemLogo)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TvViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_tv_item, parent, false)
        return TvViewHolder(view)
    }

    override fun onBindViewHolder(holder: TvViewHolder, position: Int) {
        // Decoding happens on each bind, so a recycled row decodes its logo again; invalid Base64
        // makes decode throw, and undecodable bytes give a null bitmap that leaves the view blank.
        val decodedBytes: ByteArray = Base64.decode(tvItems[position].logo, Base64.DEFAULT)
        val decodedBitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
        holder.tvLogo.setImageBitmap(decodedBitmap)
        // The whole row, not just the logo, is the click target.
        holder.rootView.setOnClickListener{
            if(interstitialAd.isAdLoaded){
                interstitialAd.show()
            }
            // The player opens right after the ad call on the same tap, regardless of whether an
            // ad was shown.
            val intent = Intent(context, VideoPlayActivity::class.java)
            intent.putExtra("id",tvItems[position].url)
            context.startActivity(intent)
        }
    }

    override fun getItemCount() = tvItems.size
}
