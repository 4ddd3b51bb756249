// Stand-in for ExoPlayer 2: the player; loads each window's URI over OkHttp, decodes nothing.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class SimpleExoPlayer implements ExoPlayer {
    private static final int STATE = 0, PLAYING = 1, TRACKS = 2, ERROR = 3;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<EventListener> listeners = new ArrayList<>();
    private final List<ExtractorMediaSource> windows = new ArrayList<>();
    private boolean playWhenReady, released;
    private int state = STATE_IDLE, window, loadId;

    SimpleExoPlayer() {}

    @Override public void addListener(EventListener listener) { listeners.add(listener); }
    @Override public void removeListener(EventListener listener) { listeners.remove(listener); }
    @Override public boolean getPlayWhenReady() { return playWhenReady; }
    @Override public void setPlayWhenReady(boolean playWhenReady) { update(playWhenReady, state); }
    @Override public int getPlaybackState() { return state; }
    @Override public int getCurrentWindowIndex() { return window; }
    /**
     * Only stops later events; a load in flight is not cancelled, unlike ExoPlayer, whose release
     * frees the player's resources.
     */
    @Override public void release() { released = true; }

    @Override
    public void prepare(MediaSource mediaSource) {
        windows.clear();
        add(mediaSource);
        seekTo(0, 0);
    }

    @Override
    public void seekTo(int windowIndex, long positionMs) {
        window = windowIndex;
        if (windows.isEmpty()) return;
        final int id = ++loadId;
        update(playWhenReady, STATE_BUFFERING);
        ExtractorMediaSource w = windows.get(window);
        try {
            // Only fetches the URI to learn whether it loads, then closes the response; nothing is
            // decoded or played, and positionMs is ignored, unlike ExoPlayer, which streams the
            // media and seeks.
            w.dataSourceFactory.client.newCall(new Request.Builder().url(w.uri.toString())
                    .header("User-Agent", w.dataSourceFactory.userAgent).build()).enqueue(new Callback() {
                @Override public void onFailure(Call call, IOException e) { finish(id, e); }
                @Override public void onResponse(Call call, Response response) {
                    response.close();
                    finish(id, response.isSuccessful() ? null : new IOException("HTTP " + response.code()));
                }
            });
        } catch (IllegalArgumentException e) {
            finish(id, e);
        }
    }

    private void add(MediaSource source) {
        if (source instanceof ConcatenatingMediaSource) {
            for (MediaSource s : ((ConcatenatingMediaSource) source).sources) add(s);
        } else {
            windows.add((ExtractorMediaSource) source);
        }
    }

    /** Drops the outcome of a superseded load. */
    private void finish(final int id, final Exception error) {
        handler.post(new Runnable() {
            @Override public void run() {
                if (released || id != loadId) return;
                if (error == null) {
                    // A successful HTTP response alone gives READY, tracks are always reported
                    // empty, and the ended state is never reached, unlike ExoPlayer.
                    update(playWhenReady, STATE_READY);
                    post(TRACKS, false, 0, null);
                } else {
                    update(playWhenReady, STATE_IDLE);
                    post(ERROR, false, 0, new ExoPlaybackException(error));
                }
            }
        });
    }

    private void update(boolean newPlayWhenReady, int newState) {
        if (newPlayWhenReady == playWhenReady && newState == state) return;
        boolean wasPlaying = playWhenReady && state == STATE_READY;
        playWhenReady = newPlayWhenReady;
        state = newState;
        post(STATE, playWhenReady, state, null);
        if (wasPlaying != (playWhenReady && state == STATE_READY)) post(PLAYING, !wasPlaying, 0, null);
    }

    private void post(final int what, final boolean flag, final int st, final ExoPlaybackException e) {
        handler.post(new Runnable() {
            @Override public void run() {
                if (released) return;
                for (EventListener l : new ArrayList<>(listeners)) {
                    if (what == STATE) l.onPlayerStateChanged(flag, st);
                    else if (what == PLAYING) l.onIsPlayingChanged(flag);
                    else if (what == TRACKS) l.onTracksChanged(TrackGroupArray.EMPTY, new TrackSelectionArray());
                    else l.onPlayerError(e);
                }
            }
        });
    }
}
