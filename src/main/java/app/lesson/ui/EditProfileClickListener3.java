/*
 * Puts the profile-manager screen into edit mode. It hides the add-profile card and the edit
 * button frame and shows the done frame. It then shows the fl_edit overlay on every child of
 * flex_profile_parent except the last one.
 */
package app.lesson.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import com.google.android.flexbox.FlexboxLayout;
import com.ideerkids.R;
import com.quavovia.kids.ui.LdManagerProfileActivity;

import kotlin.jvm.internal.Intrinsics;

public final class EditProfileClickListener3 implements View.OnClickListener {
    public final LdManagerProfileActivity activity;

    public EditProfileClickListener3(LdManagerProfileActivity ldManagerProfileActivity) {
        this.activity = ldManagerProfileActivity;
    }

    @Override
    public final void onClick(View view) {
        LdManagerProfileActivity ldManagerProfileActivity = this.activity;
        Intrinsics.checkNotNullParameter(ldManagerProfileActivity, "this$0");
        ((CardView) ldManagerProfileActivity.findViewById(R.id.card_add_profile)).setVisibility(View.GONE);
        ((FrameLayout) ldManagerProfileActivity.findViewById(R.id.frame_edit)).setVisibility(View.GONE);
        ((FrameLayout) ldManagerProfileActivity.findViewById(R.id.frame_done)).setVisibility(View.VISIBLE);
        // The last child is skipped
        int childCount = ((FlexboxLayout) ldManagerProfileActivity.findViewById(R.id.flex_profile_parent)).getChildCount() - 1;
        // Example: with 4 children, childCount is 3, so children 0 to 2 get overlays and child 3
        // is left alone. With 0 or 1 children no overlay is shown.
        if (childCount > 0) {
            for (int index = 0; index < childCount; index++) {
                ((FrameLayout) ((FlexboxLayout) ldManagerProfileActivity.findViewById(R.id.flex_profile_parent)).getChildAt(index).findViewById(R.id.fl_edit)).setVisibility(View.VISIBLE);
            }
        }
    }
}
