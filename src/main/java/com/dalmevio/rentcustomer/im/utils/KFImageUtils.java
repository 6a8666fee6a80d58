package com.dalmevio.rentcustomer.im.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks photos before they are uploaded.
 */
public class KFImageUtils {

    /**
     * Longest side, in pixels, of an uploaded photo.
     */
    private static final int MAX_SIDE = 1280;

    /**
     * Writes the image at path as a JPEG of at most maxKb kilobytes into a temporary file and
     * returns that file's path. The image is scaled down by powers of two until its longest side
     * is at most 1280 pixels, then saved at lower and lower quality until it fits (or quality 10 is
     * reached). Throws IOException when the file is not an image.
     */
    public static String compressImage(String path, int maxKb) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("not an image: " + path);
        }
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("not an image: " + path);
        }
        byte[] jpeg = KFPictureUtil.toJpeg(bitmap, maxKb);
        bitmap.recycle();
        File out = File.createTempFile("upload", ".jpg");
        FileOutputStream stream = new FileOutputStream(out);
        try {
            stream.write(jpeg);
        } finally {
            stream.close();
        }
        return out.getAbsolutePath();
    }
}
