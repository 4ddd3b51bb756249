package com.calberen.tamilsongsfreedownload;

/**
 * Callback for category taps. position is the adapter position of the tapped row.
 */
public interface getPostion {
    void longcat(int position);
}
