/*
 * Empties app storage folders: each public method takes one folder from the application context
 * and hands it to a recursive delete that removes files and subfolders depth first.
 */
package com.lorbenia.mqds.utils;

import com.lorbenia.mqds.App;

import java.io.File;

/**
 * Deletes the contents of the app's cache and files folders; the folders themselves stay.
 */
public class CacheCleaner {

    public static void clearCacheDir() {
        deleteContents(App.getAppContext().getCacheDir());
    }

    public static void clearFilesDir() {
        deleteContents(App.getAppContext().getFilesDir());
    }

    /**
     * The external cache folder is null when no external storage is mounted.
     */
    public static void clearExternalCacheDir() {
        deleteContents(App.getAppContext().getExternalCacheDir());
    }

    private static void deleteContents(File dir) {
        // A null or non-folder path is skipped without error.
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Children go first because File.delete fails on a folder that is not empty.
                deleteContents(file);
            }
            file.delete();
        }
    }
}
