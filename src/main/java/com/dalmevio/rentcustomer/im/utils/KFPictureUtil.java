package com.dalmevio.rentcustomer.im.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

/**
 * Fits pictures into a size limit, such as the 32 KB of a share thumbnail.
 */
public class KFPictureUtil {

    /**
     * The picture as a JPEG of at most maxKb kilobytes, decoded again: quality is lowered in steps
     * of 10 from 90; if quality 10 is still too large, the picture is halved in size and tried
     * again.
     */
    public static Bitmap compressImage(Bitmap bitmap, int maxKb) {
        byte[] jpeg = toJpeg(bitmap, maxKb);
        Bitmap scaled = bitmap;
        while (jpeg.length > maxKb * 1024 && scaled.getWidth() > 1 && scaled.getHeight() > 1) {
            scaled = Bitmap.createScaledBitmap(scaled, scaled.getWidth() / 2, scaled.getHeight() / 2, true);
            jpeg = toJpeg(scaled, maxKb);
        }
        return BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
    }

    /**
     * The bitmap as JPEG at the highest quality (90, 80, ... 10) that keeps it within maxKb
     * kilobytes, or at quality 10 when none does.
     */
    static byte[] toJpeg(Bitmap bitmap, int maxKb) {
        int quality = 90;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > maxKb * 1024 && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return out.toByteArray();
    }
}
