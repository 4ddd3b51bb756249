package com.calberen.tamilsongsfreedownload;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calberen.tamilsongsfreedownload.Category.modelsCat;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Binds each modelsCat to a row of R.layout.categery. Taps are passed to the
 * OnCategoryClickListener rather than handled here.
 */
public class catAdapter extends RecyclerView.Adapter<catAdapter.views> {
    List<modelsCat> modelsCatList;
    Context context;
    OnCategoryClickListener categoryClickListener;

    public catAdapter(List<modelsCat> modelsCatList, Context context, OnCategoryClickListener categoryClickListener) {
        this.modelsCatList = modelsCatList;
        this.context = context;
        this.categoryClickListener = categoryClickListener;
    }

    @NonNull
    @Override
    public views onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent without attaching gives the row the RecyclerView's layout
        // params, and RecyclerView attaches it itself.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.categery,parent,false);
        return new views(view);
    }

    @Override
    public void onBindViewHolder(@NonNull views holder, final int position) {
        holder.name.setText(modelsCatList.get(position).getName());
        // Glide is tied to the adapter's context, so each load follows that context's lifecycle.
        Glide.with(context).load(modelsCatList.get(position).getUrl()).into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return modelsCatList.size();
    }

    class views extends RecyclerView.ViewHolder{
        public CircleImageView imageView;
        public TextView name;

        public views(@NonNull View itemView) {
            super(itemView);
            imageView=itemView.findViewById(R.id.categery_image);
            name=itemView.findViewById(R.id.categery_name);

            // The listener is set once per holder. getAdapterPosition is read at tap time, so the
            // reported position follows the row after items move; a row being removed is ignored.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (getAdapterPosition()!=RecyclerView.NO_POSITION){
                        categoryClickListener.onCategoryClick(getAdapterPosition());
                    }

                }
            });
        }
    }

}
