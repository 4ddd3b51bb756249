package com.calberen.tamilsongsfreedownload.Videos;

/**
 * One VideoList row: a title and the YouTube id that VideoPlayer receives as "url".
 */
public class model_video {
    String tittle;
    String url;

    public model_video(String tittle, String url) {
        this.tittle = tittle;
        this.url = url;
    }

    public String getTittle() {
        return tittle;
    }

    public String getUrl() {
        return url;
    }
}
