// Stand-in for the YouTube Android Player API's player view: YouTube's service can't be had here,
// so it plays nothing and shows, as text on a solid background, which video id it plays. Like the
// real player it reports loading later on the main thread; a tap toggles fullscreen, as the
// player's fullscreen button does.
package com.google.android.youtube.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class YouTubePlayerView extends TextView implements YouTubePlayer.Provider {
  public YouTubePlayerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setBackgroundColor(Color.BLACK);
    setTextColor(Color.WHITE);
    setGravity(Gravity.CENTER);
  }

  /**
   * The key is ignored and success is reported at once, inside this call; the library connects to
   * the YouTube service first.
   */
  public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
    Player player = new Player();
    setOnClickListener(v -> player.setFullscreen(!player.fullscreen));
    listener.onInitializationSuccess(this, player, false);
  }

  private class Player implements YouTubePlayer {
    private String videoId;
    private boolean fullscreen;
    private OnFullscreenListener fullscreenListener;
    private PlayerStateChangeListener stateListener;

    @Override
    public void loadVideo(String videoId) {
      this.videoId = videoId;
      setText("Loading " + videoId);
      post(() -> {
        if (stateListener != null) {
          stateListener.onLoading();
          stateListener.onLoaded(videoId);
        }
      });
    }

    @Override
    public void play() {
      setText("Playing " + videoId);
      if (stateListener != null) {
        stateListener.onVideoStarted();
      }
    }

    @Override
    public void setFullscreen(boolean fullscreen) {
      this.fullscreen = fullscreen;
      if (fullscreenListener != null) {
        fullscreenListener.onFullscreen(fullscreen);
      }
    }

    @Override
    public void setOnFullscreenListener(OnFullscreenListener listener) {
      fullscreenListener = listener;
    }

    @Override
    public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
      stateListener = listener;
    }
  }
}
