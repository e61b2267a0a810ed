/*
 * Replacement for the GDPR consent-dialog library (stubs/, not the original): init keeps the application
 * context; the app asks for no consent, so no dialog is shown.
 */
package com.michaelflisar.gdprdialog;

import android.content.Context;

public final class GDPR {
  private static final GDPR INSTANCE = new GDPR();
  private Context context;

  private GDPR() {}

  public static GDPR getInstance() {
    return INSTANCE;
  }

  public void init(Context context) {
    this.context = context.getApplicationContext();
  }
}
