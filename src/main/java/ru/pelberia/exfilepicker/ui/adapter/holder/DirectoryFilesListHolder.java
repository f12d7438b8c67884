/*
 * Draws a folder row with the folder icon. It also draws the up row, which binds the parent File
 * but swaps in a fixed label and the up icon.
 */
package ru.pelberia.exfilepicker.ui.adapter.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import java.io.File;

import ru.pelberia.exfilepicker.R;
import ru.pelberia.exfilepicker.ui.callback.OnListItemClickListener;

/**
 * Shows a folder, or the ".." row that leads to the parent folder.
 */
public class DirectoryFilesListHolder extends BaseFilesListHolder {
    private final AppCompatImageView mThumbnail;

    public DirectoryFilesListHolder(View itemView) {
        super(itemView);
        mThumbnail = itemView.findViewById(R.id.thumbnail);
    }

    @Override
    public void bind(File file, boolean showCheckIcon, boolean checked, OnListItemClickListener listener, boolean isGrid) {
        super.bind(file, showCheckIcon, checked, listener, isGrid);
        mThumbnail.setImageResource(R.drawable.efp__ic_folder);
    }

    public void bindUp(File parent, OnListItemClickListener listener, boolean isGrid) {
        // The up row never shows a check box and is never checked. The parent's name that
        // super.bind writes is then overwritten by the fixed label.
        super.bind(parent, false, false, listener, isGrid);
        mFileName.setText(R.string.efp__up);
        mThumbnail.setImageResource(R.drawable.efp__ic_up);
    }
}
