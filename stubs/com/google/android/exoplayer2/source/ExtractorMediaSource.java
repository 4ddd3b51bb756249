// Stand-in for ExoPlayer 2: one window, a URI loaded through an OkHttp data source factory.
package com.google.android.exoplayer2.source;

import android.net.Uri;
import android.os.Handler;
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSourceFactory;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;

public final class ExtractorMediaSource implements MediaSource {
    /** Read by the player. */
    public final Uri uri;
    public final OkHttpDataSourceFactory dataSourceFactory;

    public ExtractorMediaSource(Uri uri, OkHttpDataSourceFactory dataSourceFactory,
            DefaultExtractorsFactory extractorsFactory, Handler eventHandler, Object eventListener) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
    }
}
