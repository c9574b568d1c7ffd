/*
 * Error callback for a BaseDialogFragment. For any throwable it hides the fragment's wait dialog
 * and then dismisses the fragment's own dialog if one exists.
 */
package app.lesson.ui;

import android.app.Dialog;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

// ========================================================================
// 对话框相关类
// ========================================================================

/**
 * 对话框关闭消费者类
 * 用于在出错时关闭对话框
 */
public final class DismissDialogConsumer implements Consumer {
    public final BaseDialogFragment dialogFragment;

    public DismissDialogConsumer(BaseDialogFragment dialogFragment) {
        this.dialogFragment = dialogFragment;
    }

    @Override
    public final void accept(Object throwable) {
        BaseDialogFragment dialogFragment = this.dialogFragment;
        // The throwable is cast but not otherwise read, so every error leads to the same two
        // dismiss steps.
        Throwable t = (Throwable) throwable;

        Intrinsics.checkNotNullParameter(dialogFragment, "this$0");

        // The wait dialog is hidden first, whether or not getDialog() returns null.
        dialogFragment.dismissWaitDialog();

        // 如果对话框还存在，关闭它
        if (dialogFragment.getDialog() != null) {
            Dialog dialogToClose = dialogFragment.getDialog();
            dialogToClose.dismiss();
        }
    }
}
