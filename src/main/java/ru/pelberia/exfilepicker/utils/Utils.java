/*
 * Static helpers that format file sizes, timestamps and file extensions for display. The private
 * constructor means no instance is ever made.
 */
package ru.pelberia.exfilepicker.utils;

import android.content.Context;
import android.text.format.Formatter;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

public class Utils {

    private Utils() {
    }

    public static String getHumanReadableFileSize(Context context, long size) {
        return Formatter.formatFileSize(context, size);
    }

    public static String getHumanReadableDate(long time) {
        // Each call builds a new formatter for the default locale, with a medium date and a short
        // time; time is in milliseconds since the epoch.
        return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(new Date(time));
    }

    /**
     * Lower-case extension with its leading dot, e.g. "Report.PDF" gives ".pdf"; "" when the name
     * has no extension.
     */
    public static String getFileExtension(String fileName) {
        int dot = fileName.lastIndexOf('.');
        // Hidden-style names such as ".profile" (dot at 0) and names ending in a dot such as
        // "notes." both give "".
        if (dot <= 0 || dot == fileName.length() - 1) {
            return "";
        }
        return fileName.substring(dot).toLowerCase(Locale.ROOT);
    }
}
