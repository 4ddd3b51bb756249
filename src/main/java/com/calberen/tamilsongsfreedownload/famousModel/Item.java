/*
 * Keeps one list row's title text view and image view, found once when the row is built, so an
 * adapter can fill them directly.
 */
package com.calberen.tamilsongsfreedownload.famousModel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calberen.tamilsongsfreedownload.R;

public class Item extends RecyclerView.ViewHolder {

    public TextView song_tittle;
    public ImageView songImage;

    public Item(View itemView) {
        super(itemView);

        // If the row layout lacks either id, the matching field is left null.
        song_tittle=itemView.findViewById(R.id.famous_name);
        songImage=itemView.findViewById(R.id.famous_img);
    }
}
