/* Replacement for the native-ad TemplateView (stubs/, not the original): shows the given ad's headline. */
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.google.android.gms.ads.nativead.NativeAd;
import standin.AdStandIn;

public class TemplateView extends FrameLayout {
  private final TextView headline;

  public TemplateView(Context context, AttributeSet attrs) {
    super(context, attrs);
    headline = (TextView) AdStandIn.block(context, "Ad");
    addView(headline, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
  }

  /**
   * Only the headline text is set here, while the real TemplateView also fills its icon, body,
   * media and call-to-action views.
   */
  public void setNativeAd(NativeAd ad) {
    headline.setText("Ad · " + ad.getHeadline());
  }
}
