/*
 * Plays one YouTube video whose id arrives in the launching Intent's "url" extra. onCreate starts
 * player initialization with the key and records the extra. When initialization succeeds, the
 * activity registers itself for state and playback events and cues the video; on failure it shows
 * the result in a toast. The state and playback callbacks are all empty.
 */
package com.calberen.tamilsongsfreedownload.Videos;

import android.os.Bundle;
import android.widget.Toast;

import com.calberen.tamilsongsfreedownload.R;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

public class VideoPlayer extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener,YouTubePlayer.PlayerStateChangeListener, YouTubePlayer.PlaybackEventListener {

    String Api="YOUR_YOUTUBE_API_KEY";
    YouTubePlayerView playerView;
    /**
     * Filled from the "url" extra that adapter_video puts on the Intent, and read in
     * onInitializationSuccess.
     */
    String surl;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);

        playerView=findViewById(R.id.yplayer);
        playerView.initialize(Api,this);
        surl=getIntent().getStringExtra("url");


    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
        youTubePlayer.setPlayerStateChangeListener(this);
        youTubePlayer.setPlaybackEventListener(this);

        // only cue the video when the player was not restored
        if(!wasRestored){
            // cueVideo prepares the video and shows its thumbnail without starting playback, so
            // the user has to press play.
            youTubePlayer.cueVideo(surl);
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
        // The toast shows the failure result through its toString, for a short duration.
        Toast.makeText(this, youTubeInitializationResult.toString(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPlaying() {

    }

    @Override
    public void onPaused() {

    }

    @Override
    public void onStopped() {

    }

    @Override
    public void onBuffering(boolean b) {

    }

    @Override
    public void onSeekTo(int i) {

    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onLoaded(String s) {

    }

    @Override
    public void onAdStarted() {

    }

    @Override
    public void onVideoStarted() {

    }

    @Override
    public void onVideoEnded() {

    }

    @Override
    public void onError(YouTubePlayer.ErrorReason errorReason) {

    }
}
