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
        int defaultPos = LdMainActivity.DEFAULT_POS;
        h.m.c.h_2.e(ldMainActivity, "this$0");
        // Each click builds a new Intent for LdDebugActivity and passes it to learnResult.a, with
        // null as the second argument.
        ldMainActivity.learnResult.a(new Intent(ldMainActivity, LdDebugActivity.class), null);
    }
}
