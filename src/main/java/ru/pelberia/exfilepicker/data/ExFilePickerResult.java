/*
 * Carries the picker's choice as a Serializable intent extra, from the activity's result back to
 * the caller.
 */
package ru.pelberia.exfilepicker.data;

import android.content.Intent;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The picked entries: one folder path ending with "/" and the names chosen inside it.
 */
public class ExFilePickerResult implements Serializable {

    public static final String EXTRA_RESULT = "ru.pelberia.exfilepicker.RESULT";

    private final String mPath;
    private final ArrayList<String> mNames;

    public ExFilePickerResult(String path, List<String> names) {
        // A trailing slash is added when missing, so "/sdcard/Music" becomes "/sdcard/Music/" and
        // getPath() + name is a full path.
        mPath = path.endsWith("/") ? path : path + "/";
        mNames = new ArrayList<>(names);
    }

    @Nullable
    public static ExFilePickerResult getFromIntent(@Nullable Intent intent) {
        if (intent == null) {
            return null;
        }
        Object result = intent.getSerializableExtra(EXTRA_RESULT);
        // A missing extra or one of another type gives null.
        return result instanceof ExFilePickerResult ? (ExFilePickerResult) result : null;
    }

    public String getPath() {
        return mPath;
    }

    public List<String> getNames() {
        return mNames;
    }

    public int getCount() {
        return mNames.size();
    }
}
