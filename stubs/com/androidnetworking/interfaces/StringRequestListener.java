/* Replacement for AndroidNetworking's StringRequestListener (stubs/, not the original). */
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

public interface StringRequestListener {
  void onResponse(String response);

  void onError(ANError error);
}
