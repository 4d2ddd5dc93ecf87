package com.ralrirex.jaybhimphotoeditorhq.adapter;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Static helper for downsampled decoding; the instances built by the byte constructor hold no
 * state.
 */
public final class BitmapDecoder {
    private BitmapDecoder() {
    }

    public BitmapDecoder(byte b) {
        this();
    }

    /**
     * Decodes the file shrunk by a power of two so that both sides stay at least the requested
     * size. Returns null when the file does not exist or cannot be read.
     */
    public static Bitmap decodeSampled(String filePath, int reqWidth, int reqHeight) {
        Intrinsics.checkParameterIsNotNull(filePath, "filePath");
        Bitmap bitmap = null;
        try {
            File imgFile = new File(filePath);
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // The first pass fills only outWidth and outHeight and allocates no pixels.
            opts.inJustDecodeBounds = true;
            try (FileInputStream bounds = new FileInputStream(imgFile)) {
                BitmapFactory.decodeStream(bounds, null, opts);
            }
            // Double the sample size while half the sampled image still covers the requested size
            int i = 1;
            while (opts.outWidth / i / 2 >= reqWidth && opts.outHeight / i / 2 >= reqHeight) {
                i *= 2;
            }
            BitmapFactory.Options opts2 = new BitmapFactory.Options();
            // Example: 4000x3000 with 500x500 requested gives 4, which decodes to 1000x750.
            opts2.inSampleSize = i;
            try (FileInputStream in = new FileInputStream(imgFile)) {
                return BitmapFactory.decodeStream(in, null, opts2);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }
}
