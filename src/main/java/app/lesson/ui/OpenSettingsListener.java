/*
 * Click listener on the left-menu activity that opens the settings screen by starting
 * LdSettingActivity.
 */
package app.lesson.ui;

import android.content.Intent;
import android.view.View;

import com.quavovia.kids.ui.LdLeftMenuActivity;
import com.quavovia.kids.ui.LdSettingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OpenSettingsListener implements View.OnClickListener {
  public final LdLeftMenuActivity activity;

  public OpenSettingsListener(LdLeftMenuActivity activity) {
    this.activity = activity;
  }

  @Override public final void onClick(View p0) {
    LdLeftMenuActivity this$0 = this.activity;
    Intrinsics.checkNotNullParameter(this$0, "this$0");
            // The explicit intent names the activity class and carries no extras.
            this$0.startActivity(new Intent(this$0, LdSettingActivity.class));
  }
}
