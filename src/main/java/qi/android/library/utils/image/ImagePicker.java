/*
 * Lets a screen capture a photo or pick one from the gallery and get back a downscaled JPEG copy
 * in the app's cache. takePhoto or pickImage stores the callback and the caller's request code,
 * then launches the system activity under a private request code; the host must forward its
 * onActivityResult here. That method turns the result into a file path and hands it to
 * CompressTask, which rewrites the image off the main thread and reports the new path with the
 * caller's code. Callback, request code and capture Uri are single fields, so a new request before
 * the previous result replaces them.
 */
package qi.android.library.utils.image;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import qi.android.library.utils.DisplayUtils;
import qi.android.library.utils.L;
import qi.android.library.utils.ToastUtils;

public class ImagePicker {
    /**
     * These private codes identify the two launches in onActivityResult; the caller's requestCode
     * is only echoed back to the callback.
     */
    private static final int REQUEST_CODE_TAKE_PHOTO = 6023;
    private static final int REQUEST_CODE_PICK_IMAGE = 6022;

    private Activity activity;
    private Fragment fragment;
    private PickCallback callback;
    private int requestCode;
    /**
     * Set by createCaptureIntent and read back when the capture result arrives, because the camera
     * writes into this Uri.
     */
    private Uri imageUri;

    public ImagePicker(Activity ctx) {
        this.activity = ctx;
    }

    private Intent createCaptureIntent() {
        imageUri = createImageUri(activity!=null ? activity : fragment!=null ? fragment.getContext() : null);
        return new Intent(MediaStore.ACTION_IMAGE_CAPTURE, null).putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
    }

    /**
     * Inserts an empty MediaStore image row named by the current time in yyyyMMdd_HHmmss form and
     * returns its Uri for the camera to fill.
     */
    private static Uri createImageUri(Context context) {
        Uri imageUri = null;
        String state = Environment.getExternalStorageState(); //判断是否有SD卡,优先使用SD卡存储,当没有SD卡时使用手机存储
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
        long dateTaken = System.currentTimeMillis();
        String filename = dateFormat.format(new Date(dateTaken));
        ContentValues values = new ContentValues(3);
        values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, filename);
        values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, dateTaken);
        values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            imageUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } else {
            // A failed internal insert shows a toast and leaves the result null.
            try {
                imageUri = context.getContentResolver().insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, values);
            }catch (Exception e){
                ToastUtils.show(context, "抱歉，您禁用了拍照功能");
            }
        }
        return imageUri;
    }

    /**
     * Plain and file Uris give their path, content Uris are looked up in the MediaStore DATA
     * column; other schemes, a null Uri or a cursor with no row give null.
     */
    private static String getImagePath(Context context, Uri uri) {
        String imgPath = null;
        if (uri != null) {
            String scheme = uri.getScheme();
            if (scheme == null)
                imgPath = uri.getPath();
            else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
                imgPath = uri.getPath();
            } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
                Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                        if (index > -1)
                            imgPath = cursor.getString(index);
                    }
                    // Closed whether or not a row matched.
                    cursor.close();
                }
            }
        }
        return imgPath;
    }

    private Intent createPickIntent() {
        return new Intent(Intent.ACTION_PICK).setType("image/*");
    }

    /**
     * Codes other than the two private ones return at once, so the host can route them elsewhere.
     */
    public void onActivityResult(int request, int result, Intent data) {
        Uri imageUri = null;
        switch (request) {
            case REQUEST_CODE_TAKE_PHOTO:
                // A camera that writes to EXTRA_OUTPUT may return no data Intent, so the stored
                // Uri is used.
                if (result == Activity.RESULT_OK)
                    imageUri = this.imageUri;
                break;
            case REQUEST_CODE_PICK_IMAGE:
                break;
            default:
                return;
        }
        // A cancelled result reaches neither callback method.
        if (result == Activity.RESULT_OK) {
            // Covers a pick, and a capture whose stored Uri is null.
            if(imageUri == null && data != null)
                imageUri = data.getData();
            Context ctx = activity!=null ? activity : fragment!=null ? fragment.getContext() : null;
            String imgPath = getImagePath(ctx, imageUri);
            // A null or empty path reports onPickFailed at once instead of starting the task.
            if (imgPath != null && imgPath.length() > 0)
                new CompressTask().execute(imgPath);
            else
                callback.onPickFailed();
        }
    }

    /**
     * If no app handles the intent, the exception is logged and no callback fires.
     */
    public void takePhoto(PickCallback cb, int requestCode) {
        this.requestCode = requestCode;
        callback = cb;
        try {
            Intent intent = createCaptureIntent();
            if(activity!=null)
                activity.startActivityForResult(intent, REQUEST_CODE_TAKE_PHOTO);
            else
                fragment.startActivityForResult(intent, REQUEST_CODE_TAKE_PHOTO);
        } catch (ActivityNotFoundException e) {
            L.log(e);
        }
    }

    public void pickImage(PickCallback cb, int requestCode) {
        this.requestCode = requestCode;
        callback = cb;
        try {
            Intent intent = createPickIntent();
            if(activity!=null)
                activity.startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
            else if(fragment!=null)
                fragment.startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
        } catch (ActivityNotFoundException e) {
            L.log(e);
        }
    }

    private class CompressTask extends AsyncTask<String, Integer, String> {
        /**
         * Scales so the image's longer side comes near the screen's longer side: with a 1080x1920
         * screen and a 4000x3000 photo, factor is 4000/1920, about 2.08, truncated to 2, so
         * 2000x1500 is requested. An image no longer than the screen keeps factor 1 and its own
         * size.
         */
        protected String compress(String... params) {
            Context ctx = null;
            if(activity!=null)
                ctx = activity;
            else if(fragment!=null)
                ctx = fragment.getContext();
            File imgFile = new File(params[0]);
            BitmapFactory.Options options = ImageUtils.decodeBounds(imgFile.getPath());

            float screenLong = Math.max(DisplayUtils.getScreenWidth(ctx), DisplayUtils.getScreenHeight(ctx));
            float bitmapLong = Math.max(options.outWidth, options.outHeight);

            float factor = 1;
            if (screenLong <= bitmapLong)
                factor = Math.max(screenLong, bitmapLong) / Math.min(screenLong, bitmapLong);

            return ImageUtils.compressImage(ctx, imgFile.getAbsolutePath(), Bitmap.CompressFormat.JPEG, options.outWidth / (int) factor, options.outHeight / (int) factor, false);//deleteOld
        }

        protected void deliverResult(String filepath) {
            callback.onImagePicked(filepath, requestCode);
        }

        /**
         * Runs on a background thread; onPostExecute then runs on the main thread, so both
         * callback methods are called there.
         */
        protected String doInBackground(String... params) {
            return compress(params);
        }

        /**
         * A null path from compressImage turns into onPickFailed.
         */
        protected void onPostExecute(String filepath) {
            if (filepath != null)
                deliverResult(filepath);
            else
                callback.onPickFailed();
        }
    }

    /**
     * onImagePicked receives the cached copy's path and the request code given to takePhoto or
     * pickImage.
     */
    public interface PickCallback {
        void onImagePicked(String filepath, int request);

        void onPickFailed();
    }
}
