/*
 * Bitmap helpers used by ImagePicker's compression: read an image's bounds, decode it subsampled
 * in RGB_565, turn it upright from its EXIF orientation and write it as a new file in the app
 * cache. compressImage chains these steps, and decodeSampledBitmap relies on calculateInSampleSize
 * to choose the sampling step.
 */
package qi.android.library.utils.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;

import qi.android.library.utils.FileUtils;
import qi.android.library.utils.L;

public class ImageUtils {

    /**
     * Rounds the height and width ratios to the requested size and keeps the smaller one. For
     * 4000x3000 asked down to 1000x1000 the ratios are 4 and 3, giving 3; a zero request, or an
     * image already within both bounds, gives 1.
     */
    public static int calculateInSampleSize(
            BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (reqWidth != 0 && reqHeight != 0 && (height > reqHeight || width > reqWidth)) {
            final int halfHeight = Math.round((float) height / (float) reqHeight);
            final int halfWidth = Math.round((float) width / (float) reqWidth);

            inSampleSize = halfHeight < halfWidth ? halfHeight : halfWidth;
        }

        return inSampleSize;
    }

    /**
     * Returns a new, filtered, rotated bitmap; a null input yields null.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int rotate){
        Bitmap compressBitmap = null;
        if (bitmap != null) {
            Matrix m = new Matrix();
            m.postRotate(rotate);
            compressBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                    bitmap.getHeight(), m, true);
        }
        return compressBitmap;
    }

    /**
     * The first decode only fills in the bounds, so the sample size is chosen before any pixels
     * load; RGB_565 uses two bytes per pixel and drops alpha.
     */
    public static Bitmap decodeSampledBitmap(String pathName, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, options);

        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(pathName, options);
    }


    /**
     * Only the size fields are filled in; no pixel memory is allocated.
     */
    public static BitmapFactory.Options decodeBounds(String pathName) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, options);
        return options;
    }

    static private DecimalFormat decimalFormat = new DecimalFormat("0.00");

    /**
     * Ends with a separator so a file name can be appended directly.
     */
    private static String getImageCacheDir(Context ctx) {
        String imageCacheDir = ctx.getCacheDir() + File.separator + "Image" + File.separator;
        File icFile = new File(imageCacheDir);
        if (!icFile.exists())
            icFile.mkdirs();
        return imageCacheDir;
    }

    /**
     * The output goes to the image cache directory under the source file's name, so a second image
     * with the same name overwrites the first. Decode, write and rotation errors are logged, and
     * null is returned.
     */
    public static String compressImage(Context context, String filepath, Bitmap.CompressFormat format, int reqWidth, int reqHeight, boolean deleteOld) {
        // reqWidth and reqHeight only shape the whole-number sample size, so the output can be
        // larger than requested.
        Bitmap bitmap = decodeSampledBitmap(filepath, reqWidth, reqHeight);

        File inputFile = new File(filepath);

        String imageCacheDir = getImageCacheDir(context);
        String outputPath = imageCacheDir + inputFile.getName();
        FileUtils.ensureFile(outputPath);
        // Orientation is read from the source file, because the decoded bitmap carries no EXIF
        // data.
        int rotate = readExifRotation(filepath);
        try {
            if(rotate != 0)
                bitmap = ImageUtils.rotateBitmap(bitmap, rotate);
            File file = new File(outputPath);
            FileOutputStream out = new FileOutputStream(file);
            try {
                // Quality 70 applies to lossy formats; the new FileOutputStream truncates any file
                // already at outputPath.
                bitmap.compress(format, 70, out);
            } finally {
                out.close();
            }
            // deleteOnExit only schedules removal for when the VM exits normally, not now.
            if (deleteOld)
                inputFile.deleteOnExit();
        } catch (Exception e) {
            L.log(e);
            return null;
        }
        return outputPath;

    }

    /**
     * Maps the EXIF ROTATE_90, ROTATE_180 and ROTATE_270 orientations to degrees for rotateBitmap;
     * any other value, a missing tag or an unreadable file gives 0.
     */
    public static int readExifRotation(String imgPath) {
        int rot = 0;
        try {
            ExifInterface exif = new ExifInterface(imgPath);
            int oritentation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            if (oritentation == ExifInterface.ORIENTATION_ROTATE_270)
                rot = 270;
            else if (oritentation == ExifInterface.ORIENTATION_ROTATE_180)
                rot = 180;
            else if (oritentation == ExifInterface.ORIENTATION_ROTATE_90)
                rot = 90;
        } catch (IOException e) {
            L.log(e);
        }
        return rot;
    }
}
