/*
 * Collects picker options in fields and, on start, copies them into extras of an intent for
 * ExFilePickerActivity, which reads them back in its onCreate. Options may be set in any order
 * before start; the two disable methods store nothing and change no extra.
 */
package ru.pelberia.exfilepicker;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import ru.pelberia.exfilepicker.ui.ExFilePickerActivity;

/**
 * Configures the picker screen and starts it. The choice comes back to onActivityResult and is
 * read with {@link ru.pelberia.exfilepicker.data.ExFilePickerResult#getFromIntent}.
 */
public class ExFilePicker {

    public enum SortingType {
        NAME_ASC,
        NAME_DESC
    }

    public enum ChoiceType {
        FILES
    }

    /**
     * Both flags default to false; the activity also reads a missing extra as false.
     */
    private boolean mQuitButtonEnabled;
    private boolean mHideHiddenFilesEnabled;
    private SortingType mSortingType = SortingType.NAME_ASC;
    private ChoiceType mChoiceType = ChoiceType.FILES;

    public ExFilePicker() {
    }

    /**
     * The picker has no new-folder button; nothing to disable.
     */
    public void setNewFolderButtonDisabled(boolean disabled) {
    }

    /**
     * The picker has no sort button; nothing to disable.
     */
    public void setSortButtonDisabled(boolean disabled) {
    }

    public void setQuitButtonEnabled(boolean enabled) {
        mQuitButtonEnabled = enabled;
    }

    public void setSortingType(SortingType sortingType) {
        mSortingType = sortingType;
    }

    public void setHideHiddenFilesEnabled(boolean enabled) {
        mHideHiddenFilesEnabled = enabled;
    }

    public void setChoiceType(ChoiceType choiceType) {
        mChoiceType = choiceType;
    }

    public void start(Fragment fragment, int requestCode) {
        // requireContext throws if the fragment is not attached, so call this only while it is.
        fragment.startActivityForResult(createIntent(fragment.requireContext()), requestCode);
    }

    private Intent createIntent(Context context) {
        Intent intent = new Intent(context, ExFilePickerActivity.class);
        intent.putExtra(ExFilePickerActivity.EXTRA_QUIT_BUTTON_ENABLED, mQuitButtonEnabled);
        intent.putExtra(ExFilePickerActivity.EXTRA_HIDE_HIDDEN_FILES, mHideHiddenFilesEnabled);
        // The enums go as Serializable extras; the activity keeps its own default unless the value
        // read is of the right enum type.
        intent.putExtra(ExFilePickerActivity.EXTRA_SORTING_TYPE, mSortingType);
        intent.putExtra(ExFilePickerActivity.EXTRA_CHOICE_TYPE, mChoiceType);
        return intent;
    }
}
