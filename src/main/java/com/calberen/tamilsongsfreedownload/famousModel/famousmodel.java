/*
 * Holds a name, a song and an image string, set only through the three-argument constructor and
 * read through getters.
 */
package com.calberen.tamilsongsfreedownload.famousModel;

public class famousmodel {

    public String getName() {
        return name;
    }

    public String getSong() {
        return song;
    }

    public String getImage() {
        return image;
    }

    private String name;
    private String song;
    private String image;

    /**
     * Leaves every field null, and with no setters each getter then returns null.
     */
    public famousmodel()
    {

    }
    public famousmodel(String name, String song, String image) {
        this.name = name;
        this.song = song;
        this.image = image;
    }

}
