/* Replacement for AndroidNetworking's BitmapRequestListener (stubs/, not the original). */
package com.androidnetworking.interfaces;

import android.graphics.Bitmap;
import com.androidnetworking.error.ANError;

public interface BitmapRequestListener {
  void onResponse(Bitmap response);

  void onError(ANError error);
}
