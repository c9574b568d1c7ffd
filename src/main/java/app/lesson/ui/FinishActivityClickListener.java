/*
 * Click handler that closes the LdManagerProfileActivity it was built with. Any click on the
 * attached view calls finish on that activity after a null check.
 */
package app.lesson.ui;

import android.app.Activity;
import android.view.View;

import com.quavovia.kids.ui.LdManagerProfileActivity;

// ========================================================================
// 点击监听器类
// ========================================================================

/**
 * Activity关闭点击监听器
 * 点击后关闭当前页面
 */
public final class FinishActivityClickListener implements View.OnClickListener {
    public final LdManagerProfileActivity activity;

    public FinishActivityClickListener(LdManagerProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LdManagerProfileActivity context = activity;

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "this$0");
        Activity activity2 = context;
        // The clicked view is not read; finish ends this activity whichever view triggered the
        // click.
        activity2.finish();
    }
}
