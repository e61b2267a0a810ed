/*
 * Stand-in for Pangle's PAGSdk (stubs/, not the SDK): init keeps the application context, as the banner
 * views need one, and succeeds for a non-empty app id.
 */
package com.bytedance.sdk.openadsdk.api.init;

import android.content.Context;
import android.text.TextUtils;
import standin.AdStandIn;

public final class PAGSdk {
  private static Context appContext;

  private PAGSdk() {}

  public static Context appContext() {
    return appContext;
  }

  public static void init(Context context, PAGConfig config, PAGInitCallback callback) {
    appContext = context.getApplicationContext();
    if (TextUtils.isEmpty(config.appId)) {
      AdStandIn.post(() -> callback.fail(4000, "Empty app id"));
    } else {
      AdStandIn.post(callback::success);
    }
  }

  public interface PAGInitCallback {
    void success();

    void fail(int code, String message);
  }
}
