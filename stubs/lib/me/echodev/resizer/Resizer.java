/*
 * Stand-in for Resizer (me.echodev.resizer): the library is not served on Maven Central. Written
 * from the app's calls: scales an image so its longer side is at most 1080 px and writes it as a
 * JPEG (quality 80) under the cache folder "resized", emitted by a Flowable.
 */
package me.echodev.resizer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import io.reactivex.Flowable;

public class Resizer {
    private static final int TARGET_LENGTH = 1080;
    private static final int QUALITY = 80;

    private final File outputDir;
    private File sourceImage;

    public Resizer(Context context) {
        outputDir = new File(context.getCacheDir(), "resized");
    }

    public Resizer setSourceImage(File sourceImage) {
        this.sourceImage = sourceImage;
        return this;
    }

    /** Resizes the source set now (not at subscription), so one Resizer serves several files. */
    public Flowable<File> getResizedFileAsFlowable() {
        final File source = sourceImage;
        return Flowable.fromCallable(() -> resize(source));
    }

    private File resize(File source) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getPath(), options);
        int width = options.outWidth, height = options.outHeight;
        if (width <= 0 || height <= 0) throw new IOException("Not an image: " + source);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (Math.max(width, height) / (options.inSampleSize * 2) >= TARGET_LENGTH) options.inSampleSize *= 2;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getPath(), options);
        if (bitmap == null) throw new IOException("Not an image: " + source);
        float scale = Math.min(1f, (float) TARGET_LENGTH / Math.max(width, height));
        int newWidth = Math.max(1, Math.round(width * scale)), newHeight = Math.max(1, Math.round(height * scale));
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
        if (!outputDir.isDirectory() && !outputDir.mkdirs()) throw new IOException("Cannot create " + outputDir);
        String name = source.getName();
        int dot = name.lastIndexOf('.');
        File out = new File(outputDir, (dot > 0 ? name.substring(0, dot) : name) + ".jpg");
        try (OutputStream stream = new FileOutputStream(out)) {
            if (!scaled.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream)) throw new IOException("Cannot write " + out);
        }
        if (scaled != bitmap) scaled.recycle();
        bitmap.recycle();
        return out;
    }
}
