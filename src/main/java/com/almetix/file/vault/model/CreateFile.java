package com.almetix.file.vault.model;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;

/**
 * Creates an empty document under a tree granted through the Storage Access Framework. The
 * relative path is resolved from the parent document (the tree root when none is given); after
 * {@link #createNewFile(boolean, boolean)} the new document's URI is in {@link #blankUri}, or null
 * when it could not be created.
 */
public class CreateFile {
    public Uri blankUri;

    private final ContentResolver resolver;
    private final String relativePath;
    private final Uri treeUri;
    private final String rootDocumentId;
    private final boolean isDirectory;
    private final String parentDocumentId;
    private final boolean reuseExisting;
    private final String mimeType;

    /**
     * @param relativePath     path of the new document below the parent, e.g. "/name.jpg"
     * @param isDirectory      create a folder instead of a file
     * @param parentDocumentId document to create under; empty for the tree root
     * @param reuseExisting    when a document of that name exists, return it instead
     */
    public CreateFile(Context context, ContentResolver resolver, String relativePath, Uri treeUri,
                      String rootDocumentId, boolean isDirectory, String parentDocumentId,
                      boolean reuseExisting, String mimeType) {
        this.resolver = resolver;
        this.relativePath = relativePath;
        this.treeUri = treeUri;
        this.rootDocumentId = rootDocumentId;
        this.isDirectory = isDirectory;
        this.parentDocumentId = parentDocumentId;
        this.reuseExisting = reuseExisting;
        this.mimeType = mimeType;
    }

    /**
     * @param createParents create the missing folders of the relative path
     * @param uniqueName    when the name is taken, let the provider pick a free one; otherwise fail
     */
    public void createNewFile(boolean createParents, boolean uniqueName) {
        blankUri = null;
        String parentId = parentDocumentId == null || parentDocumentId.isEmpty() ? rootDocumentId : parentDocumentId;
        String[] segments = relativePath.split("/");
        String name = null;
        for (int i = 0; i < segments.length; i++) {
            if (segments[i].isEmpty()) {
                continue;
            }
            if (name != null) {
                String folderId = findChild(parentId, name);
                if (folderId == null) {
                    if (!createParents) {
                        return;
                    }
                    Uri folder = create(parentId, DocumentsContract.Document.MIME_TYPE_DIR, name);
                    if (folder == null) {
                        return;
                    }
                    folderId = DocumentsContract.getDocumentId(folder);
                }
                parentId = folderId;
            }
            name = segments[i];
        }
        if (name == null) {
            return;
        }
        if (reuseExisting || !uniqueName) {
            String existingId = findChild(parentId, name);
            if (existingId != null) {
                if (reuseExisting) {
                    blankUri = DocumentsContract.buildDocumentUriUsingTree(treeUri, existingId);
                }
                return;
            }
        }
        blankUri = create(parentId, isDirectory ? DocumentsContract.Document.MIME_TYPE_DIR : mimeType, name);
    }

    private Uri create(String parentId, String type, String name) {
        try {
            Uri parentUri = DocumentsContract.buildDocumentUriUsingTree(treeUri, parentId);
            return DocumentsContract.createDocument(resolver, parentUri, type, name);
        } catch (Exception e) {
            return null;
        }
    }

    private String findChild(String parentId, String name) {
        Uri childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(treeUri, parentId);
        Cursor cursor = null;
        try {
            cursor = resolver.query(childrenUri, new String[]{
                    DocumentsContract.Document.COLUMN_DOCUMENT_ID,
                    DocumentsContract.Document.COLUMN_DISPLAY_NAME}, null, null, null);
            while (cursor != null && cursor.moveToNext()) {
                if (name.equals(cursor.getString(1))) {
                    return cursor.getString(0);
                }
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
