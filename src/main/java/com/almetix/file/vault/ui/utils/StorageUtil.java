/*
 * Turns a byte count into a short size label, dividing by 1024 per step from B up to TB.
 */
package com.almetix.file.vault.ui.utils;

import java.util.Locale;

public class StorageUtil {

    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    /**
     * Formats a byte count for display, e.g. 1572864 gives "1.5 MB".
     */
    public static String convertStorage(long size) {
        if (size < 1024) {
            return size + " " + UNITS[0];
        }
        double value = size;
        int unit = 0;
        // TB is the cap: 2^50 bytes stops at unit 4 and gives "1024.0 TB".
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.getDefault(), "%.1f %s", value, UNITS[unit]);
    }
}
