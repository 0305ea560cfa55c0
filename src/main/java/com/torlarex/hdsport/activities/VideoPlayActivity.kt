/*
 * Plays one YouTube video whose id arrives in the "id" intent extra, using the YouTube player API
 * with this activity as its own listener. onCreate starts player initialization only when the id
 * is present. onInitializationSuccess stores the player, loads the video and registers the
 * fullscreen and state listeners, and onLoaded then starts playback. Back leaves fullscreen first
 * and only closes the activity otherwise, using the flag that onFullscreen keeps.
 */
package com.torlarex.hdsport.activities

import android.os.Bundle
import com.google.android.youtube.player.YouTubeBaseActivity
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer
import com.torlarex.hdsport.R
import com.torlarex.hdsport.databinding.ActivityVideoPlayBinding

class VideoPlayActivity : YouTubeBaseActivity(),
    YouTubePlayer.OnInitializedListener, YouTubePlayer.OnFullscreenListener, YouTubePlayer.PlayerStateChangeListener {
    private lateinit var videoId: String
    private lateinit var ytPlayer: YouTubePlayer
    private var isFullScreen = false
    private lateinit var binding: ActivityVideoPlayBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoPlayBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val intentId = intent.getStringExtra("id")
        if (intentId != null) {
            videoId = intentId
            // The API key comes from string resources; initialization reports back through
            // onInitializationSuccess or onInitializationFailure.
            binding.playerPlayerView.initialize(getString(R.string.yt_api_key), this)
        }
    }

    override fun onBackPressed() {
        if (isFullScreen) {
            // While fullscreen, back only exits fullscreen; a second press closes the activity.
            ytPlayer.setFullscreen(false)
        } else {
            super.onBackPressed()
        }
    }

    override fun onInitializationSuccess(provider: YouTubePlayer.Provider?, player: YouTubePlayer?, wasRestored: Boolean) {
        if (player != null) {
            this.ytPlayer = player
            // videoId was set in onCreate before initialize was called, so it is available here.
            ytPlayer.loadVideo(videoId)
            ytPlayer.setOnFullscreenListener(this)
            ytPlayer.setPlayerStateChangeListener(this)
        }
    }

    override fun onInitializationFailure(provider: YouTubePlayer.Provider?, result: YouTubeInitializationResult?) {
    }

    override fun onFullscreen(isFullScreen: Boolean) {
        // Keeps the player's fullscreen state so onBackPressed can decide what back does.
        this.isFullScreen = isFullScreen
    }

    override fun onLoading() {
    }

    /**
     * ytPlayer is set before this listener is registered, but the check keeps play() from throwing
     * if it is not.
     */
    override fun onLoaded(loadedVideoId: String?) {
        if (this::ytPlayer.isInitialized) {
            ytPlayer.play()
        }
    }

    override fun onAdStarted() {
    }

    override fun onVideoStarted() {
    }

    override fun onVideoEnded() {
    }

    override fun onError(reason: YouTubePlayer.ErrorReason?) {
    }
}
