/*
 * Stand-in helper shared by the ad-network stand-ins in stubs/ (AdMob, AppLovin MAX, Audience Network,
 * Unity Ads, Pangle). No ad service is reached: a load answers on the main looper, filling for a non-empty
 * unit id and failing with "no fill" for an empty one; a banner is a plain solid block with the word "Ad".
 * What would have been on screen full-size is kept in SHOWN, as Robolectric's shadows keep what the
 * device would have done.
 */
package standin;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;

public final class AdStandIn {
  public static final String NO_FILL = "No fill";
  /** Each full-screen ad shown, as "NETWORK unit-id", oldest first. */
  public static final List<String> SHOWN = new ArrayList<>();

  private AdStandIn() {}

  public static void post(Runnable block) {
    new Handler(Looper.getMainLooper()).post(block);
  }

  public static void shown(String network, String unitId) {
    SHOWN.add(network + " " + unitId);
  }

  /** Runs filled for a non-empty unit id, else failed, on the main looper. */
  public static void load(String unitId, Runnable filled, Runnable failed) {
    post(TextUtils.isEmpty(unitId) ? failed : filled);
  }

  /** The solid block that every stand-in banner and native template shows. */
  public static View block(Context context, String word) {
    TextView view = new TextView(context);
    view.setText(word);
    view.setGravity(Gravity.CENTER);
    view.setTextColor(Color.WHITE);
    view.setBackgroundColor(Color.rgb(0x55, 0x8B, 0x2F));
    view.setMinHeight((int) (50 * context.getResources().getDisplayMetrics().density));
    return view;
  }
}
