// Stand-in for ExoPlayer 2: a playback failure; the load error is its cause.
package com.google.android.exoplayer2;

public final class ExoPlaybackException extends Exception {
    ExoPlaybackException(Throwable cause) {
        super(cause);
    }
}
