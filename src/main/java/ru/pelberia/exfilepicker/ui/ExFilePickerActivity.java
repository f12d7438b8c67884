/*
 * Reads the options from the starting intent, then shows the external storage root through a
 * FilesListAdapter. Every change of folder goes through openDirectory, which sets
 * mCurrentDirectory, loads and sorts the entries and gives them to the adapter, clearing its
 * ticks. Item taps, back handling and the title all rely on mCurrentDirectory being set. Ticked
 * names therefore always belong to the shown folder, and Done sends that folder along with them.
 */
package ru.pelberia.exfilepicker.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import ru.pelberia.exfilepicker.ExFilePicker;
import ru.pelberia.exfilepicker.R;
import ru.pelberia.exfilepicker.data.ExFilePickerResult;
import ru.pelberia.exfilepicker.ui.adapter.FilesListAdapter;
import ru.pelberia.exfilepicker.ui.callback.OnListItemClickListener;

/**
 * Browses the folders of the external storage and lets the user tick files of one folder. Done
 * returns RESULT_OK with an {@link ExFilePickerResult}; quit or back at the top returns
 * RESULT_CANCELED.
 */
public class ExFilePickerActivity extends AppCompatActivity implements OnListItemClickListener, View.OnClickListener {
    public static final String EXTRA_QUIT_BUTTON_ENABLED = "QUIT_BUTTON_ENABLED";
    public static final String EXTRA_HIDE_HIDDEN_FILES = "HIDE_HIDDEN_FILES";
    public static final String EXTRA_SORTING_TYPE = "SORTING_TYPE";
    public static final String EXTRA_CHOICE_TYPE = "CHOICE_TYPE";

    private static final int GRID_SPAN_COUNT = 3;

    private File mRootDirectory;
    private File mCurrentDirectory;
    private boolean mHideHiddenFiles;
    private boolean mGrid;
    private ExFilePicker.SortingType mSortingType = ExFilePicker.SortingType.NAME_ASC;
    private ExFilePicker.ChoiceType mChoiceType = ExFilePicker.ChoiceType.FILES;

    private FilesListAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private TextView mTitle;
    private TextView mEmptyView;
    private ImageButton mViewButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, as window features cannot be requested afterwards.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.efp__activity_picker);

        Intent intent = getIntent();
        // A missing extra leaves hidden files shown.
        mHideHiddenFiles = intent.getBooleanExtra(EXTRA_HIDE_HIDDEN_FILES, false);
        Serializable sortingType = intent.getSerializableExtra(EXTRA_SORTING_TYPE);
        // A missing or wrongly typed extra keeps the NAME_ASC default.
        if (sortingType instanceof ExFilePicker.SortingType) {
            mSortingType = (ExFilePicker.SortingType) sortingType;
        }
        Serializable choiceType = intent.getSerializableExtra(EXTRA_CHOICE_TYPE);
        if (choiceType instanceof ExFilePicker.ChoiceType) {
            mChoiceType = (ExFilePicker.ChoiceType) choiceType;
        }

        mTitle = findViewById(R.id.efp__title);
        mEmptyView = findViewById(R.id.efp__empty);
        mRecyclerView = findViewById(R.id.efp__list);
        mViewButton = findViewById(R.id.efp__change_view);
        ImageButton quitButton = findViewById(R.id.efp__quit);
        ImageButton doneButton = findViewById(R.id.efp__done);

        // The quit button shows only when the starter asked for it.
        quitButton.setVisibility(intent.getBooleanExtra(EXTRA_QUIT_BUTTON_ENABLED, false) ? View.VISIBLE : View.GONE);
        quitButton.setOnClickListener(this);
        doneButton.setOnClickListener(this);
        mViewButton.setOnClickListener(this);

        // Top of the browsable tree: back here leaves the picker, and no ".." row is shown.
        mRootDirectory = Environment.getExternalStorageDirectory();
        mAdapter = new FilesListAdapter(this);
        mRecyclerView.setAdapter(mAdapter);

        // applyViewMode needs mAdapter to exist; openDirectory then sets mCurrentDirectory, which
        // updateTitle and back handling read.
        applyViewMode();
        openDirectory(mRootDirectory);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.efp__quit) {
            setResult(RESULT_CANCELED);
            finish();
        } else if (id == R.id.efp__done) {
            finishWithSelection();
        } else if (id == R.id.efp__change_view) {
            // Switching mode keeps the current folder and its ticks; only the layout and the row
            // types change.
            mGrid = !mGrid;
            applyViewMode();
        }
    }

    @Override
    public void onListItemClick(int position) {
        File file = mAdapter.getItem(position);
        // A null item is the ".." row, which opens the parent folder.
        if (file == null) {
            openDirectory(mCurrentDirectory.getParentFile());
        } else if (file.isDirectory()) {
            openDirectory(file);
        } else if (mChoiceType == ExFilePicker.ChoiceType.FILES) {
            mAdapter.toggleSelection(position);
            updateTitle();
        }
    }

    @Override
    public void onBackPressed() {
        // At the root the default back handling leaves the picker; the result stays
        // RESULT_CANCELED unless it was set.
        if (isRoot(mCurrentDirectory)) {
            super.onBackPressed();
        } else {
            openDirectory(mCurrentDirectory.getParentFile());
        }
    }

    private boolean isRoot(File directory) {
        // A folder with no parent also counts as the root, so navigation never asks for a missing
        // parent.
        return directory.equals(mRootDirectory) || directory.getParentFile() == null;
    }

    private void openDirectory(File directory) {
        mCurrentDirectory = directory;
        List<File> items = loadItems(directory);
        // Root folders get no ".." row; setItems also drops the previous ticks.
        mAdapter.setItems(isRoot(directory) ? null : directory.getParentFile(), items);
        // An unreadable folder also shows the empty view, as loadItems returns an empty list for
        // it.
        mEmptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        mRecyclerView.scrollToPosition(0);
        updateTitle();
    }

    /**
     * Folders first, then files, each group sorted by the chosen sorting type.
     */
    private List<File> loadItems(File directory) {
        List<File> directories = new ArrayList<>();
        List<File> files = new ArrayList<>();
        // listFiles returns null when the folder cannot be read, and that case is treated as
        // empty.
        File[] children = directory.listFiles();
        if (children != null) {
            for (File child : children) {
                if (mHideHiddenFiles && child.isHidden()) {
                    continue;
                }
                if (child.isDirectory()) {
                    directories.add(child);
                } else {
                    files.add(child);
                }
            }
        }
        Comparator<File> comparator = getComparator();
        Collections.sort(directories, comparator);
        Collections.sort(files, comparator);
        // Folders come first; sorting runs within each group, so NAME_DESC reverses the names but
        // keeps folders ahead of files.
        directories.addAll(files);
        return directories;
    }

    private Comparator<File> getComparator() {
        final Comparator<File> byName = new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                // Case is ignored, so "apple" sorts before "Banana".
                return a.getName().compareToIgnoreCase(b.getName());
            }
        };
        return mSortingType == ExFilePicker.SortingType.NAME_DESC ? Collections.reverseOrder(byName) : byName;
    }

    private void updateTitle() {
        int count = mAdapter.getSelectedNames().size();
        // A tick count replaces the folder name in the title.
        if (count > 0) {
            mTitle.setText(getString(R.string.efp__selected_count, count));
        } else if (mCurrentDirectory.equals(mRootDirectory)) {
            mTitle.setText(R.string.efp__internal_storage);
        } else {
            mTitle.setText(mCurrentDirectory.getName());
        }
    }

    private void applyViewMode() {
        mRecyclerView.setLayoutManager(mGrid ? new GridLayoutManager(this, GRID_SPAN_COUNT) : new LinearLayoutManager(this));
        mViewButton.setImageResource(mGrid ? R.drawable.efp__ic_view_list : R.drawable.efp__ic_view_grid);
        mAdapter.setGrid(mGrid);
    }

    private void finishWithSelection() {
        List<String> names = mAdapter.getSelectedNames();
        // Done with nothing ticked shows a toast and keeps the picker open.
        if (names.isEmpty()) {
            Toast.makeText(this, R.string.efp__nothing_selected, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent data = new Intent();
        // The names are bare file names relative to the current folder's absolute path.
        data.putExtra(ExFilePickerResult.EXTRA_RESULT, new ExFilePickerResult(mCurrentDirectory.getAbsolutePath(), names));
        setResult(RESULT_OK, data);
        finish();
    }
}
