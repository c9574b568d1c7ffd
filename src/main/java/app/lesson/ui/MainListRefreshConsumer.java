/*
 * RxJava Consumer for the main screen's list reload. It shows the recycler view, tells the section
 * adapter its data changed, and posts MainPaddingRunnable to the recycler view's queue so it runs
 * after this callback rather than inside it. The emitted list itself is not used.
 */
package app.lesson.ui;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.ideerkids.R;
import com.quavovia.kids.ui.LdMainActivity;

import java.util.ArrayList;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class MainListRefreshConsumer implements Consumer {
    public final LdMainActivity activity;

    public MainListRefreshConsumer(LdMainActivity act) {
        this.activity = act;
    }

    @Override
    public final void accept(Object obj) {
        LdMainActivity activity = this.activity;
        ArrayList it = (ArrayList) obj;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ((RecyclerView) activity.findViewById(R.id.recycler_view)).setVisibility(View.VISIBLE);
        RecyclerView.Adapter adapter = activity.sectionAdapter;
        // With no adapter set, UninitializedPropertyAccessException for "adapter" is thrown, but
        // only after the recycler view has already been made visible.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            ((RecyclerView) activity.findViewById(R.id.recycler_view)).post(new MainPaddingRunnable(activity));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }
}
