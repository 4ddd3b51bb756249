/*
 * Passes two platform signals to every registered AudioStateListener: audio-focus changes for the
 * music stream, and the broadcast sent when audio output is about to become noisy. init must run
 * before either registration method, because both use the context and AudioManager it stores. Both
 * callbacks walk the shared listeners list only when they fire, so a listener added later still
 * hears later events.
 */
package com.calberen.tamilsongsfreedownload;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells its listeners when the player should pause or resume: on audio focus changes and when the
 * output becomes noisy (headphones pulled out).
 */
public class AudioStateManager {
    Context context;
    AudioManager audioManager;
    List<AudioStateListener> listeners=new ArrayList<>();

    public interface AudioStateListener {
        void onAudioFocusRequested();
        void onAudioFocusGained();
        void onVolumeLoweringRequested();
    }

    public void init(Context context){
        this.context=context;
        audioManager=(AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public void registerListener(AudioStateListener listener){
        listeners.add(listener);
    }

    public void registerNoiseReceiver(){
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                for (AudioStateListener listener:listeners){
                    // A noisy output is reported through onAudioFocusRequested, the same callback
                    // used for a focus loss, so a listener cannot tell the two apart.
                    listener.onAudioFocusRequested();
                }
            }
        },new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
    }

    public void requestAudioFocus(){
        // Each call registers a new anonymous focus listener and asks for long-term
        // AUDIOFOCUS_GAIN on STREAM_MUSIC.
        audioManager.requestAudioFocus(new AudioManager.OnAudioFocusChangeListener() {
            @Override
            public void onAudioFocusChange(int focusChange) {
                for (AudioStateListener listener:listeners){
                    // Permanent and transient loss map to onAudioFocusRequested, a duckable loss
                    // maps to onVolumeLoweringRequested, and a gain maps to onAudioFocusGained.
                    // Any other focusChange value reaches no listener.
                    if (focusChange==AudioManager.AUDIOFOCUS_LOSS || focusChange==AudioManager.AUDIOFOCUS_LOSS_TRANSIENT){
                        listener.onAudioFocusRequested();
                    }else if (focusChange==AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK){
                        listener.onVolumeLoweringRequested();
                    }else if (focusChange==AudioManager.AUDIOFOCUS_GAIN){
                        listener.onAudioFocusGained();
                    }
                }
            }
        },AudioManager.STREAM_MUSIC,AudioManager.AUDIOFOCUS_GAIN);
    }
}
