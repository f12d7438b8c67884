/*
 * Holds an immutable name, code and drawable for one language, plus a mutable selection flag that
 * starts false and changes only through setSelected.
 */
package com.almetix.file.vault.model;

import android.graphics.drawable.Drawable;

public class Language {
    private final String languageName;
    private final String languageCode;
    private final Drawable languageResourceId;
    /**
     * The only mutable field; the constructor sets it false, so a new entry stays unselected until
     * setSelected(true) is called.
     */
    private boolean isSelected;

    public Language(String languageName, String languageCode, Drawable languageResourceId) {
        this.languageName = languageName;
        this.languageCode = languageCode;
        this.languageResourceId = languageResourceId;
        this.isSelected = false;
    }

    public String getLanguageName() {
        return languageName;
    }

    public Drawable getLanguageResourceId() {
        return languageResourceId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getLanguageCode() {
        return languageCode;
    }
}
