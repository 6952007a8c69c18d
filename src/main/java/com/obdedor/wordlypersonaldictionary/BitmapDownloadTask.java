/*
 * Downloads an image on the background thread of a ListenableTask and returns it in a Result, so
 * callers check isFailure instead of catching exceptions.
 */
package com.obdedor.wordlypersonaldictionary;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.obdedor.wordlypersonaldictionary.task.ListenableTask;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class BitmapDownloadTask extends ListenableTask<String, Void, Result<Bitmap>> {

    @Override
    protected Result<Bitmap> doInBackground(String... params) {
        Result.Builder<Bitmap> builder = new Result.Builder<>();

        try {
            // Only the first parameter is read; calling with none throws an index exception, which
            // the catch below turns into an error Result.
            URL url = new URL(params[0]);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream inputStream = connection.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            builder.setValue(bitmap);
        } catch (Exception e) {
            builder.setError(e);
        }

        return builder.build();
    }
}
