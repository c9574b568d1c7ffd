package app.lesson.ui;

import android.content.Intent;
import android.view.View;

import com.quavovia.kids.ui.LdDebugActivity;
import com.quavovia.kids.ui.LdMainActivity;

public final class DebugMenuClickListener implements View.OnClickListener {
    public final LdMainActivity activity;

    public DebugMenuClickListener(LdMainActivity ldMainActivity) {
        this.activity = ldMainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LdMainActivity ldMainActivity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ldMainActivity, "this$0");
        // Each click builds a new Intent for LdDebugActivity and launches it through learnResult,
        // with no options.
        ldMainActivity.learnResult.launch(new Intent(ldMainActivity, LdDebugActivity.class), null);
    }
}
