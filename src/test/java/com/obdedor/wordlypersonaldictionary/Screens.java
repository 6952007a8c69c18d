/*
 * Renders a laid-out view into an ARGB_8888 bitmap of the view's own size and compresses it to a
 * PNG file.
 */
package com.obdedor.wordlypersonaldictionary;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Draws a view hierarchy into a Bitmap and writes it as PNG (needs GraphicsMode NATIVE). */
final class Screens {
    private Screens() {}

    static void save(View root, File out) throws IOException {
        int w = root.getWidth(), h = root.getHeight();
        // A view that was never measured and laid out has zero size, and a bitmap cannot be
        // created with a zero dimension, so the method fails here with the size in the message.
        if (w == 0 || h == 0) {
            throw new IllegalStateException("view not laid out: " + w + "x" + h);
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("screenshot " + w + "x" + h + " -> " + out);
    }
}
