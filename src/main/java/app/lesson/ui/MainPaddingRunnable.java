/*
 * Runs after the main activity has been laid out. It sets the recycler view's left padding so the
 * first lesson icon sits horizontally centred in root_parent, shows the unit 1 header, starts
 * observing progress, and clears isFirstTimeInit. root_parent must already have been measured,
 * because its width feeds the padding; the other three paddings are left unchanged.
 */
package app.lesson.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ideerkids.R;
import com.quavovia.kids.ui.LdMainActivity;

import app.base.BaseApplication;
import app.lesson.download.ProfileViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class MainPaddingRunnable implements Runnable {
  public final LdMainActivity activity;

  public MainPaddingRunnable(LdMainActivity activity) {
    this.activity = activity;
  }

  /**
   * The left padding is half the root width minus half the icon size. For example, a width of 1080
   * and an icon of 200 gives 540 - 100 = 440 px.
   */
  @Override public final void run() {
    LdMainActivity this$0 = this.activity;
    Intrinsics.checkNotNullParameter(this$0, "this$0");
                                            // centering
                                            ((RecyclerView) this$0.findViewById(R.id.recycler_view)).setPadding(((ConstraintLayout) this$0.findViewById(R.id.root_parent))
                                                .getWidth()/2 - (((int)BaseApplication.instance.getResources().getDimension(R.dimen.main_lesson_icon_size))/2),
                                                ((RecyclerView) this$0.findViewById(R.id.recycler_view)).getPaddingTop(),
                                                ((RecyclerView) this$0.findViewById(R.id.recycler_view)).getPaddingRight(),
                                                ((RecyclerView) this$0.findViewById(R.id.recycler_view)).getPaddingBottom());

                                            this$0.showUnitHeader(1);

        ProfileViewModel userInfoViewModel = this$0.userInfoViewModel;
        // userInfoViewModel must be set before this runs; otherwise
        // UninitializedPropertyAccessException is thrown and the flag below stays unchanged.
        if (userInfoViewModel == null) {
          Intrinsics.throwUninitializedPropertyAccessException("userInfoViewModel");
          throw null;
        }
        // MainProgressObserver receives the progress values, with the activity passed as the
        // owner.
        userInfoViewModel.getProgress().observe(this$0, new MainProgressObserver(this$0));

        this$0.isFirstTimeInit = false;
   }
}
