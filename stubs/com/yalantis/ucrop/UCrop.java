// Stand-in for uCrop's UCrop (only a support-library build is served).
// Crops nothing: the image it is given is copied to the destination unchanged and handed back to
// the fragment as a REQUEST_CROP result, RESULT_OK with the destination, or RESULT_ERROR.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCrop {

    public static final int REQUEST_CROP = 69;
    public static final int RESULT_ERROR = 96;

    private static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";

    private final Uri source;
    private final Uri destination;

    private UCrop(Uri source, Uri destination) {
        this.source = source;
        this.destination = destination;
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    /**
     * The size limit is ignored in this stub, and the copied image keeps its own size, while the
     * real UCrop scales the cropped result down to fit within it.
     */
    public UCrop withMaxResultSize(int width, int height) {
        return this;
    }

    /**
     * The aspect ratio is ignored in this stub, while the real UCrop locks its crop frame to it.
     */
    public UCrop withAspectRatio(float x, float y) {
        return this;
    }

    public void start(Context context, Fragment fragment) {
        int resultCode = Activity.RESULT_OK;
        Intent data = new Intent().putExtra(EXTRA_OUTPUT_URI, destination);
        try (InputStream in = context.getContentResolver().openInputStream(source);
             OutputStream out = context.getContentResolver().openOutputStream(destination)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException | RuntimeException e) {
            resultCode = RESULT_ERROR;
            data = new Intent();
        }
        int code = resultCode;
        Intent result = data;
        new Handler(Looper.getMainLooper()).post(() -> fragment.onActivityResult(REQUEST_CROP, code, result));
    }

    public static Uri getOutput(Intent intent) {
        return intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }
}
