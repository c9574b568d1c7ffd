/*
 * Receives the portion list loaded for one test model and opens the matching test screen in the
 * lesson activity. The list is only checked for emptiness, and its contents are not passed on.
 * Either fragment gets the model's element id under the "extra_long" argument key and is shown
 * through showFragment.
 */
package app.lesson.ui;

import android.os.Bundle;

import com.quavovia.kids.object.TestModel;
import com.quavovia.kids.ui.LdLessonTestActivity;

import app.lesson.base.BasePlayerFragment;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.List;

/**
 * Chooses the next fragment from the loaded portion list: WordTestFragment2 when it has entries,
 * the word card (WordModelFragment) when it is empty.
 */
public final class PortionListConsumer implements io.reactivex.functions.Consumer {
    public final TestModel testModel;
    public final LdLessonTestActivity activity;

    @Override
    public final void accept(Object obj) {
        TestModel testModel = this.testModel;
        LdLessonTestActivity activity = this.activity;
        Collection portionList = (List) obj;
        Intrinsics.checkNotNullParameter(testModel, "$testModel");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // A null list throws here, so only an empty list leads to the word card.
        Intrinsics.checkNotNullExpressionValue(portionList, "portionList");
        BasePlayerFragment fragment;
        if (!portionList.isEmpty()) {
            long elemId = testModel.getElemId();
            fragment = new WordTestFragment2();
            Bundle bundle = new Bundle();
            // Both branches use the same key and the same value; only the fragment class differs.
            bundle.putLong("extra_long", elemId);
            fragment.setArguments(bundle);
        } else {
            long elemId = testModel.getElemId();
            fragment = new WordModelFragment();
            Bundle bundle = new Bundle();
            bundle.putLong("extra_long", elemId);
            fragment.setArguments(bundle);
        }
        // The arguments are set before showFragment is called.
        activity.showFragment(fragment);
    }

    public PortionListConsumer(TestModel testModel, LdLessonTestActivity activity) {
        this.testModel = testModel;
        this.activity = activity;
    }
}
