package com.almetix.file.vault.ui.utils;

import com.almetix.file.vault.core.db.FileItem;

/**
 * Progress of OperationUtils.hideFiles: updateProgress below Android 11, updateProgressAbove13
 * from Android 11 on, where the caller records the new item itself.
 */
public interface updateProgressInterface {

    void updateProgress(int position, String name);

    void updateProgressAbove13(int position, String name, String newPath, FileItem item);
}
