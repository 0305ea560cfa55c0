// Stand-in for the YouTube Android Player API's base activity; the player itself is YouTube's
// service and can't be had here, so this is a plain Activity.
package com.google.android.youtube.player;

import android.app.Activity;

/**
 * Empty, unlike the library's, which manages its player views' lifecycle.
 */
public class YouTubeBaseActivity extends Activity {
}
