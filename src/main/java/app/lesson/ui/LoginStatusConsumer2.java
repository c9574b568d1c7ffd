/*
 * Acts on a login-status Boolean for a dialog fragment. When the status is true, an unlogged user
 * only has the waiting dialogs closed, while any other user goes on to checkPurchaseStatus. When
 * the status is false, only dismissWaitDialog runs.
 */
package app.lesson.ui;

import android.app.Dialog;

import com.quavovia.kids.LingoSkillApplication;

import f.c.o.Consumer;
import h.m.c.Intrinsics;

/**
 * get login status before check has purchased
 */
public final class LoginStatusConsumer2 implements Consumer {
  public final BaseDialogFragment fragment;

  public LoginStatusConsumer2(BaseDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override public final void accept(Object p0) {
    BaseDialogFragment this$0 = this.fragment;
    Boolean status = (Boolean) p0;
    Intrinsics.e(this$0, "this$0");
    Intrinsics.d(status, "status");
    if (status) {
                                    LingoSkillApplication sInstance = LingoSkillApplication.nullInstance;
                                              // For an unlogged user the purchase check is
                                              // skipped. dismissWaitDialog is called, and
                                              // waitDialog is also dismissed directly, but only
                                              // when it is non-null.
                                              if (LingoSkillApplication.getEnvInstance().isUnloginUser()) {
                                                this$0.dismissWaitDialog();
                                                Dialog materialDialog = this$0.waitDialog;
                                                if (materialDialog != null) {
                                                  materialDialog.dismiss();
                                                }
                                              } else {
                                                // Only this branch reaches the purchase check, and
                                                // it leaves the wait dialog open here.
                                                this$0.checkPurchaseStatus();
                                              }
                                            } else {
                                              this$0.dismissWaitDialog();
                                            }
    }
}
