// Stand-in for ExoPlayer 2 UI: posts one notification describing the player's current item.
package com.google.android.exoplayer2.ui;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

public class PlayerNotificationManager {
    public interface MediaDescriptionAdapter {
        CharSequence getCurrentContentTitle(Player player);
        PendingIntent createCurrentContentIntent(Player player);
        CharSequence getCurrentContentText(Player player);
        Bitmap getCurrentLargeIcon(Player player, BitmapCallback callback);
    }

    public interface BitmapCallback {
        void onBitmap(Bitmap bitmap);
    }

    private Context context;
    private String channelId;
    private MediaDescriptionAdapter adapter;
    private NotificationManager manager;
    private Player player;
    private boolean colorized;
    private int notificationId, smallIcon = android.R.drawable.ic_media_play;
    private long rewindMs, fastForwardMs; // only kept: no actions here
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean pending;
    /**
     * Only track and state changes refresh the notification here; ExoPlayer's manager also
     * refreshes on other player events, such as repeat mode changes.
     */
    private final Player.EventListener listener = new Player.EventListener() {
        @Override public void onTracksChanged(TrackGroupArray groups, TrackSelectionArray selections) { update(); }
        @Override public void onPlayerStateChanged(boolean playWhenReady, int playbackState) { update(); }
    };

    private PlayerNotificationManager() {}

    /** Creates the channel; posts nothing until a player is set. */
    public static PlayerNotificationManager createWithNotificationChannel(Context context, String channelId,
            int channelName, int notificationId, MediaDescriptionAdapter adapter) {
        PlayerNotificationManager m = new PlayerNotificationManager();
        m.context = context;
        m.channelId = channelId;
        m.notificationId = notificationId;
        m.adapter = adapter;
        m.manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        m.manager.createNotificationChannel(new NotificationChannel(channelId,
                context.getString(channelName), NotificationManager.IMPORTANCE_LOW));
        return m;
    }

    /** Posts the notification (later) and follows player; null stops that and cancels it. */
    public void setPlayer(Player player) {
        if (this.player != null) this.player.removeListener(listener);
        this.player = player;
        if (player == null) manager.cancel(notificationId);
        else player.addListener(listener);
        update();
    }

    public void setColorized(boolean colorized) { this.colorized = colorized; update(); }
    public void setSmallIcon(int smallIconResId) { smallIcon = smallIconResId; update(); }
    public void setRewindIncrementMs(long rewindMs) { this.rewindMs = rewindMs; }
    public void setFastForwardIncrementMs(long fastForwardMs) { this.fastForwardMs = fastForwardMs; }

    /** Posts once per main-looper turn, however many settings or events asked for it. */
    private void update() {
        if (player == null || pending) return;
        pending = true;
        handler.post(new Runnable() {
            @Override public void run() {
                pending = false;
                final Player p = player;
                if (p != null) post(adapter.getCurrentLargeIcon(p, new BitmapCallback() {
                    @Override public void onBitmap(final Bitmap bitmap) {
                        handler.post(new Runnable() {
                            @Override public void run() { if (player == p) post(bitmap); }
                        });
                    }
                }));
            }
        });
    }

    private void post(Bitmap largeIcon) {
        // Builds a plain notification with no media style, playback actions or ongoing flag,
        // unlike ExoPlayer's manager, which adds media controls.
        manager.notify(notificationId, new Notification.Builder(context, channelId)
                .setContentTitle(adapter.getCurrentContentTitle(player))
                .setContentText(adapter.getCurrentContentText(player))
                .setContentIntent(adapter.createCurrentContentIntent(player))
                .setLargeIcon(largeIcon).setSmallIcon(smallIcon).setColorized(colorized).build());
    }
}
