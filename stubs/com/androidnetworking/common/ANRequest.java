/* Replacement for AndroidNetworking's ANRequest (stubs/, not the original); see AndroidNetworking. */
package com.androidnetworking.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.BitmapRequestListener;
import com.androidnetworking.interfaces.StringRequestListener;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executor;
import java.util.function.Consumer;
import java.util.function.Function;

/**
 * Runs each GET through HttpURLConnection on the builder's executor and posts the listener call to
 * the main looper; unlike the library, it keeps no response cache, so a request can be answered
 * only from the network.
 */
public class ANRequest {
  private final String url;
  private final Executor executor;

  ANRequest(String url, Executor executor) {
    this.url = url;
    this.executor = executor;
  }

  public void getAsString(StringRequestListener listener) {
    execute(body -> {
      String text = new String(body, StandardCharsets.UTF_8);
      return () -> listener.onResponse(text);
    }, listener::onError);
  }

  public void getAsBitmap(BitmapRequestListener listener) {
    execute(body -> {
      Bitmap bitmap = BitmapFactory.decodeByteArray(body, 0, body.length);
      if (bitmap == null) {
        return () -> listener.onError(new ANError(0, null, "parseError"));
      }
      return () -> listener.onResponse(bitmap);
    }, listener::onError);
  }

  /** Fetches the body off the main thread; what toAnswer makes of it runs on the main looper. */
  private void execute(Function<byte[], Runnable> toAnswer, Consumer<ANError> onError) {
    Handler main = new Handler(Looper.getMainLooper());
    executor.execute(() -> {
      Runnable answer;
      try {
        HttpURLConnection connection = (HttpURLConnection) new URL(target(url)).openConnection();
        int code = connection.getResponseCode();
        if (code >= 400) {
          InputStream error = connection.getErrorStream();
          String body = error == null ? "" : new String(read(error), StandardCharsets.UTF_8);
          ANError anError = new ANError(code, body, "responseFromServerError");
          answer = () -> onError.accept(anError);
        } else {
          answer = toAnswer.apply(read(connection.getInputStream()));
        }
        connection.disconnect();
      } catch (IOException | IllegalArgumentException e) {
        ANError anError = new ANError(0, null, "connectionError");
        answer = () -> onError.accept(anError);
      }
      main.post(answer);
    });
  }

  private static String target(String url) {
    String base = System.getProperty(AndroidNetworking.BASE_PROPERTY);
    if (base == null || base.isEmpty()) {
      return url;
    }
    URI uri = URI.create(url);
    String path = uri.getRawPath() == null || uri.getRawPath().isEmpty() ? "/" : uri.getRawPath();
    return base + path + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery());
  }

  private static byte[] read(InputStream in) throws IOException {
    try (InputStream stream = in) {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      stream.transferTo(out);
      return out.toByteArray();
    }
  }

  public static class GetRequestBuilder {
    private final String url;
    private final Executor executor;

    public GetRequestBuilder(String url, Executor executor) {
      this.url = url;
      this.executor = executor;
    }

    /**
     * The priority is ignored here, unlike the library, which uses it to order queued requests.
     */
    public GetRequestBuilder setPriority(Priority priority) {
      return this;
    }

    /** Nothing is cached here, so every answer comes from the network. */
    public GetRequestBuilder getResponseOnlyFromNetwork() {
      return this;
    }

    public ANRequest build() {
      return new ANRequest(url, executor);
    }
  }
}
