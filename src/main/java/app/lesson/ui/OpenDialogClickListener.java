/*
 * Click handler on the left menu screen that creates a new BaseDialogFragment and shows it full
 * screen through the activity's support fragment manager.
 */
package app.lesson.ui;

import android.view.View;

import com.ideerkids.R;
import com.quavovia.kids.ui.LdLeftMenuActivity;

// ==================== 对话框相关组件 ====================
/**
 * 打开对话框的点击监听器
 * 用于创建并显示全屏对话框
 */
public final class OpenDialogClickListener implements View.OnClickListener {
    public final LdLeftMenuActivity activity;

    public OpenDialogClickListener(LdLeftMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LdLeftMenuActivity leftMenuActivity = activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(leftMenuActivity, "this$0");

        // 创建全屏对话框
        androidx.fragment.app.DialogFragment dialogFragment = new BaseDialogFragment();
        // Style 0 is DialogFragment.STYLE_NORMAL, so the full-screen look comes from the
        // DialogFragmentFullscreenTheme theme alone. The dialog is shown with an empty string as
        // its tag.
        dialogFragment.setStyle(0, R.style.DialogFragmentFullscreenTheme);
        dialogFragment.show(leftMenuActivity.getSupportFragmentManager(), "");
    }
}
