/*
 * Click handler on the login screen that opens LdFindPasswordActivity from the LdLoginActivity it
 * holds.
 */
package app.lesson.ui;

import android.content.Intent;
import android.view.View;

import com.quavovia.kids.ui.LdFindPasswordActivity;
import com.quavovia.kids.ui.LdLoginActivity;
import kotlin.jvm.internal.Intrinsics;

// ==================== 登录页面点击监听器 ====================

/**
 * 忘记密码点击监听器
 * 用于跳转到找回密码页面
 */
public final class ForgotPasswordClickListener2 implements View.OnClickListener {
    public final LdLoginActivity activity;

    public ForgotPasswordClickListener2(LdLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LdLoginActivity loginActivity = activity;

        Intrinsics.checkNotNullParameter(loginActivity, "this$0");

        // 跳转到找回密码页面
        Intent intent = new Intent(loginActivity, LdFindPasswordActivity.class);
        // An explicit Intent with no extras is used, so the find-password screen starts without
        // any login form data. The login activity is not finished, so it stays beneath the new
        // screen.
        loginActivity.startActivity(intent);
    }
}
