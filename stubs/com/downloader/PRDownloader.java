/*
 * Replacement for the PRDownloader library (stubs/, not the original): downloads a URL into a file with
 * HttpURLConnection off the main thread and answers on the main looper. initialize must run first.
 */
package com.downloader;

import android.content.Context;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class PRDownloader {
  private static ExecutorService executor;

  private PRDownloader() {}

  /**
   * Downloads run one at a time on a single thread, unlike PRDownloader, which runs several at
   * once.
   */
  public static void initialize(Context context) {
    if (executor == null) {
      executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "PRDownloader");
        thread.setDaemon(true);
        return thread;
      });
    }
  }

  public static DownloadRequest.Builder download(String url, String dirPath, String fileName) {
    return new DownloadRequest.Builder(url, dirPath, fileName, executor);
  }
}
