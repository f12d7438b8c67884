package ru.pelberia.exfilepicker.ui.callback;

/**
 * Receives taps on the picker rows by adapter position.
 */
public interface OnListItemClickListener {

    void onListItemClick(int position);
}
