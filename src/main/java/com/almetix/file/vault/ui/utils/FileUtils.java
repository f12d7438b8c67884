package com.almetix.file.vault.ui.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.provider.DocumentsContract;

import androidx.documentfile.provider.DocumentFile;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

/**
 * File helpers used when moving media in and out of the vault.
 */
public class FileUtils {

    private static final String HIDDEN_SUFFIX = ".bin";
    private static final String DEFAULT_MIME_TYPE = "application/octet-stream";

    /**
     * Returns the file for the path, creating its missing parent folders.
     */
    public static File getTargetLocation(String path) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        return file;
    }

    /**
     * Removes the hidden suffix ".bin" from a stored name, if present.
     */
    public static String getOriginalFileName(String name) {
        if (name != null && name.length() > HIDDEN_SUFFIX.length()
                && name.toLowerCase(Locale.ROOT).endsWith(HIDDEN_SUFFIX)) {
            return name.substring(0, name.length() - HIDDEN_SUFFIX.length());
        }
        return name;
    }

    /**
     * Last segment of a path.
     */
    public static String getFileNameFromSource(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * File name from a file or document URI, without a content-resolver query. Document ids such
     * as "primary:Pictures/.UcSafe/a.jpg" give "a.jpg".
     */
    public static String getFileName(Uri uri) {
        String segment = uri.getLastPathSegment();
        if (segment == null) {
            segment = uri.toString();
        }
        String name = segment.substring(segment.lastIndexOf('/') + 1);
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            name = name.substring(name.lastIndexOf(':') + 1);
        }
        return name;
    }

    /**
     * Extension of a file name without the dot, or "" when there is none.
     */
    public static String getExtension(String name) {
        int dot = name.lastIndexOf('.');
        if (dot < 0) {
            return "";
        }
        return name.substring(dot + 1);
    }

    /**
     * MIME type of a content URI from the content resolver; for other URIs, or when the resolver
     * does not know it, from the file name's extension. Unknown types give
     * "application/octet-stream".
     */
    public static String getMimeType(Context context, Uri uri) {
        String mimeType = null;
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            mimeType = context.getContentResolver().getType(uri);
        }
        if (mimeType == null) {
            mimeType = Utils.getMimeType(getOriginalFileName(getFileName(uri)));
        }
        return mimeType == null ? DEFAULT_MIME_TYPE : mimeType;
    }

    /**
     * Copies everything from in to out and closes both streams.
     */
    public static void copy(InputStream in, OutputStream out) throws IOException {
        try {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.flush();
        } finally {
            try {
                in.close();
            } finally {
                out.close();
            }
        }
    }

    /**
     * Renames a document URI or a file path to newBaseName, keeping the current extension. Returns
     * the renamed item's new URI or path (a document's URI changes with its name), or null when
     * the rename failed.
     */
    public static String renamefileAboveQ(Context context, String pathOrUri, String newBaseName) {
        try {
            if (pathOrUri.startsWith(ContentResolver.SCHEME_CONTENT + "://")) {
                Uri uri = Uri.parse(pathOrUri);
                DocumentFile documentFile = DocumentFile.fromSingleUri(context, uri);
                String currentName = documentFile != null ? documentFile.getName() : null;
                if (currentName == null) {
                    currentName = getFileName(uri);
                }
                Uri renamed = DocumentsContract.renameDocument(context.getContentResolver(), uri,
                        withExtension(newBaseName, getExtension(currentName)));
                return renamed == null ? null : renamed.toString();
            }
            File file = new File(pathOrUri);
            File target = new File(file.getParentFile(), withExtension(newBaseName, getExtension(file.getName())));
            return file.renameTo(target) ? target.getPath() : null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean renameFolder(Context context, File from, File to) {
        return from.renameTo(to);
    }

    private static String withExtension(String baseName, String extension) {
        return extension.isEmpty() ? baseName : baseName + "." + extension;
    }
}
