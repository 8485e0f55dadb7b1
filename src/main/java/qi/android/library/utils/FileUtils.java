/*
 * File helpers: creating a file together with its parent folders, summing sizes recursively, and
 * formatting a byte count with binary units.
 */
package qi.android.library.utils;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;

public class FileUtils {

    /**
     * Creates the file, and the folders above it, when it does not exist yet.
     */
    public static void ensureFile(String path) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            // The result of mkdirs is ignored, so a failure shows up only as the IOException from
            // createNewFile.
            parent.mkdirs();
        }
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (IOException e) {
            L.error(e);
        }
    }

    /**
     * Size of every file under path. unit 1 gives bytes, 2 KB, 3 MB, 4 GB.
     */
    public static double getFolderSize(String path, int unit) {
        // Divides by 1024 to the power unit - 1; for example, 3145728 bytes with unit 3 gives
        // 3145728 / 1024^2 = 3.0.
        return getSize(new File(path)) / Math.pow(1024, unit - 1);
    }

    private static long getSize(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            // listFiles is null for a plain file or an unreadable folder; only a file adds its
            // length.
            return file.isFile() ? file.length() : 0;
        }
        long size = 0;
        for (File child : children) {
            size += getSize(child);
        }
        return size;
    }

    /**
     * For example 512 gives "512B" and 1536 gives "1.5KB".
     */
    public static String formatSize(long size) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        double value = size;
        int i = 0;
        // The index stops at TB, so larger sizes are shown as a big TB number.
        while (value >= 1024 && i < units.length - 1) {
            value /= 1024;
            i++;
        }
        return new DecimalFormat("0.##").format(value) + units[i];
    }
}
