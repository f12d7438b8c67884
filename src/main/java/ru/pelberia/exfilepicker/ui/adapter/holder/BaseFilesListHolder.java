/*
 * Binds one picker row: it shows the file's name, shows or hides the optional check box, and wires
 * a tap that reports the row's current adapter position to an OnListItemClickListener. Subclasses
 * call bind first and then draw over it, so they can replace what it sets.
 */
package ru.pelberia.exfilepicker.ui.adapter.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import ru.pelberia.exfilepicker.R;
import ru.pelberia.exfilepicker.ui.callback.OnListItemClickListener;

/**
 * Binds the views every picker row has: the name, the check box and the tap.
 */
public abstract class BaseFilesListHolder extends RecyclerView.ViewHolder {
    protected final TextView mFileName;
    /**
     * findViewById gives null when the row layout has no checkbox view, so bind checks for null
     * before using it.
     */
    private final CheckBox mCheckBox;

    public BaseFilesListHolder(View itemView) {
        super(itemView);
        mFileName = itemView.findViewById(R.id.filename);
        mCheckBox = itemView.findViewById(R.id.checkbox);
    }

    public void bind(File file, boolean showCheckIcon, boolean checked, final OnListItemClickListener listener, boolean isGrid) {
        mFileName.setText(file.getName());
        if (mCheckBox != null) {
            mCheckBox.setVisibility(showCheckIcon ? View.VISIBLE : View.GONE);
            mCheckBox.setChecked(checked);
        }
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, not at bind time, so a moved row reports where
                // it is now. NO_POSITION, for a row being removed, drops the tap.
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    listener.onListItemClick(position);
                }
            }
        });
    }
}
