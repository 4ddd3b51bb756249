/*
 * Checks that VideoList and VideoSongs_Activity open VideoPlayer with the id of the tapped entry,
 * and how VideoPlayer handles its initialization callbacks. After each tap, cued takes the started
 * intent, builds VideoPlayer from it and returns the text of the YouTubePlayerView's first child
 * as the cued id. Because cued pops one started intent per call, several taps in one test are
 * checked in the order they happened.
 */
package com.calberen.tamilsongsfreedownload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calberen.tamilsongsfreedownload.Videos.VideoList;
import com.calberen.tamilsongsfreedownload.Videos.VideoPlayer;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VideoScreensTest {

    /** Opens VideoPlayer with the intent a tap started and returns the id it cued. */
    private static String cued(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails here if the tap started some other screen, before any player is built.
        assertEquals(VideoPlayer.class.getName(), intent.getComponent().getClassName());
        VideoPlayer player = Robolectric.buildActivity(VideoPlayer.class, intent).setup().get();
        // Runs work posted during setup so the player view holds its final text before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) ((YouTubePlayerView) player.findViewById(R.id.yplayer)).getChildAt(0)).getText().toString();
    }

    private static RecyclerView.ViewHolder cell(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void videoListRowAndItsButtonOpenPlayerWithThatPlaylist() {
        VideoList activity = Robolectric.setupActivity(VideoList.class);
        RecyclerView list = activity.findViewById(R.id.videos_list);
        // 31 entries, with row 0 titled 'WorkOut Playlist'. Both a tap on the row and a tap on its
        // floatingActionButton must open the player.
        assertEquals(31, list.getAdapter().getItemCount());
        assertEquals("WorkOut Playlist", ((TextView) cell(list, 0).itemView.findViewById(R.id.slide_tittle)).getText());
        cell(list, 0).itemView.performClick();
        assertEquals("L25VCKhvGB0", cued(activity));
        // Row 1's button is used here, so the two paths are checked on different rows with
        // different ids.
        cell(list, 1).itemView.findViewById(R.id.floatingActionButton).performClick();
        assertEquals("5pWZD6IpMOY", cued(activity));
    }

    @Test
    public void videoSongsGridOpensPlayerWithTappedSong() {
        VideoSongs_Activity activity = Robolectric.setupActivity(VideoSongs_Activity.class);
        RecyclerView grid = activity.findViewById(R.id.videosongs_list);
        assertEquals(252, grid.getAdapter().getItemCount());
        // Three columns, so cell 4 is the middle cell of the second row (4 / 3 = row 1, 4 % 3 =
        // column 1).
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals("Oru manam", ((TextView) cell(grid, 4).itemView.findViewById(R.id.famous_name)).getText());
        cell(grid, 4).itemView.performClick();
        assertEquals("8unt57KrZLI", cued(activity));
    }

    @Test
    public void playerFailureShowsResultAndRestoredPlayerCuesNothing() {
        VideoPlayer activity = Robolectric.buildActivity(VideoPlayer.class,
                new Intent().putExtra("url", "abc")).setup().get();
        // The failure result is shown as a toast of its enum name. Null is passed for the provider
        // argument.
        activity.onInitializationFailure(null, YouTubeInitializationResult.SERVICE_MISSING);
        assertEquals("SERVICE_MISSING", ShadowToast.getTextOfLatestToast());
        final String[] cued = {null};
        // wasRestored is true, so VideoPlayer must not cue. cueVideo never runs and the slot stays
        // null, although the intent carried the id abc.
        activity.onInitializationSuccess(null, new YouTubePlayer() {
            @Override
            public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
            }

            @Override
            public void setPlaybackEventListener(PlaybackEventListener listener) {
            }

            @Override
            public void cueVideo(String id) {
                cued[0] = id;
            }
        }, true);
        assertNull(cued[0]);
    }
}
