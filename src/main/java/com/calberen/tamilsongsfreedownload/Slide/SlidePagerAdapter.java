/*
 * Feeds a ViewPager from a list of slide objects, inflating slide_layout for each page and filling
 * in the slide's image and title. Each page's view also serves as its own key object. That is why
 * isViewFromObject compares by identity and destroyItem casts the key back to a View to remove it.
 * Taps on a page's floating button go to the OnSlideClickListener with that page's position.
 */
package com.calberen.tamilsongsfreedownload.Slide;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.calberen.tamilsongsfreedownload.R;
import com.calberen.tamilsongsfreedownload.OnSlideClickListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

public class SlidePagerAdapter extends PagerAdapter {
      List<slide> slideList;
      Context context;
      OnSlideClickListener slideClickListener;


    public SlidePagerAdapter(List<slide> slideList, Context context, OnSlideClickListener slideClickListener) {
        this.slideList = slideList;
        this.context = context;
        this.slideClickListener = slideClickListener;
    }

    @Override
    public int getCount() {
        return slideList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view==object;
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        container.removeView((View) object);
    }
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        LayoutInflater  inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View  layout =inflater.inflate(R.layout.slide_layout,null);
        ImageView imageView=layout.findViewById(R.id.slide_image);
        TextView textView=layout.findViewById(R.id.slide_tittle);
        // Slides made with the two-argument constructor pass image 0 here.
        imageView.setImageResource(slideList.get(position).getImage());
        textView.setText(slideList.get(position).getTittle());


        FloatingActionButton floatingActionButton=layout.findViewById(R.id.floatingActionButton);
        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This is the position captured when the page was created, so the callback stays
                // tied to that slide index.
                slideClickListener.onSlideClick(position);
            }
        });


        container.addView(layout);

        return layout;
    }
}
