/*
 * Deletes a file tree on disk through one eagerly created shared instance; it holds no state, so
 * every call is independent of the others.
 */
package com.telrevio.zdj.utils;

import android.text.TextUtils;

import java.io.File;

/**
 * Removes cached image files. deleteFolderFile takes a file or folder path; a path that names no
 * file (a URL, for one) leaves everything as it is.
 */
public class GlideCacheUtil {
    private static final GlideCacheUtil instance = new GlideCacheUtil();

    private GlideCacheUtil() {
    }

    public static GlideCacheUtil getInstance() {
        return instance;
    }

    /**
     * Deletes everything inside a folder, and the file or folder itself when deleteThisPath is
     * true. Files that can't be deleted are left.
     */
    public void deleteFolderFile(String filePath, boolean deleteThisPath) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        File file = new File(filePath);
        if (!file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            // listFiles gives null when the folder can't be read, and its contents then stay.
            File[] files = file.listFiles();
            if (files != null) {
                for (File child : files) {
                    // Children always delete themselves, so only the top path depends on
                    // deleteThisPath; going depth-first leaves each folder empty before its own
                    // delete.
                    deleteFolderFile(child.getAbsolutePath(), true);
                }
            }
        }
        if (deleteThisPath) {
            // The delete result is ignored, so a folder that still has entries stays in place.
            file.delete();
        }
    }
}
