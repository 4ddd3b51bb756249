// Stand-in for ExoPlayer 2: track selections (always empty here).
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionArray {
}
