// Stand-in for ExoPlayer 2 OkHttp extension: the client and user agent that media is loaded with.
package com.google.android.exoplayer2.ext.okhttp;

import okhttp3.OkHttpClient;

public final class OkHttpDataSourceFactory {
    /** Read by the player. */
    public final OkHttpClient client;
    public final String userAgent;

    public OkHttpDataSourceFactory(OkHttpClient client, String userAgent) {
        this.client = client;
        this.userAgent = userAgent;
    }
}
