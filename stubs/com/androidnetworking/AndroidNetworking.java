/*
 * Replacement for the AndroidNetworking library (stubs/, not the original): GET requests made with
 * HttpURLConnection off the main thread, answered on the main looper.
 *
 * Setting: the system property "androidnetworking.base" (for instance http://127.0.0.1:8080) sends every
 * request to that origin instead, keeping the request's path and query, so the app's fixed API URLs
 * reach the local stand-in server.
 */
package com.androidnetworking;

import android.content.Context;
import com.androidnetworking.common.ANRequest;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AndroidNetworking {
  public static final String BASE_PROPERTY = "androidnetworking.base";
  private static ExecutorService executor;

  private AndroidNetworking() {}

  public static void initialize(Context context) {
    if (executor == null) {
      executor = Executors.newFixedThreadPool(4, runnable -> {
        Thread thread = new Thread(runnable, "AndroidNetworking");
        thread.setDaemon(true);
        return thread;
      });
    }
  }

  public static ANRequest.GetRequestBuilder get(String url) {
    return new ANRequest.GetRequestBuilder(url, executor);
  }
}
