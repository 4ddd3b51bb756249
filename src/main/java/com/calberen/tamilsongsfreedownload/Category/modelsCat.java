/*
 * Holds one category's display name and image address, which catAdapter binds to a row's text and
 * Glide image.
 */
package com.calberen.tamilsongsfreedownload.Category;

public class modelsCat {
    String name;
    String url;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public modelsCat(String name, String url) {
        this.name = name;
        this.url = url;
    }
    public modelsCat() {
    }
}
