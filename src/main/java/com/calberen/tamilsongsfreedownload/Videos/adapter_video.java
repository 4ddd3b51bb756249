/*
 * Binds each model_video to a row built from slide_layout, filling in only the title text. Each
 * holder wires both the whole row and its floating button to the same action: start VideoPlayer
 * with the entry's getUrl value in the "url" extra. The entry is looked up with getAdapterPosition
 * at tap time, so the row's current position decides which video opens.
 */
package com.calberen.tamilsongsfreedownload.Videos;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calberen.tamilsongsfreedownload.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

public class adapter_video extends RecyclerView.Adapter<adapter_video.VideoHolder> {
    List<model_video> model_videos;

    public adapter_video(List<model_video> model_videos) {
        this.model_videos = model_videos;
    }

    @NonNull
    @Override
    public VideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // parent is passed with attachToRoot false, so the row gets the parent's layout params
        // while RecyclerView does the attaching itself.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.slide_layout,parent,false);
        return new VideoHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoHolder holder, int position) {
        holder.song_name.setText(model_videos.get(position).getTittle());
    }

    @Override
    public int getItemCount() {
        return model_videos.size();
    }

    /**
     * Listeners are set once per holder in its constructor rather than on every bind, since the
     * tapped entry is resolved at click time.
     */
    class VideoHolder extends RecyclerView.ViewHolder{
        TextView song_name;
        FloatingActionButton floatingActionButton;

        public VideoHolder(@NonNull View itemView) {
            super(itemView);

            song_name=itemView.findViewById(R.id.slide_tittle);
            floatingActionButton=itemView.findViewById(R.id.floatingActionButton);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                   view.getContext().startActivity(new Intent(view.getContext(), VideoPlayer.class).putExtra("url",model_videos.get(getAdapterPosition()).getUrl()));

                }
            });

            floatingActionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    view.getContext().startActivity(new Intent(view.getContext(), VideoPlayer.class).putExtra("url",model_videos.get(getAdapterPosition()).getUrl()));

                }
            });
        }
    }
}
