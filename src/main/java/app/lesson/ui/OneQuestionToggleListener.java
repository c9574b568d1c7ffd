/*
 * Debug click listener that flips the static one-question-mode flag and shows a short toast with a
 * label followed by the flag's new value.
 */
package app.lesson.ui;

import android.view.View;
import android.widget.Toast;

import com.quavovia.kids.LingoSkillApplication;
import com.quavovia.kids.ui.LdDebugActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OneQuestionToggleListener implements View.OnClickListener {
  public final LdDebugActivity activity;

  public OneQuestionToggleListener(LdDebugActivity activity) {
    this.activity = activity;
  }

  @Override public final void onClick(View p0) {
    LdDebugActivity this$0 = this.activity;
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    LingoSkillApplication sInstance = LingoSkillApplication.nullInstance;
            // The flag is a static field, so each click inverts the value that every reader in the
            // process sees; two clicks restore the previous value.
            LingoSkillApplication.isOneQuestionMode = !LingoSkillApplication.isOneQuestionMode;
            Toast.makeText(this$0, Intrinsics.stringPlus("\u8bfe\u7a0b\u53ea\u505a\u4e00\u9898: ", Boolean.valueOf(LingoSkillApplication.isOneQuestionMode)), Toast.LENGTH_SHORT).show();
  }
}
