/*
 * Shows a fullscreen vertical list of YouTube playlist entries. onCreate builds a fixed in-memory
 * list of model_video items and hands it to adapter_video, whose rows open VideoPlayer for the
 * tapped entry. The list is rebuilt from scratch on every onCreate, and nothing is loaded from
 * outside the code.
 */
package com.calberen.tamilsongsfreedownload.Videos;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calberen.tamilsongsfreedownload.R;

import java.util.ArrayList;
import java.util.List;

public class VideoList extends AppCompatActivity {
   RecyclerView videolist;
   adapter_video adapter_video;
    /**
     * Backing list, shared with adapter_video once onCreate has run.
     */
    List<model_video> model_videos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);

        // Passing FLAG_FULLSCREEN as both the flags and the mask changes only that one window flag
        // and leaves the others alone.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        videolist=findViewById(R.id.videos_list);
        // The layout manager is set before the adapter, because a RecyclerView without one lays
        // out no rows.
        videolist.setLayoutManager(new LinearLayoutManager(this));

        // Insertion order is display order, and 31 entries are added. An entry's index becomes its
        // adapter position, which adapter_video uses to pick the entry a tap refers to.
        model_videos=new ArrayList<>();
        // title and YouTube video id of each playlist entry
        model_videos.add(new model_video("WorkOut Playlist","L25VCKhvGB0"));
        model_videos.add(new model_video("2020 Hits","5pWZD6IpMOY"));
        model_videos.add(new model_video("Aniruth Kuthu","mvDLCUm8HVM"));
        model_videos.add(new model_video("2019 Hits","4UTf7vENsBg"));
        model_videos.add(new model_video("2018 Hits","QG_axs26tKo"));
        model_videos.add(new model_video("Hip HopThamizha Hits","yg2iJ63Evhg"));
        model_videos.add(new model_video("Aniruth MELODIES","qwTHCOOv9zs"));
        model_videos.add(new model_video("GV Prakash ","AVMp22B16iw"));
        model_videos.add(new model_video("Ar Rahman 90s HITS","7s7xiWvLDUA"));
        model_videos.add(new model_video("Yuvan Hits","hisV70NwYfI"));
        model_videos.add(new model_video("Janaki Hits","_HQMgy3RwH4"));
        model_videos.add(new model_video("Spb with Janaki","hlykkA2biQE"));
        model_videos.add(new model_video("Spb with Ar Rahman","onoxBPPhNEg"));
        model_videos.add(new model_video("Ar Rahman Hits","WpILgptU4iQ"));
        model_videos.add(new model_video("Jayam Ravi Hits","TpugDNtQ6fw"));
        model_videos.add(new model_video("Vijay Hits","TZ6EnKjBt9Y"));
        model_videos.add(new model_video("Harris Jayaraj","WvsEW7CVhgQ"));
        model_videos.add(new model_video("90s spb","aWAqhMd_8Ew"));
        model_videos.add(new model_video("90s favorites","nls7H8A4qfU"));
        model_videos.add(new model_video("Vijay 90s","Opd8TuYyBHk"));
        model_videos.add(new model_video("AR RAHMAN favorites","Aqn4_GA24NY"));
        model_videos.add(new model_video("Hip Hop Part 2","_zYC54yLNDw"));
        model_videos.add(new model_video("Hip hop thamizha 3","EYl7_E_4Cm0"));
        model_videos.add(new model_video("Hip Hop 4","hXoF0yXgxek"));
        model_videos.add(new model_video("Sid Sriram","vmh0k-iEgbk"));
        model_videos.add(new model_video("LOve Songs","6zgm0cN8CQg"));
        model_videos.add(new model_video("LOVE Failure","tY4Btw8Jag0"));
        model_videos.add(new model_video("Kuthu Songs","r9Yw_dLcM84"));
        model_videos.add(new model_video("kuthu songs2","sHPK-2hv2sk"));
        model_videos.add(new model_video("Coola Kuthu","uCzKG9c4vc0"));
        model_videos.add(new model_video("Ajith 90s hits","tOoQT8Y0bw8"));

        // The adapter keeps this same list instance, so later changes to model_videos reach the
        // rows only after the adapter is notified.
        adapter_video=new adapter_video(model_videos);
        videolist.setAdapter(adapter_video);
    }

}
