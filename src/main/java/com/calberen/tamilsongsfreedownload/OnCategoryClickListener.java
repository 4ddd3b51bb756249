/*
 * Callback that receives the adapter position of a tapped category row.
 */
package com.calberen.tamilsongsfreedownload;

public interface OnCategoryClickListener {
    void onCategoryClick(int position);
}
