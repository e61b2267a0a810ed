/* Replacement for PRDownloader's DownloadRequest (stubs/, not the original); see PRDownloader. */
package com.downloader;

import android.os.Handler;
import android.os.Looper;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Executor;

/**
 * Downloads the whole body through one HttpURLConnection on the builder's executor and posts the
 * outcome to the main looper; unlike PRDownloader, it offers no progress listener and no pause,
 * resume or cancel.
 */
public class DownloadRequest {
  private final Builder builder;

  private DownloadRequest(Builder builder) {
    this.builder = builder;
  }

  public void start(OnDownloadListener listener) {
    Handler main = new Handler(Looper.getMainLooper());
    builder.executor.execute(() -> {
      Runnable answer;
      File file = new File(builder.dirPath, builder.fileName);
      try {
        HttpURLConnection connection = (HttpURLConnection) new URL(builder.url).openConnection();
        int code = connection.getResponseCode();
        if (code >= 400) {
          answer = () -> listener.onError(new Error("HTTP " + code));
        } else {
          file.getParentFile().mkdirs();
          try (InputStream in = connection.getInputStream();
               OutputStream out = new FileOutputStream(file)) {
            in.transferTo(out);
          }
          answer = listener::onDownloadComplete;
        }
        connection.disconnect();
      } catch (IOException e) {
        file.delete();
        answer = () -> listener.onError(new Error(String.valueOf(e)));
      }
      main.post(answer);
    });
  }

  public static class Builder {
    private final String url;
    private final String dirPath;
    private final String fileName;
    private final Executor executor;

    Builder(String url, String dirPath, String fileName, Executor executor) {
      this.url = url;
      this.dirPath = dirPath;
      this.fileName = fileName;
      this.executor = executor;
    }

    public DownloadRequest build() {
      return new DownloadRequest(this);
    }
  }
}
