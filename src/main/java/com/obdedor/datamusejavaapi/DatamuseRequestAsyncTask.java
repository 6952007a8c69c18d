/*
 * Fetches one query URL on an AsyncTask background thread, reads the whole body as UTF-8 text and
 * wraps it in a DatamuseRequestJsonResult. An IOException is wrapped in the result instead of
 * being thrown. The result is then passed to the optional listener on the main thread, or read
 * through get() by blocking callers.
 */
package com.obdedor.datamusejavaapi;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;

public class DatamuseRequestAsyncTask extends AsyncTask<DatamuseQuery, Void, DatamuseRequestJsonResult> {

    private DatamuseRequestListener mListener;

    @Override
    protected DatamuseRequestJsonResult doInBackground(DatamuseQuery... datamuseQueries) {
        try {
            // Only the first query is used and any others are ignored. Calling execute with no
            // query throws ArrayIndexOutOfBoundsException.
            URLConnection connection = datamuseQueries[0].queryUrl.openConnection();
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8));
            StringBuilder resultBuilder = new StringBuilder();
            String line;
            // readLine drops line breaks, so lines are joined with nothing between them. JSON
            // strings cannot contain raw newlines, so the parse is unchanged.
            while ((line = reader.readLine()) != null) {
                resultBuilder.append(line);
            }
            reader.close();

            return new DatamuseRequestJsonResult(resultBuilder.toString());
        }
        catch(IOException ioException) {
            ioException.printStackTrace();
            return new DatamuseRequestJsonResult(ioException);
        }
    }

    @Override
    protected void onPostExecute(DatamuseRequestJsonResult s) {
        super.onPostExecute(s);
        // The listener must be set before execute. Without one, the result is only reachable
        // through get().
        if (mListener != null)
            mListener.onComplete(s);
    }

    /**
     * Returns this so the call can be chained straight into execute.
     */
    public DatamuseRequestAsyncTask setListener(DatamuseRequestListener listener) {
        mListener = listener;
        return this;
    }

    public interface DatamuseRequestListener {
        void onComplete(DatamuseRequestJsonResult jsonResult);
    }
}
