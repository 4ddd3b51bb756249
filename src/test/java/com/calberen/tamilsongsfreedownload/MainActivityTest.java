/*
 * Drives MainActivity under Robolectric against a JSON database. The JSON is written to a temp
 * file named by the firebase.database system property, and every song URL points at a local
 * MockWebServer. setUp clears the static MainActivity.player, starts the server and writes the
 * database. Each test then builds the activity, usually through start, and moves the paused main
 * looper forward by hand with frames. Song loads finish off the main thread, so awaitPlayer
 * alternates real sleeps with looper frames until ExoPlayer reaches the wanted state. The server
 * fails only /missing and sets a cookie on every reply, which lets tests reach the playback-error
 * path and check that cookies persist across screens.
 */
package com.calberen.tamilsongsfreedownload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calberen.tamilsongsfreedownload.Videos.VideoList;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit makes a new test instance per test, so each test gets a fresh server on its own port,
     * started in setUp and shut down in tearDown.
     */
    private final MockWebServer server = new MockWebServer();
    /**
     * Written on the server's dispatcher thread and read on the test thread, hence volatile. It
     * holds the Cookie header of the latest request, or null when that request sent none.
     */
    private volatile String lastCookie;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // The home screen's thumbnail spins forever: frames come only as the clock is advanced.
        ShadowChoreographer.setPaused(true);
        // player is static and outlives any one activity, so an instance left by an earlier test
        // must not leak in. Several tests assert it is still null.
        MainActivity.player = null;
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                lastCookie = request.getHeader("Cookie");
                // Only /missing fails. song("missing") therefore makes the 'Broken' category's
                // single song unplayable. Every reply sets a one-hour cookie, so the cookie is
                // still valid when a later screen requests a song.
                return new MockResponse().setResponseCode(request.getPath().equals("/missing") ? 404 : 200)
                        .addHeader("Set-Cookie", "id=1; Max-Age=3600");
            }
        });
        server.start();
        // Keys out of order: the list and the playlist must both follow the database's key order.
        database("{'All songs': {'Aniruth hits': {'1': " + song("Two") + ", '0': " + song("One") + ", '2': " + song("Three")
                + "}, 'Trending': {'0': " + song("Four") + "}, 'Love Songs': {'0': " + song("Five") + "}, 'Melody': {'0': "
                + song("Seven") + ", '1': " + song("Eight") + "}, 'Broken': {'0': " + song("missing") + "}},"
                + " 'Categery': {'Melody': 'm.png', 'Missing': 'x.png', 'Broken': 'b.png'}}");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        if (MainActivity.player != null) {
            // A test that played something leaves a live ExoPlayer in the static field. Releasing
            // it frees the player before the next test starts.
            MainActivity.player.release();
        }
    }

    private String song(String name) {
        // Builds one song node whose URL is this server's path for the name. For example,
        // song("Two") gives name Two and song server.url("/Two").
        return "{'name': '" + name + "', 'song': '" + server.url("/" + name) + "'}";
    }

    private static void database(String json) throws Exception {
        File file = File.createTempFile("database", ".json");
        file.deleteOnExit();
        // Every single quote becomes a double quote, so the JSON can be written inside Java
        // strings without escapes.
        Files.write(file.toPath(), json.replace('\'', '"').getBytes(StandardCharsets.UTF_8));
        // The system property stays set for later tests in the same JVM until the next setUp
        // points it at a new file.
        System.setProperty("firebase.database", file.getPath());
    }

    private void start() {
        // setup runs the whole create-to-visible lifecycle. The 500 ms of frames then lets
        // database deliveries and the first layout run.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        frames(500);
    }

    private static void frames(long ms) {
        // Moves Robolectric's main-looper clock forward by ms and runs every task due by then.
        // With the Choreographer paused, this is the only way frames arrive.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Waits for the player's load on OkHttp's threads to reach state. */
    private static void awaitPlayer(int state) throws InterruptedException {
        frames(50);
        // Polls at most 250 times, each with a 20 ms real sleep plus 20 ms of looper time, so it
        // gives up after about 5 s of wall time. The player's state changes only once its events
        // are posted back to the main looper, which frames lets happen.
        for (int i = 0; i < 250 && MainActivity.player.getPlaybackState() != state; i++) {
            Thread.sleep(20);
            frames(20);
        }
        // Extra looper time lets UI work triggered by the state change, such as buttons and the
        // notification, finish before anything is asserted.
        frames(100);
        assertEquals(state, MainActivity.player.getPlaybackState());
    }

    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for a row that has not been laid out, and
        // then this line throws. Callers therefore advance frames first.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private void play(RecyclerView list, int position) throws InterruptedException {
        row(list, position).performClick();
        awaitPlayer(ExoPlayer.STATE_READY);
    }

    private Notification notification() {
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel check runs first. The player notification is then read under id 123, the id
        // these tests expect it to be posted with.
        assertNotNull(manager.getNotificationChannel("exo"));
        return shadowOf(manager).getNotification(123);
    }

    private Intent nextStarted() {
        // Each call pops one intent from the queue, so a second call returns the next started
        // activity, not the same one.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void homeShowsFourSlidesAndAdvancesThemEveryThreeSeconds() throws Exception {
        start();
        assertNotNull(activity.getSupportActionBar());
        assertEquals(4, activity.pager.getAdapter().getCount());
        assertEquals(4, activity.tabLayout.getTabCount());
        // Slide 0's title matches the 'Love Songs' node, which the slide-button tests rely on as
        // that slide's playlist.
        assertEquals("Love Songs", text(activity.pager.getChildAt(0), R.id.slide_tittle));
        // The Timer runs on real time: the first change comes 2 s after onCreate.
        for (int i = 0; i < 40 && activity.pager.getCurrentItem() == 0; i++) {
            Thread.sleep(100);
            frames(20);
        }
        assertEquals(1, activity.pager.getCurrentItem());
        // Leaving the screen stops the Timer: the change due 3 s later never comes.
        controller.pause().stop().destroy();
        // 3.2 s covers one full 3 s period after the last tick. A tick still arriving would move
        // the pager to item 2.
        Thread.sleep(3200);
        frames(20);
        assertEquals(1, activity.pager.getCurrentItem());
    }

    @Test
    public void slideTimerWrapsFromLastSlideToFirst() {
        start();
        activity.pager.setCurrentItem(3);
        // Runs one tick directly instead of waiting on the Timer. With 4 slides, the tick from
        // item 3 must wrap to 0.
        activity.new timeTask().run();
        frames(10);
        assertEquals(0, activity.pager.getCurrentItem());
    }

    @Test
    public void popularListShowsItsNodeAndHidesLoadingOnFirstRow() {
        // Built with create only, so the loading state can be seen before start delivers the rows.
        controller = Robolectric.buildActivity(MainActivity.class).create();
        activity = controller.get();
        assertEquals(View.VISIBLE, activity.loading.getVisibility());
        // linearLayout is the offline retry panel, as the offline test shows. It stays hidden
        // while data loads.
        assertEquals(View.GONE, activity.linearLayout.getVisibility());
        controller.start().resume().visible();
        frames(500);
        assertEquals(View.GONE, activity.loading.getVisibility());
        // 'Aniruth hits' gives three rows in key order. One (key 0) comes first and Three (key 2)
        // last, although the JSON lists Two first.
        assertEquals(3, activity.popular_recycle.getAdapter().getItemCount());
        assertEquals("One", text(row(activity.popular_recycle, 0), R.id.famous_name));
        assertEquals("Three", text(row(activity.popular_recycle, 2), R.id.famous_name));
    }

    @Test
    public void trendingListShowsItsNode() {
        start();
        assertEquals(1, activity.trending_recycle.getAdapter().getItemCount());
        assertEquals("Four", text(row(activity.trending_recycle, 0), R.id.famous_name));
    }

    @Test
    public void categoryListShowsNamesWithRoundImages() {
        controller = Robolectric.buildActivity(MainActivity.class).create();
        activity = controller.get();
        // The categories arrive after the list is built, so the list must be told of them.
        final boolean[] notified = {false};
        activity.category_recycle.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notified[0] = true;
            }
        });
        controller.start().resume().visible();
        frames(500);
        // Only onChanged is overridden, so this passes only for a whole-data notification.
        // Item-range notifications would leave the flag false.
        assertTrue(notified[0]);
        // Categories arrive in key order: Broken, Melody, Missing. Missing is listed even though
        // it has no song node.
        assertEquals(3, activity.category_recycle.getChildCount());
        assertEquals("Broken", text(row(activity.category_recycle, 0), R.id.categery_name));
        assertEquals("Melody", text(row(activity.category_recycle, 1), R.id.categery_name));
        assertNotNull(row(activity.category_recycle, 1).findViewById(R.id.categery_image));
    }

    @Test
    public void tappedSongPlaysItsListFromThatSongWithPanelAndNotification() throws Exception {
        start();
        // Row 2 of 'Aniruth hits' is Three, so the player must hold the whole list and start at
        // window 2.
        play(activity.popular_recycle, 2);
        assertEquals(2, MainActivity.player.getCurrentWindowIndex());
        assertTrue(MainActivity.player.getPlayWhenReady());
        // A height of 180 means the bottom panel is showing. The test where nothing plays expects
        // 0.
        assertEquals(180, activity.slidingUpPanelLayout.getPanelHeight());
        assertEquals("Three", activity.slide_name.getText().toString());
        assertEquals(View.GONE, activity.play.getVisibility());
        assertEquals(View.VISIBLE, activity.puse.getVisibility());
        Notification notification = notification();
        assertEquals("Three", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The notification's tap intent must lead back to MainActivity.
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void tappedTrendingSongPlays() throws Exception {
        start();
        play(activity.trending_recycle, 0);
        assertEquals("Four", activity.slide_name.getText().toString());
    }

    @Test
    public void tappedCategoryPlaysItsPlaylistFromFirstSong() throws Exception {
        start();
        // Category row 1 is Melody, whose playlist (Seven, Eight) must start at window 0 rather
        // than at the tapped row's index.
        play(activity.category_recycle, 1);
        assertEquals(0, MainActivity.player.getCurrentWindowIndex());
        assertEquals("Seven", activity.slide_name.getText().toString());
    }

    @Test
    public void categoryTapBeforeCategoriesOrOnMissingNodePlaysNothing() {
        controller = Robolectric.buildActivity(MainActivity.class).create();
        activity = controller.get();
        // Tapped before start, when no categories have arrived, so the click must neither throw
        // nor play.
        activity.onCategoryClick(0);
        controller.start().resume().visible();
        frames(500);
        // Row 2 is Missing, which has no node under 'All songs'.
        row(activity.category_recycle, 2).performClick();
        frames(100);
        assertNull(MainActivity.player);
        assertEquals(0, activity.slidingUpPanelLayout.getPanelHeight());
    }

    @Test
    public void slideButtonWithoutPlaylistOpensVideoSongs() {
        start();
        // Nothing has played yet in this test, so the slide button shows a toast and opens
        // VideoSongs_Activity instead of playing.
        activity.pager.getChildAt(0).findViewById(R.id.floatingActionButton).performClick();
        assertEquals("server is outaged so this is provide only for you", ShadowToast.getTextOfLatestToast());
        assertEquals(VideoSongs_Activity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void slideButtonWithPlaylistPlaysSlideKeyFromFirstSong() throws Exception {
        start();
        // A playlist must exist first. The slide button then replaces it with slide 0's node,
        // 'Love Songs' (Five), from window 0.
        play(activity.popular_recycle, 1);
        activity.pager.getChildAt(0).findViewById(R.id.floatingActionButton).performClick();
        frames(50);
        awaitPlayer(ExoPlayer.STATE_READY);
        assertEquals(0, MainActivity.player.getCurrentWindowIndex());
        assertEquals("Five", activity.slide_name.getText().toString());
    }

    @Test
    public void playAndPauseButtonsDriveThePlayer() throws Exception {
        start();
        play(activity.popular_recycle, 0);
        activity.puse.performClick();
        frames(50);
        assertFalse(MainActivity.player.getPlayWhenReady());
        assertEquals(View.VISIBLE, activity.play.getVisibility());
        activity.play.performClick();
        frames(50);
        assertTrue(MainActivity.player.getPlayWhenReady());
        assertEquals(View.VISIBLE, activity.puse.getVisibility());
    }

    @Test
    public void slideWithMissingNodeKeepsPlayerAndEmptyListGuardsButtonsAndTitle() throws Exception {
        start();
        play(activity.popular_recycle, 0);
        Player playing = MainActivity.player;
        // Slide 1 names no node, so the new playlist is empty, yet the same player instance must
        // remain.
        activity.pager.getChildAt(1).findViewById(R.id.floatingActionButton).performClick();
        frames(100);
        assertSame(playing, MainActivity.player);
        activity.puse.performClick();
        // With an empty list the pause button does nothing, so playWhenReady stays true.
        assertTrue(playing.getPlayWhenReady());
        // A state change re-posts the notification, now describing an empty list.
        shadowOf((AudioManager) activity.getSystemService(Context.AUDIO_SERVICE))
                .getLastAudioFocusRequest().listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        frames(50);
        // An empty list gives the fallback title Unknown instead of a song name.
        assertEquals("Unknown", notification().extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }

    @Test
    public void playbackErrorOpensVideoSongsAndShowsPaused() throws Exception {
        start();
        // Category row 0 is Broken, whose one song is served as 404. The player ends in STATE_IDLE
        // after the error.
        row(activity.category_recycle, 0).performClick();
        awaitPlayer(ExoPlayer.STATE_IDLE);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Server is outaged"));
        assertEquals(VideoSongs_Activity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(View.VISIBLE, activity.play.getVisibility());
        assertEquals(View.GONE, activity.puse.getVisibility());
        assertEquals(View.GONE, activity.small.getVisibility());
        assertEquals(View.GONE, activity.big.getVisibility());
    }

    @Test
    public void offlineStartShowsRetryWhichRecreatesTheScreen() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes start show the retry panel instead of loading.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        start();
        assertEquals(View.VISIBLE, activity.linearLayout.getVisibility());
        assertEquals(View.GONE, activity.loading.getVisibility());
        activity.retry.performClick();
        try {
            frames(100);
        } catch (NullPointerException e) {
            // Robolectric focuses the new window only after a frame, and frames are paused here.
        }
        // Recreating swaps the instance the controller holds, so a different object shows the
        // screen was rebuilt.
        assertNotSame(activity, controller.get());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void panelFadesTopStripAndHidesItWhenExpanded() throws Exception {
        start();
        // The listener list is private in SlidingUpPanelLayout, so reflection reads the first
        // registered listener. This depends on the library keeping that field name.
        Field field = SlidingUpPanelLayout.class.getDeclaredField("mPanelSlideListeners");
        field.setAccessible(true);
        SlidingUpPanelLayout.PanelSlideListener listener =
                ((List<SlidingUpPanelLayout.PanelSlideListener>) field.get(activity.slidingUpPanelLayout)).get(0);
        float[] alpha = new float[3];
        for (int i = 0; i < 3; i++) {
            // Offsets 0, 0.5 and 1 must give alphas 1, 0.5 and 0, that is, the top strip's alpha
            // is one minus the slide offset.
            listener.onPanelSlide(activity.slidingUpPanelLayout, i / 2f);
            alpha[i] = activity.linearLayout2.getAlpha();
        }
        assertEquals("[1.0, 0.5, 0.0]", java.util.Arrays.toString(alpha));
        // The arguments are the previous state, then the new state. Going to EXPANDED hides the
        // strip, and going back to COLLAPSED shows it again.
        listener.onPanelStateChanged(activity.slidingUpPanelLayout, SlidingUpPanelLayout.PanelState.COLLAPSED,
                SlidingUpPanelLayout.PanelState.EXPANDED);
        assertEquals(View.GONE, activity.linearLayout2.getVisibility());
        listener.onPanelStateChanged(activity.slidingUpPanelLayout, SlidingUpPanelLayout.PanelState.EXPANDED,
                SlidingUpPanelLayout.PanelState.COLLAPSED);
        assertEquals(View.VISIBLE, activity.linearLayout2.getVisibility());
    }

    @Test
    public void rateOpensStorePageOrToastsFailure() {
        start();
        activity.rate.performClick();
        Intent intent = nextStarted();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.calberen.tamilsongsfreedownload",
                intent.getDataString());
        // From here on, starting an activity that nothing can handle throws, which drives the
        // failure toast on the second click.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.rate.performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("unable to rate"));
    }

    @Test
    public void shareOffersStoreLinkAsPlainText() {
        start();
        activity.share.performClick();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
                .startsWith("https://play.google.com/store/apps/details?id=com.calberen.tamilsongsfreedownload"));
    }

    @Test
    public void secondBackWithinTwoSecondsLeaves() {
        start();
        activity.onBackPressed();
        assertEquals("press back to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backAfterTwoSecondsOnlyWarnsAgain() throws Exception {
        start();
        activity.onBackPressed();
        // Sleeps 2.1 s of real time, just past the two-second window. The second press therefore
        // warns again: two toasts and no finish.
        Thread.sleep(2100);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void interstitialShowsTenSecondsAfterStart() {
        start();
        final List<String> shown = new ArrayList<>();
        UnityAds.setListener(new IUnityAdsListener() {
            @Override
            public void onUnityAdsReady(String s) {
            }

            @Override
            public void onUnityAdsStart(String s) {
                shown.add(s);
            }

            @Override
            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
            }

            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
            }
        });
        // start has already used 500 ms of looper time. 9 s more (9.5 s in total) must show
        // nothing, and 600 ms more (10.1 s) must show the ad.
        frames(9000);
        assertTrue(shown.isEmpty());
        frames(600);
        // The listener records each started placement id, so exactly one start with this id is
        // expected.
        assertEquals("[interestial]", shown.toString());
    }

    @Test
    public void videoIconOpensVideoList() {
        start();
        activity.videos.performClick();
        assertEquals(VideoList.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void audioFocusAndNoisyOutputPauseAndResume() throws Exception {
        start();
        play(activity.popular_recycle, 0);
        // Robolectric's AudioManager shadow keeps the listener from the last focus request, so the
        // test can play the system's part.
        AudioManager.OnAudioFocusChangeListener focus = shadowOf((AudioManager) activity.getSystemService(Context.AUDIO_SERVICE))
                .getLastAudioFocusRequest().listener;
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        assertFalse(MainActivity.player.getPlayWhenReady());
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertTrue(MainActivity.player.getPlayWhenReady());
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
        // A duckable loss also pauses here rather than only lowering the volume.
        assertFalse(MainActivity.player.getPlayWhenReady());
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        // The noisy broadcast must pause even right after a GAIN has resumed playback.
        activity.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        frames(50);
        assertFalse(MainActivity.player.getPlayWhenReady());
    }

    @Test
    public void cookieSetOnSongRequestComesBackFromNextScreen() throws Exception {
        start();
        play(activity.popular_recycle, 0);
        controller.pause().stop().destroy();
        start();
        play(activity.popular_recycle, 1);
        // The first screen's song request received Set-Cookie. The second screen's request sending
        // id=1 shows the cookie store outlives the destroyed activity.
        assertEquals("id=1", lastCookie);
    }
}
