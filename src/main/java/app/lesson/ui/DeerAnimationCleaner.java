package app.lesson.ui;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.ideerkids.R;

public final class DeerAnimationCleaner implements b.b.a.q {
    public final WordModelTestFragment fragment;

    public DeerAnimationCleaner(WordModelTestFragment wordModelTestFragment) {
        this.fragment = wordModelTestFragment;
    }

    @Override // b.b.a.q
    public final void a(b.b.a.g_2 composition) {
        WordModelTestFragment wordModelTestFragment = this.fragment;
        h.m.c.h_2.e(wordModelTestFragment, "this$0");
        View view = wordModelTestFragment.getView();
        Object obj = null;
        // Acts only when the fragment has a view containing lav_deer. The two later lookups are
        // not null-checked and rely on the view still being there, as this first lookup found it.
        if (((LottieAnimationView) (view == null ? null : view.findViewById(R.id.lav_deer))) != null) {
            View view2 = wordModelTestFragment.getView();
            ((LottieAnimationView) (view2 == null ? null : view2.findViewById(R.id.lav_deer))).F.clear();
            View view3 = wordModelTestFragment.getView();
            if (view3 != null) {
                obj = view3.findViewById(R.id.lav_deer);
            }
            ((LottieAnimationView) obj).h();
        }
    }
}
