/*
 * Shows a short success toast on the debug activity each time the stream emits; the emitted value
 * is not used.
 */
package app.lesson.ui;

import android.widget.Toast;

import com.ideerkids.R;
import com.quavovia.kids.ui.LdDebugActivity;

import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class LessonSuccessConsumer implements Consumer {
  public final LdDebugActivity activity;

  public LessonSuccessConsumer(LdDebugActivity activity) {
    this.activity = activity;
  }

  /**
   * The item is cast to Unit; any other type throws ClassCastException before the toast is shown.
   */
  @Override public final void accept(Object p0) {
    LdDebugActivity this$0 = this.activity;
    Unit unit = (Unit) p0;
    Intrinsics.checkNotNullParameter(this$0, "this$0");
            Toast.makeText(this$0, this$0.getString(R.string.success), Toast
                                              .LENGTH_SHORT).show();
  }
}
