// Stand-in for the KProgressHUD library, which no package registry serves: a plain progress dialog
// (a spinning indicator above a label, dimming the screen behind it), with only what this app calls.
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class KProgressHUD {
  public enum Style { SPIN_INDETERMINATE }

  private final Context context;
  private Dialog dialog;
  private String label;
  private boolean cancellable = true;
  private int animationSpeed = 1;
  private float dimAmount;

  private KProgressHUD(Context context) {
    this.context = context;
  }

  public static KProgressHUD create(Context context) {
    return new KProgressHUD(context);
  }

  /** The one style there is: an indeterminate spinner. */
  public KProgressHUD setStyle(Style style) {
    // The style argument is ignored in this stub, unlike KProgressHUD, whose setStyle picks which
    // indicator view the dialog shows.
    return this;
  }

  public KProgressHUD setLabel(String label) {
    this.label = label;
    return this;
  }

  public KProgressHUD setCancellable(boolean cancellable) {
    this.cancellable = cancellable;
    return this;
  }

  /** Turns per second of the spinner. */
  public KProgressHUD setAnimationSpeed(int scale) {
    this.animationSpeed = scale;
    return this;
  }

  public KProgressHUD setDimAmount(float dimAmount) {
    this.dimAmount = dimAmount;
    return this;
  }

  public KProgressHUD show() {
    if (isShowing()) {
      return this;
    }
    LinearLayout box = new LinearLayout(context);
    box.setOrientation(LinearLayout.VERTICAL);
    box.setGravity(Gravity.CENTER);
    box.setPadding(48, 40, 48, 40);
    box.setBackgroundColor(0xCC000000);

    ProgressBar spinner = new ProgressBar(context);
    RotateAnimation spin = new RotateAnimation(0f, 360f,
        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    spin.setDuration(1000L / Math.max(1, animationSpeed));
    spin.setRepeatCount(Animation.INFINITE);
    spin.setInterpolator(new LinearInterpolator());
    box.addView(spinner);
    if (label != null) {
      TextView text = new TextView(context);
      text.setText(label);
      text.setTextColor(Color.WHITE);
      text.setPadding(0, 24, 0, 0);
      box.addView(text);
    }

    dialog = new Dialog(context);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(box);
    dialog.setCancelable(cancellable);
    Window window = dialog.getWindow();
    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    window.setDimAmount(dimAmount);
    dialog.show();
    spinner.startAnimation(spin);
    return this;
  }

  public boolean isShowing() {
    return dialog != null && dialog.isShowing();
  }

  public void dismiss() {
    if (isShowing()) {
      dialog.dismiss();
    }
  }
}
