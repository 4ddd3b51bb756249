package com.calberen.tamilsongsfreedownload.Videos;

import com.calberen.tamilsongsfreedownload.Slide.slide;

/**
 * One VideoList row: a title, and as its key the YouTube id that VideoPlayer receives as "url".
 */
public class model_video extends slide {
    public model_video(String tittle, String url) {
        super(tittle, url);
    }

    public String getUrl() {
        return getKey();
    }
}
