/*
 * Lists Video items with a remotely loaded thumbnail and a title, and opens the video player when
 * the thumbnail is tapped. Glide fetches the image asynchronously into the view. The click shows a
 * loaded interstitial every time, with no throttle, before starting the player.
 */
package com.torlarex.hdsport.adapters

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.facebook.ads.InterstitialAd
import com.torlarex.hdsport.R
import com.torlarex.hdsport.activities.VideoPlayActivity
import com.torlarex.hdsport.models.Video

class VideoAdapter(private val context: Context,private val interstitialAd: InterstitialAd,private val videos: List<Video>) :
    RecyclerView.Adapter<VideoAdapter.VideoVH>() {

    class VideoVH(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: AppCompatImageView = view.findViewById(R.id.videoThumbnail)
        val title: AppCompatTextView = view.findViewById(R.id.videoTitle)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        VideoVH(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.li_video, parent, false)
        )

    override fun onBindViewHolder(holder: VideoVH, position: Int) {
       // The video's url field serves as a YouTube video ID to build the thumbnail address, and
       // the same value is later passed to the player under id.
       Glide.with(context).load("https://img.youtube.com/vi/" + videos[position].url + "/hqdefault.jpg").into(holder.imageView)
        holder.title.text = videos[position].title
        // Only the thumbnail is clickable; tapping the title does nothing.
        holder.imageView.setOnClickListener {
            if(interstitialAd.isAdLoaded){
                interstitialAd.show()
            }
            val intent = Intent(context,VideoPlayActivity::class.java)
            intent.putExtra("id",videos[position].url)
            context.startActivity(intent)
        }
    }

    override fun getItemCount() = videos.size
}
