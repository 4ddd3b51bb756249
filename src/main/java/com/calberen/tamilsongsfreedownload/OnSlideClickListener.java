/*
 * Callback that receives the pager position whose slide button was tapped.
 */
package com.calberen.tamilsongsfreedownload;

public interface OnSlideClickListener {
    void onSlideClick(int position);
}
