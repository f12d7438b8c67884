/*
 * Callback for reporting plain and long taps on an item by its position.
 */
package com.almetix.file.vault.adapters;

public interface OnItemClickListner {


    void onItemLongClick(int position);

    void onItemClick(int position);
}
