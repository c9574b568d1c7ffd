/*
 * Click listener that closes the given settings activity by calling finish on it; the clicked view
 * is not used.
 */
package app.lesson.ui;

import android.view.View;

import com.quavovia.kids.ui.LdSettingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CloseActivityListener implements View.OnClickListener {
  public final LdSettingActivity activity;

  public CloseActivityListener(LdSettingActivity activity) {
    this.activity = activity;
  }

  /**
   * Throws before finish if the captured activity is null.
   */
  @Override public final void onClick(View p0) {
    LdSettingActivity this$0 = this.activity;
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    this$0.finish();
  }
}
