// Stand-in for ExoPlayer 2: plays its sources' windows one after another.
package com.google.android.exoplayer2.source;

public final class ConcatenatingMediaSource implements MediaSource {
    /** Read by the player, which flattens them in order. */
    public final MediaSource[] sources;

    public ConcatenatingMediaSource(MediaSource... sources) {
        this.sources = sources;
    }
}
