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
        NAME_DESC,
        SIZE_ASC,
        SIZE_DESC,
        DATE_ASC,
        DATE_DESC
    }

    public enum ChoiceType {
        FILES
    }

    private boolean mNewFolderButtonDisabled;
    private boolean mSortButtonDisabled;
    private boolean mQuitButtonEnabled;
    private boolean mHideHiddenFilesEnabled;
    private SortingType mSortingType = SortingType.NAME_ASC;
    private ChoiceType mChoiceType = ChoiceType.FILES;

    public ExFilePicker() {
    }

    public void setNewFolderButtonDisabled(boolean disabled) {
        mNewFolderButtonDisabled = disabled;
    }

    public void setSortButtonDisabled(boolean disabled) {
        mSortButtonDisabled = disabled;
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
        fragment.startActivityForResult(createIntent(fragment.requireContext()), requestCode);
    }

    private Intent createIntent(Context context) {
        Intent intent = new Intent(context, ExFilePickerActivity.class);
        intent.putExtra(ExFilePickerActivity.EXTRA_NEW_FOLDER_BUTTON_DISABLED, mNewFolderButtonDisabled);
        intent.putExtra(ExFilePickerActivity.EXTRA_SORT_BUTTON_DISABLED, mSortButtonDisabled);
        intent.putExtra(ExFilePickerActivity.EXTRA_QUIT_BUTTON_ENABLED, mQuitButtonEnabled);
        intent.putExtra(ExFilePickerActivity.EXTRA_HIDE_HIDDEN_FILES, mHideHiddenFilesEnabled);
        intent.putExtra(ExFilePickerActivity.EXTRA_SORTING_TYPE, mSortingType);
        intent.putExtra(ExFilePickerActivity.EXTRA_CHOICE_TYPE, mChoiceType);
        return intent;
    }
}
