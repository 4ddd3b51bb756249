/*
 * Plain value for one pager slide: a title, a key and a drawable resource id that
 * SlidePagerAdapter shows.
 */
package com.calberen.tamilsongsfreedownload.Slide;

public class slide {
    String tittle;
     String key;
     int image;

    /**
     * The image field keeps its default of 0.
     */
    public slide(String tittle, String key) {
        this.tittle = tittle;
        this.key = key;
    }

    public String getTittle() {
        return tittle;
    }

    public String getKey() {
        return key;
    }

    public int getImage() {
        return image;
    }

    public slide(String tittle, String key, int image) {
        this.tittle = tittle;
        this.key = key;
        this.image = image;
    }
}
