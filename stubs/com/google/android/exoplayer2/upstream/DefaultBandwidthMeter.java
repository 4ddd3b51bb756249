// Stand-in for ExoPlayer 2: bandwidth meter (measures nothing here).
package com.google.android.exoplayer2.upstream;

public final class DefaultBandwidthMeter {
}
