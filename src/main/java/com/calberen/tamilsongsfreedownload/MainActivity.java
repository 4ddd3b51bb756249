/*
 * Runs the home screen of a music app. It shows an auto-advancing slide pager, three horizontal
 * lists fed live from the Firebase Realtime Database, and a sliding-up player panel. A tap on a
 * list row, category or slide calls getPlaylist. getPlaylist listens to a node under "All songs",
 * refills famousmodels, releases any existing player and passes the list to setuoExoplayer.
 * setuoExoplayer builds one ExoPlayer over the whole list, seeks to the tapped index, and ties the
 * notification, audio-focus callbacks and play, pause and progress views to player events. Unity
 * Ads is initialised in onCreate, and onStart tries to show an interstitial after a delay.
 */
package com.calberen.tamilsongsfreedownload;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.calberen.tamilsongsfreedownload.Category.modelsCat;
import com.calberen.tamilsongsfreedownload.Slide.SlidePagerAdapter;
import com.calberen.tamilsongsfreedownload.Slide.slide;
import com.calberen.tamilsongsfreedownload.Videos.VideoList;
import com.calberen.tamilsongsfreedownload.famousModel.Item;
import com.calberen.tamilsongsfreedownload.famousModel.famousmodel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSourceFactory;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.OkHttpClient;

public class MainActivity extends AppCompatActivity implements OnCategoryClickListener, OnSlideClickListener {
    Toolbar toolbar ;
    ViewPager pager;
    /**
     * Static, so a player built by an earlier instance of this activity is still reachable here.
     * onCreate, getPlaylist and onCategoryClick release it before another is built. The listeners
     * and notification adapter read its current window index to pick the song from famousmodels.
     */
    public static  ExoPlayer player;
    AudioStateManager audioStateManager;
    /**
     * Notification id passed to every PlayerNotificationManager this activity creates.
     */
    private  final int notify=123;
    private PlayerNotificationManager playerNotificationManager;
    SlidePagerAdapter adapter;
    OkHttpClient okHttpClient;
    SlidingUpPanelLayout slidingUpPanelLayout;
    LinearLayout linearLayout,linearLayout2;
    RelativeLayout relativeLayout;
    TabLayout tabLayout;
    public PlayerView playerView;
    RecyclerView trending_recycle,popular_recycle,category_recycle;
    List<modelsCat> cats;
    /**
     * The playlist being played. getPlaylist refills it, and setuoExoplayer builds one media
     * source per entry in the same order, so player window i is always famousmodels.get(i).
     * onSlideClick also checks whether it is empty.
     */
    List<famousmodel> famousmodels;
    CircleImageView song_smallthub, music_small;
    LottieAnimationView loading,share,rate;
    TextView slide_name;
    ImageView play,puse,big_thumbnail,videos;
    ProgressBar small,big;
    /**
     * Fixed four-entry slide list. timeTask wraps the pager index using its size, and onSlideClick
     * reads a playlist key from it by position.
     */
    List<slide> slideList;
    Timer timer;
    /**
     * Node and listener of the active playlist, kept so the next getPlaylist call can detach the
     * old listener before attaching a new one.
     */
    DatabaseReference playlistReference;
    ValueEventListener playlistListener;
    Button retry;
    Toast backToast;
    /**
     * Time of the last back press in milliseconds. It starts at 0, so the first press can never
     * count as the second of a pair.
     */
    long backtime;
    ScrollView scrollView;
    /**
     * Game id, test-mode flag and placement id read by onCreate, onStart and displayInterestial.
     */
    private  String GameId="YOUR_UNITY_GAME_ID";
    private Boolean TestMode=false;
    private String interestialPlacement="interestial";
    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are looked up only after setContentView inflates activity_main, otherwise
        // findViewById returns null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        toolbar=findViewById(R.id.toolpar);
        setSupportActionBar(toolbar);
        // The player field is static, so a player from a previous instance of this activity is
        // released before anything else starts.
        if(player!=null){
            player.release();
        }
        // Starts the ad SDK; onStart checks isInitialized to decide how long to wait before
        // loading the interstitial.
        UnityAds.initialize(this,GameId,TestMode);
        // Cookies are stored in shared preferences, so cookies set by song servers survive
        // restarts. setuoExoplayer streams through this same client.
        PersistentCookieJar cookieJar = new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(this));

        okHttpClient = new OkHttpClient.Builder()
                .cookieJar(cookieJar)
                .build();
        slidingUpPanelLayout=findViewById(R.id.slide_panel);
        // A height of 0 keeps the player panel hidden until setuoExoplayer gives it a visible
        // height.
        slidingUpPanelLayout.setPanelHeight(0);
        // Every ad callback is empty, so ad events change nothing on this screen.
        UnityAds.setListener(new IUnityAdsListener() {
            @Override
            public void onUnityAdsReady(String s) {

            }

            @Override
            public void onUnityAdsStart(String s) {

            }

            @Override
            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {

            }

            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

            }
        });
        if(player!=null){

            player.release();
        }
        // Init with this activity comes before the noise receiver and focus request.
        // setuoExoplayer later registers the listener that pauses and resumes the player on focus
        // changes.
        audioStateManager=new AudioStateManager();
        audioStateManager.init(this);
        audioStateManager.registerNoiseReceiver();
        audioStateManager.requestAudioFocus();
        // Hides the status bar so the screen runs full screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        linearLayout2=findViewById(R.id.linearLayout2);
        pager=findViewById(R.id.slide_pager);

        tabLayout=findViewById(R.id.indicator);
        trending_recycle=findViewById(R.id.trending_recycler);
        category_recycle=findViewById(R.id.categery_recycle);
        popular_recycle=findViewById(R.id.popularList_recycle);
        slide_name=findViewById(R.id.player_name);
        scrollView=findViewById(R.id.scroll);
        scrollView.setSmoothScrollingEnabled(true);
        playerView=findViewById(R.id.playerview);
        song_smallthub=findViewById(R.id.player_small_thumbnail);
        play=findViewById(R.id.eplay);
        puse=findViewById(R.id.epause);
        relativeLayout=findViewById(R.id.s);
        small=findViewById(R.id.progress_small);
        big=findViewById(R.id.progress_big);
        music_small=findViewById(R.id.music_thumbnail_small);
        big_thumbnail=findViewById(R.id.music_big_thumbnail);
        videos=findViewById(R.id.video);
        videos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this,VideoList.class));
            }
        });

        // Starts empty; until getPlaylist fills it, onSlideClick takes its fallback branch.
        famousmodels=new ArrayList<>();



        slideList=new ArrayList<>();
        // onSlideClick passes each slide's getKey() to getPlaylist as a node name under "All
        // songs".
        slideList.add(new slide("Love Songs","Love Songs",R.drawable.lovesong));
        slideList.add(new slide("Kuthu Songs","Kuthu Songs",R.drawable.kuthu));
        slideList.add(new slide("Ar Rahman hits","Ar Rahman hits",R.drawable.ar));
        slideList.add(new slide("Hip Hop Thamizha Hits","Hip hop thamizha hits",R.drawable.hiphop));
        // This activity is passed as the OnSlideClickListener, so slide taps arrive in
        // onSlideClick.
        adapter=new SlidePagerAdapter(slideList,MainActivity.this,this);
        timer=new Timer();
        pager.setAdapter(adapter);
        tabLayout.setupWithViewPager(pager,true);
        // The first slide change comes after 2000 ms, then one every 3000 ms. The Timer thread
        // only posts to the UI thread through timeTask, and onDestroy cancels it.
        timer.scheduleAtFixedRate(new timeTask(),2000,3000);
        // Layout managers are set first; a RecyclerView with no layout manager lays out no rows
        // even after an adapter is attached.
        setupLinearRecycler();
        share=findViewById(R.id.share);
        rate=findViewById(R.id.rating);
        linearLayout=findViewById(R.id.ll);
        retry=findViewById(R.id.retry);
        loading=findViewById(R.id.loading);
        // The popular adapter hides the loading animation when its first row binds, so the
        // animation ends once data arrives from that node.
        setupPopular();
        setupTrendingAdapter();
        setupCategoryAdapter();


        // The runnable re-arms itself through withEndAction(this). Each pass turns the thumbnail
        // by 360 degrees over 3000 ms at linear speed, so it spins without pause.
        final Runnable rotateRunnable = new Runnable() {
            @Override
            public void run() {
                music_small.animate().rotationBy(360).withEndAction(this)
                        .setDuration(3000).setInterpolator(new LinearInterpolator()).start();
            }
        };
        music_small.animate().rotationBy(360).withEndAction(rotateRunnable)
                .setDuration(3000).setInterpolator(new LinearInterpolator()).start();
        // The connectivity check only chooses between the offline layout and the loading
        // animation. The database listeners below are attached either way.
        ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();

            // Counts as online only when the active network is connected and available and is not
            // a failover. A null network shows the retry layout.
            if (activeNetwork != null && activeNetwork.isConnected() && activeNetwork.isAvailable() && !activeNetwork.isFailover()) {
                linearLayout.setVisibility(View.GONE);
                loading.setVisibility(View.VISIBLE);
            } else {
                linearLayout.setVisibility(View.VISIBLE);
                loading.setVisibility(View.GONE);
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // recreate reruns onCreate, which repeats this check and re-attaches all
                        // listeners.
                        recreate();

                    }
                });


            }

            // The panel listener is added only inside the null check on connectivityManager. When
            // that service is null, the mini-player strip does not react to the panel.
            slidingUpPanelLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
                @Override
                public void onPanelSlide(View panel, float slideOffset) {
                    // The mini-player strip fades as the panel opens. An offset of 0 gives alpha
                    // 1, 0.5 gives 0.5, and fully open (1) gives 0.
                    linearLayout2.setAlpha(1.0f-slideOffset);

                }

                @Override
                public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                    // Expanded hides the strip and collapsed shows it again. Other states, such as
                    // dragging, leave its visibility unchanged.
                    if(newState== SlidingUpPanelLayout.PanelState.EXPANDED){
                        linearLayout2.setVisibility(View.GONE);
                    }
                    if (newState== SlidingUpPanelLayout.PanelState.COLLAPSED){
                        linearLayout2.setVisibility(View.VISIBLE);
                    }

                }
            });

        }

        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the store page for this app's own package. If no app can handle the
                // intent, startActivity throws and a toast shows the message.
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(goToMarket);
                } catch (Exception e) {
                    Toast.makeText(MainActivity.this, "unable to rate "+e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A plain-text share carrying the store link. The chooser lets the user pick the
                // target app, and any exception becomes a toast.
                try { Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "hey guys in this app contains latest all tamil hits ...please try it ");
                    String sAux = "https://play.google.com/store/apps/details?id="+getApplicationContext().getPackageName()+"\n\n";
                    sendIntent.putExtra(Intent.EXTRA_TEXT, sAux);
                    startActivity(Intent.createChooser(sendIntent, "Share Using"));
                } catch(Exception e) {
                    Toast.makeText(MainActivity.this, "error:"+e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }

            }
        });


    }

    @Override
    protected void onDestroy() {
        // Stops the slide timer so timeTask no longer posts page changes for this destroyed
        // activity.
        timer.cancel();
        super.onDestroy();
    }

    @SuppressLint("ShowToast")
    @Override
    public void onBackPressed() {
        // Exit needs two presses within 2000 ms. Press at t=10000: 12000 > now is false, so the
        // toast shows. Press again at t=11500: 12000 > 11500, so the toast is cancelled and the
        // activity closes. backToast is always set here, because this branch needs an earlier
        // press, and that press took the else branch.
        if (backtime + 2000 > System.currentTimeMillis()) {
            backToast.cancel();
            super.onBackPressed();

        } else {
            backToast = Toast.makeText(this, "press back to exit", Toast.LENGTH_SHORT);
            backToast.show();
        }
        // Updated on every press, so a third press 2500 ms after the second again only shows the
        // toast.
        backtime = System.currentTimeMillis();
    }

    private void displayInterestial(){
        // Shows only if the placement has finished loading. Otherwise nothing happens and no retry
        // is scheduled.
        if(UnityAds.isReady(interestialPlacement)){
            UnityAds.show(this,interestialPlacement);
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, so each return to the foreground schedules another attempt. When
        // already initialised: load now, try to show 10000 ms later.
        if (UnityAds.isInitialized()){
            UnityAds.load(interestialPlacement);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    displayInterestial();
                }
            },10000);

        }else{
            // Not yet initialised: wait 5000 ms before loading, then try to show 10000 ms after
            // that, 15 seconds in all from onStart.
            final Handler handler=new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    UnityAds.load(interestialPlacement);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            displayInterestial();
                        }
                    },10000);
                }
            },5000);
        }
    }

    private void setuoExoplayer(List<famousmodel> famousmodels, int position){
        // A height of 180 reveals the collapsed mini-player that onCreate hid with height 0.
        slidingUpPanelLayout.setPanelHeight(180);

        // One Uri and one source per song, indexed like famousmodels, so window indexes map
        // straight back to the list.
        Uri[] uri=new Uri[famousmodels.size()];

        DefaultBandwidthMeter defaultBandwidthMeter=new DefaultBandwidthMeter();

        AdaptiveTrackSelection.Factory trackSelectionFactory=new AdaptiveTrackSelection.Factory(defaultBandwidthMeter);
        DefaultTrackSelector defaultTrackSelector=new DefaultTrackSelector(trackSelectionFactory);
        DefaultExtractorsFactory extractorsFactory=new DefaultExtractorsFactory();
        // Streams go through the cookie-keeping OkHttp client built in onCreate, with "audio" as
        // the user agent.
        OkHttpDataSourceFactory dataSourceFactory=new OkHttpDataSourceFactory(okHttpClient,"audio");
        MediaSource[] mediaSources=new MediaSource[uri.length];
        for(int i=0;i<mediaSources.length;i++){
            String songUrl=famousmodels.get(i).getSong();
            uri[i]=Uri.parse(songUrl);
            mediaSources[i]=new ExtractorMediaSource(uri[i],dataSourceFactory,extractorsFactory,null,null);
        }
        // A single song is played directly. Several are concatenated into one timeline, so for
        // three songs the windows are 0, 1 and 2 in list order.
        MediaSource mediaSource =mediaSources.length==1? mediaSources[0]:new ConcatenatingMediaSource(mediaSources);
        // The new player replaces the static field; getPlaylist released the previous one before
        // calling here.
        player= ExoPlayerFactory.newSimpleInstance(this,defaultTrackSelector);
        player.prepare(mediaSource);



         // Creates a notification channel and a manager tied to the new player. Title and icon
         // come from the adapter below, reading the same list.
         playerNotificationManager=PlayerNotificationManager.createWithNotificationChannel(this,"exo",R.string.channel_name,notify,getMediaDescriptionAdapter(famousmodels));
         playerNotificationManager.setPlayer(player);
         playerNotificationManager.setColorized(true);
         playerNotificationManager.setSmallIcon(R.drawable.selected_indicator);
         // With increments of 0, the notification offers no rewind or fast-forward actions.
         playerNotificationManager.setRewindIncrementMs(0);
         playerNotificationManager.setFastForwardIncrementMs(0);


        // Focus requests and volume-lowering requests pause the player, and regaining focus
        // resumes it. Each reads the static field, so it acts on whichever player is current, and
        // each checks the flag first so it only changes it when needed.
        audioStateManager.registerListener(new AudioStateManager.AudioStateListener() {
            @Override
            public void onAudioFocusRequested() {
                if(player != null && player.getPlayWhenReady()) {
                    player.setPlayWhenReady(false);
                }
            }

            @Override
            public void onAudioFocusGained() {
                if(player != null && !player.getPlayWhenReady()) {
                    player.setPlayWhenReady(true);
                }
            }

            @Override
            public void onVolumeLoweringRequested() {
                if(player != null && player.getPlayWhenReady()) {
                    player.setPlayWhenReady(false);
                }
            }
        });
        playerView.setPlayer(player);
        // Before the seekTo further down, the current window is 0, so these first show song 0.
        // onTracksChanged refreshes them once the tapped song's tracks load.
        slide_name.setText(famousmodels.get(player.getCurrentWindowIndex()).getName());
        Glide.with(this).load(famousmodels.get(player.getCurrentWindowIndex()).getImage()).into(song_smallthub);
        Glide.with(this).load(famousmodels.get(player.getCurrentWindowIndex()).getImage()).into(music_small);
        Glide.with(this).load(famousmodels.get(player.getCurrentWindowIndex()).getImage()).into(big_thumbnail);
        // getPlayWhenReady reads back the flag just set, so the pause button is shown and both
        // progress bars are hidden here.
        player.setPlayWhenReady(true);
        if (player.getPlayWhenReady()){
            play.setVisibility(View.GONE);
            puse.setVisibility(View.VISIBLE);
            big.setVisibility(View.GONE);
            small.setVisibility(View.GONE);
        }else{
            big.setVisibility(View.GONE);
            small.setVisibility(View.GONE);
            play.setVisibility(View.VISIBLE);
            puse.setVisibility(View.GONE);
        }

        // These checks read the state only at this moment; later changes arrive through
        // onPlayerStateChanged.
        if (player.getPlaybackState()==ExoPlayer.STATE_BUFFERING){
            small.setVisibility(View.VISIBLE);
            big.setVisibility(View.VISIBLE);
            play.setVisibility(View.GONE);
            puse.setVisibility(View.GONE);

        }
        if (player.getPlaybackState()==ExoPlayer.STATE_READY){
            small.setVisibility(View.GONE);
            big.setVisibility(View.GONE);
            play.setVisibility(View.INVISIBLE);
            puse.setVisibility(View.VISIBLE);

        }

        // Jumps to the tapped song at time 0. position is the row's adapter position, or 0 for
        // category and slide taps.
        player.seekTo(position,0);
        player.addListener(new Player.EventListener() {
            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
                // When the playing window changes, the title and the three thumbnails are reloaded
                // for the new index, and another notification manager is created over the same
                // list.
                slide_name.setText(famousmodels.get(player.getCurrentWindowIndex()).getName());
                Glide.with(MainActivity.this).load(famousmodels.get(player.getCurrentWindowIndex()).getImage()).into(song_smallthub);
                Glide.with(MainActivity.this).load(famousmodels.get(player.getCurrentWindowIndex()).getImage()).into(music_small);
                Glide.with(MainActivity.this).load(famousmodels.get(player.getCurrentWindowIndex()).getImage()).into(big_thumbnail);
                playerNotificationManager = PlayerNotificationManager.createWithNotificationChannel(MainActivity.this, "exo", R.string.channel_name, notify, getMediaDescriptionAdapter(famousmodels));
            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // The buttons first follow playWhenReady, then buffering overrides them. Buffering
                // with playWhenReady true shows both spinners and hides both buttons. On READY the
                // spinners go and the pause button returns.
                if (playWhenReady){
                    play.setVisibility(View.GONE);
                    puse.setVisibility(View.VISIBLE);
                }else{
                    play.setVisibility(View.VISIBLE);
                    puse.setVisibility(View.GONE);
                }

                if (playbackState==ExoPlayer.STATE_BUFFERING){
                    small.setVisibility(View.VISIBLE);
                    big.setVisibility(View.VISIBLE);
                    play.setVisibility(View.GONE);
                    puse.setVisibility(View.GONE);

                }
                if (playbackState==ExoPlayer.STATE_READY){
                    small.setVisibility(View.GONE);
                    big.setVisibility(View.GONE);
                    play.setVisibility(playWhenReady?View.GONE:View.VISIBLE);
                    puse.setVisibility(playWhenReady?View.VISIBLE:View.GONE);

                }
            }
            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                // isPlaying is true only while the player is both ready and set to play. The title
                // is refreshed each time playback resumes.
                if (isPlaying){
                    play.setVisibility(View.GONE);
                    puse.setVisibility(View.VISIBLE);
                    slide_name.setText(famousmodels.get(player.getCurrentWindowIndex()).getName());
                }else{
                    play.setVisibility(View.VISIBLE);
                    puse.setVisibility(View.GONE);

                }

            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                // Any playback error shows a toast, opens VideoSongs_Activity, and resets the
                // controls to the stopped look.
                Toast.makeText(MainActivity.this, "Server is outaged,we'll fixed it soon'\n'so this is provide only for you", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(MainActivity.this,VideoSongs_Activity.class));
                small.setVisibility(View.GONE);
                big.setVisibility(View.GONE);
                play.setVisibility(View.VISIBLE);
                puse.setVisibility(View.GONE);
            }
        });

        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing when the list or source array is empty. Otherwise play sets
                // playWhenReady on the static player, and the listeners above update the buttons.
                if (famousmodels.size()==0){

                }else if (mediaSources.length==0){

                }else{
                    player.setPlayWhenReady(true);

                }
            }
        });
        // Pause mirrors play: it clears playWhenReady on the current player under the same empty
        // checks.
        puse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (famousmodels.size()==0){

                }else if (mediaSources.length==0){

                }else{
                    player.setPlayWhenReady(false);
                }

            }
        });

    }



    /**
     * All three lists scroll horizontally, each with its own manager, because a layout manager can
     * serve only one RecyclerView.
     */
    private void setupLinearRecycler(){
        LinearLayoutManager trendingManager=new LinearLayoutManager(this);
        trendingManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        trending_recycle.setLayoutManager(trendingManager);
        LinearLayoutManager categoryManager=new LinearLayoutManager(this);
        categoryManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        category_recycle.setLayoutManager(categoryManager);
        LinearLayoutManager popularManager=new LinearLayoutManager(this);
        popularManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        popular_recycle.setLayoutManager(popularManager);
    }
    private void setupPopular(){
        // Live query on "All songs/Aniruth hits". Each child is mapped to famousmodel, and rows
        // update as the node changes.
        DatabaseReference reference= FirebaseDatabase.getInstance().getReference().child("All songs").child("Aniruth hits");
        FirebaseRecyclerOptions<famousmodel> options=new FirebaseRecyclerOptions.Builder<famousmodel>().setQuery(reference, famousmodel.class).build();
        FirebaseRecyclerAdapter<famousmodel, Item>popularAdapter=new FirebaseRecyclerAdapter<famousmodel, Item>(options) {
            @Override
            protected void onBindViewHolder(@NonNull Item holder, int position, @NonNull famousmodel model) {
                holder.song_tittle.setText(model.getName());
                // Hides the loading animation on every bind; only the first call has a visible
                // effect.
                loading.setVisibility(View.GONE);
                Glide.with(MainActivity.this).load(model.getImage()).into(holder.songImage);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the position at click time rather than bind time, since live
                        // updates can shift rows. It is RecyclerView.NO_POSITION (-1) if the row
                        // is being removed, and such a tap is ignored. The playlist name matches the
                        // node this adapter reads, so the list index and the player index agree.
                        if (holder.getAdapterPosition()!=RecyclerView.NO_POSITION){
                            getPlaylist("Aniruth hits",holder.getAdapterPosition());
                        }

                    }
                });
            }

            @NonNull
            @Override
            public Item onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.famous,parent,false);
                return new Item(view);
            }
        };
        popular_recycle.setAdapter(popularAdapter);
        // startListening attaches the database query; until it runs the adapter holds no rows.
        popularAdapter.startListening();
    }
    private void setupCategoryAdapter(){
        cats=new ArrayList<>();
        // The listener fills cats asynchronously and notifies the adapter below, which is built at
        // once around this same list instance. cats is cleared on each delivery so repeated
        // updates do not stack duplicates. Children with a null value are skipped.
        FirebaseDatabase.getInstance().getReference().child("Categery").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                if (cats.size()!=0){
                    cats.clear();
                }
                for (DataSnapshot child:dataSnapshot.getChildren()){
                    if (child.getValue()!=null){
                        // The snapshot key and the value's string form build each category.
                        // onCategoryClick later passes the category's getName() to getPlaylist as
                        // a node name.
                        modelsCat category=new modelsCat(child.getKey(),child.getValue().toString());
                        cats.add(category);
                    }

                }
                // getAdapter is not null here, because the adapter is attached further down in
                // this same method, before the database can deliver a snapshot to the main thread.
                category_recycle.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
        // The adapter wraps the same cats instance the listener refills, so notifyDataSetChanged
        // above shows new data without a new adapter. This activity is passed as the category
        // click listener.
        catAdapter categoryAdapter=new catAdapter(cats,MainActivity.this,this);
        category_recycle.setAdapter(categoryAdapter);
        categoryAdapter.notifyDataSetChanged();

    }
    private void setupTrendingAdapter(){
        // Same pattern as setupPopular for the "Trending" node. The click passes "Trending", so
        // row position and player window agree.
        DatabaseReference reference=FirebaseDatabase.getInstance().getReference().child("All songs").child("Trending");
        FirebaseRecyclerOptions<famousmodel> options=new FirebaseRecyclerOptions.Builder<famousmodel>().setQuery(reference,famousmodel.class).build();
        FirebaseRecyclerAdapter<famousmodel, Item>trendingAdapter=new FirebaseRecyclerAdapter<famousmodel, Item>(options) {
            @Override
            protected void onBindViewHolder(@NonNull Item holder, int position, @NonNull famousmodel model) {
                holder.song_tittle.setText(model.getName());
                Glide.with(MainActivity.this).load(model.getImage()).into(holder.songImage);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap on a row that is being removed reports NO_POSITION and is ignored.
                        if (holder.getAdapterPosition()!=RecyclerView.NO_POSITION){
                            getPlaylist("Trending",holder.getAdapterPosition());
                        }


                    }
                });
            }

            @NonNull
            @Override
            public Item onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.famous,parent,false);
                return new Item(view);
            }
        };
        trending_recycle.setAdapter(trendingAdapter);
        trendingAdapter.startListening();


    }
    /**
     * The listener stays registered until the next getPlaylist call removes it. Any change under
     * this playlist node meanwhile refires onDataChange, which clears the list, releases the player
     * and rebuilds it at startPosition again. Only a snapshot that exists reaches setuoExoplayer.
     */
    private void getPlaylist(String playlistName,final int startPosition){
        // playlistListener is null only before the first call. Detaching the old one keeps one
        // playlist listener at a time, so an old playlist cannot rebuild the player.
        if (playlistListener!=null){
            playlistReference.removeEventListener(playlistListener);
        }
        playlistReference=FirebaseDatabase.getInstance().getReference().child("All songs").child(playlistName);
        playlistListener=playlistReference
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        // The list is emptied before each refill, so every delivery holds exactly
                        // the node's current children.
                        if (famousmodels.size()!=0){
                            famousmodels.clear();
                        }
                        if (dataSnapshot.exists()){
                            for (DataSnapshot snapshot:dataSnapshot.getChildren()){
                                // Children come in key order, and that order becomes the player's
                                // window order.
                                famousmodel song=snapshot.getValue(famousmodel.class);
                                famousmodels.add(song);

                            }
                            // The old player is released before setuoExoplayer assigns a new one
                            // to the static field. When the snapshot does not exist, the list is
                            // still cleared and the player is left untouched.
                            if (player!=null){
                                player.release();
                            }


                            setuoExoplayer(famousmodels,startPosition);

                        }

                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {

                    }
                });

    }

    /**
     * Runs on the Timer's background thread, so the page change is posted to the UI thread. With
     * four slides the index goes 0, 1, 2, 3, then back to 0.
     */
    class timeTask extends TimerTask {

        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (pager.getCurrentItem()<slideList.size()-1){
                        pager.setCurrentItem(pager.getCurrentItem()+1);

                    }else{
                        pager.setCurrentItem(0);
                    }

                }
            });
        }
    }

    @Override
    public void onCategoryClick(int pos) {
        // Releases the player only while its playWhenReady flag is set. getPlaylist releases any
        // non-null player again before building a new one.
        if (player!=null && player.getPlayWhenReady()){
            player.release();
        }
        // An empty category list ignores the tap. Otherwise the named playlist starts from its
        // first song.
        if (cats.size()==0){

        }else {
        getPlaylist(cats.get(pos).getName(),0);
        }


    }

    @Override
    public void onSlideClick(int pos) {
        // A slide loads its playlist from the first song only when famousmodels already holds a
        // loaded playlist. Otherwise a toast shows and VideoSongs_Activity opens.
        if (famousmodels.size()>0){
            getPlaylist(slideList.get(pos).getKey(),0);
        }else{
            Toast.makeText(this, "server is outaged so this is provide only for you", Toast.LENGTH_SHORT).show();
            startActivity(new Intent(MainActivity.this,VideoSongs_Activity.class));
        }

    }
    private PlayerNotificationManager.MediaDescriptionAdapter getMediaDescriptionAdapter(List<famousmodel> famousmodels){
        return new PlayerNotificationManager.MediaDescriptionAdapter(){

            @Override
            public CharSequence getCurrentContentTitle(Player player) {
                // The title is the name at the player's window index, or "Unknown" when the list
                // is empty.
                if (famousmodels.size()>0){
                    return famousmodels.get(player.getCurrentWindowIndex()).getName();
                }
                return "Unknown";
            }

            @Nullable
            @Override
            public PendingIntent createCurrentContentIntent(Player player) {
                // Tapping the notification opens MainActivity. Request code 0 with
                // FLAG_UPDATE_CURRENT reuses one PendingIntent and updates its extras.
                Intent in=new Intent(getApplicationContext(),MainActivity.class);
                return PendingIntent.getActivity(getApplicationContext(),0,in,PendingIntent.FLAG_UPDATE_CURRENT);
            }

            @Nullable
            @Override
            public CharSequence getCurrentContentText(Player player) {
                // Returns null, so the notification shows no content text under the title.
                return null;
            }

            @Nullable
            @Override
            public Bitmap getCurrentLargeIcon(Player player, PlayerNotificationManager.BitmapCallback callback) {
                // A one-element array lets the anonymous target write the result. Glide loads
                // asynchronously, so a bitmap is returned only if onResourceReady ran before
                // into() returned. Otherwise null is returned and the callback hands it on later.
                final Bitmap[] loadedBitmap = {null};
               // All three checks must pass before Glide runs. A null player, an empty list, or a
               // song with no image goes straight to the drawable below.
               if (player!=null && famousmodels.size()>0 && famousmodels.get(player.getCurrentWindowIndex()).getImage()!=null){
                   Glide.with(getApplicationContext()).
                           asBitmap().load(famousmodels.get(player.getCurrentWindowIndex()).getImage())
                           .into(new CustomTarget<Bitmap>() {
                               @Override
                               public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                   loadedBitmap[0] =resource;
                                   // Passes a late bitmap to the notification through the
                                   // callback, so the icon updates after the method has returned.
                                   callback.onBitmap(resource);
                               }

                               @Override
                               public void onLoadCleared(@Nullable Drawable placeholder) {

                               }



                           });
                   return loadedBitmap[0];

               }
                   // fallback icon when no song image is available
                   return BitmapFactory.decodeResource(getResources(),R.drawable.gp);

            }


        };

    }

}
