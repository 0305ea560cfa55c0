// Stand-in for the YouTube Android Player API's player interface (YouTube's own service), with only
// the members this app calls.
package com.google.android.youtube.player;

public interface YouTubePlayer {
  void loadVideo(String videoId);

  void play();

  void setFullscreen(boolean fullscreen);

  void setOnFullscreenListener(OnFullscreenListener listener);

  void setPlayerStateChangeListener(PlayerStateChangeListener listener);

  /**
   * Empty in this stub, unlike the YouTube Android Player API's Provider, which declares
   * initialize.
   */
  interface Provider {
  }

  enum ErrorReason {
    NOT_PLAYABLE,
    NETWORK_ERROR
  }

  interface OnInitializedListener {
    void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

    void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
  }

  interface OnFullscreenListener {
    void onFullscreen(boolean fullscreen);
  }

  interface PlayerStateChangeListener {
    void onLoading();

    void onLoaded(String videoId);

    void onAdStarted();

    void onVideoStarted();

    void onVideoEnded();

    void onError(ErrorReason reason);
  }
}
