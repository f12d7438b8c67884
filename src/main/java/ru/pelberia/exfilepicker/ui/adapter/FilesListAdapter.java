/*
 * Adapter positions shift by one when mParent is set, since position 0 is then the ".." row, and
 * getItem maps a position back to mItems. View types combine the row kind with the grid flag, so
 * list rows and grid rows never share holders. Ticks are held as file names in insertion order and
 * are cleared by every setItems.
 */
package ru.pelberia.exfilepicker.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import ru.pelberia.exfilepicker.R;
import ru.pelberia.exfilepicker.ui.adapter.holder.BaseFilesListHolder;
import ru.pelberia.exfilepicker.ui.adapter.holder.DirectoryFilesListHolder;
import ru.pelberia.exfilepicker.ui.adapter.holder.FileFilesListHolder;
import ru.pelberia.exfilepicker.ui.callback.OnListItemClickListener;

/**
 * Lists one folder: an optional ".." row first, then the folders, then the files. Files can be
 * ticked; the ticked names are kept here until another folder is shown.
 */
public class FilesListAdapter extends RecyclerView.Adapter<BaseFilesListHolder> {
    private static final int TYPE_UP = 0;
    private static final int TYPE_DIRECTORY = 1;
    private static final int TYPE_FILE = 2;
    /**
     * Grid types are the base type plus 10: a file row in grid mode is type 12.
     */
    private static final int GRID_OFFSET = 10;

    private final OnListItemClickListener mListener;
    private final List<File> mItems = new ArrayList<>();
    private final Set<String> mSelectedNames = new LinkedHashSet<>();
    private File mParent;
    private boolean mGrid;

    public FilesListAdapter(OnListItemClickListener listener) {
        mListener = listener;
    }

    /**
     * @param parent the folder the ".." row opens, or null for no ".." row
     */
    public void setItems(File parent, List<File> items) {
        mParent = parent;
        mItems.clear();
        mItems.addAll(items);
        // Ticks never carry over to another folder.
        mSelectedNames.clear();
        notifyDataSetChanged();
    }

    public void setGrid(boolean grid) {
        mGrid = grid;
        // Every row is rebound so that each one gets its new view type and layout.
        notifyDataSetChanged();
    }

    /**
     * @return the file at this adapter position, or null for the ".." row
     */
    public File getItem(int position) {
        if (mParent != null) {
            if (position == 0) {
                return null;
            }
            // E.g. with a ".." row, position 3 is mItems index 2.
            position--;
        }
        return mItems.get(position);
    }

    public void toggleSelection(int position) {
        String name = getItem(position).getName();
        // remove returns false when the name was not ticked, and the name is then added, so each
        // call flips the tick.
        if (!mSelectedNames.remove(name)) {
            mSelectedNames.add(name);
        }
        // Only this row is rebound to show its new state.
        notifyItemChanged(position);
    }

    public List<String> getSelectedNames() {
        // Returns a copy, so callers cannot change the ticks.
        return new ArrayList<>(mSelectedNames);
    }

    @Override
    public int getItemCount() {
        return mItems.size() + (mParent != null ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        File file = getItem(position);
        int type = file == null ? TYPE_UP : file.isDirectory() ? TYPE_DIRECTORY : TYPE_FILE;
        return mGrid ? type + GRID_OFFSET : type;
    }

    @NonNull
    @Override
    public BaseFilesListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        boolean grid = viewType >= GRID_OFFSET;
        int type = grid ? viewType - GRID_OFFSET : viewType;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (type == TYPE_FILE) {
            View view = inflater.inflate(grid ? R.layout.efp__grid_item_file : R.layout.efp__list_item_file, parent, false);
            return new FileFilesListHolder(view);
        }
        // The ".." row and folders share the directory layout and holder.
        View view = inflater.inflate(grid ? R.layout.efp__grid_item_directory : R.layout.efp__list_item_directory, parent, false);
        return new DirectoryFilesListHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseFilesListHolder holder, int position) {
        File file = getItem(position);
        // The ".." row's type maps to a DirectoryFilesListHolder in onCreateViewHolder, so the
        // cast below holds.
        if (file == null) {
            ((DirectoryFilesListHolder) holder).bindUp(mParent, mListener, mGrid);
        } else if (file.isDirectory()) {
            // Folders are bound with both flags false; files are bound with true and whether their
            // name is ticked.
            holder.bind(file, false, false, mListener, mGrid);
        } else {
            holder.bind(file, true, mSelectedNames.contains(file.getName()), mListener, mGrid);
        }
    }
}
