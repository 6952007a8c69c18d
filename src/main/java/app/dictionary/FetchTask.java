package app.dictionary;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;

/**
 * An AsyncTask for fetching content from an URL.
 */
public class FetchTask extends AsyncTask<QueryUrl, Void, FetchResponse> {
  private Callback callback;

  @Override
  protected FetchResponse doInBackground(QueryUrl... args) {
    try {
      // Only the first URL is used; calling with none throws, because only IOException is caught.
      URLConnection conn = args[0].url.openConnection();

      BufferedReader br = new BufferedReader(
          new InputStreamReader(conn.getInputStream(), StandardCharsets.UTF_8)
      );
      StringBuilder sb = new StringBuilder();
      String line = null;
      // readLine drops line breaks, so the lines are joined with nothing between them.
      while ((line = br.readLine()) != null) {
        sb.append(line);
      }
      br.close();
      return new FetchResponse(sb.toString());
    } catch (IOException e) {
      e.printStackTrace();
      return new FetchResponse(e);
    }
  }

  @Override
  protected void onPostExecute(FetchResponse response) {
    super.onPostExecute(response);

    // The callback is optional; without it, the result is only available through get().
    if (callback != null) {
      callback.onResult(response);
    }
  }

  /**
   * Adds a callback that will be executed when the response is returned.
   * The callback will execute on the UI thread.
   *
   * @param callback The callback function to execute.
   * @return The current task with the callback applied.
   */
  public FetchTask setCallback(Callback callback) {
    this.callback = callback;
    return this;
  }

  public interface Callback {
    void onResult(FetchResponse response);
  }
}
