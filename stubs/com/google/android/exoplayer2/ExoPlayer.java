// Stand-in for ExoPlayer 2: a player that takes a media source and can be released.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.MediaSource;

public interface ExoPlayer extends Player {
    void prepare(MediaSource mediaSource);
    void release();
}
