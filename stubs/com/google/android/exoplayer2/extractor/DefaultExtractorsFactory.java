// Stand-in for ExoPlayer 2: container extractors (decoding is the device's part; nothing here).
package com.google.android.exoplayer2.extractor;

public final class DefaultExtractorsFactory {
}
