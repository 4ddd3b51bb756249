// Stand-in for the YouTube Android Player API: base activity of player screens, a plain Activity.
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
