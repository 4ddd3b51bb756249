// Stand-in for ExoPlayer 2: a source of media windows.
package com.google.android.exoplayer2.source;

public interface MediaSource {
}
