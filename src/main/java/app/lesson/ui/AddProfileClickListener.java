/*
 * Puts the profile manager screen into edit mode when clicked. It shows the add-profile card and
 * the edit frame and hides the done frame. It then hides the edit button of each child in the flex
 * container except the last one.
 */
package app.lesson.ui;

import android.view.View;

import com.google.android.flexbox.FlexboxLayout;
import com.ideerkids.R;
import com.quavovia.kids.ui.LdManagerProfileActivity;

public final class AddProfileClickListener implements View.OnClickListener {
    public final LdManagerProfileActivity activity;

    public AddProfileClickListener(LdManagerProfileActivity ldManagerProfileActivity) {
        this.activity = ldManagerProfileActivity;
    }

    @Override
    public final void onClick(View view) {
        LdManagerProfileActivity this$0 = this.activity;
        this$0.findViewById(R.id.card_add_profile).setVisibility(View.VISIBLE);
        this$0.findViewById(R.id.frame_done).setVisibility(View.GONE);
        this$0.findViewById(R.id.frame_edit).setVisibility(View.VISIBLE);
        // With no children, last is -1; with one child it is 0. In both cases the loop does
        // nothing. With four children, indices 0 to 2 lose their button.
        int last = ((FlexboxLayout) this$0.findViewById(R.id.flex_profile_parent)).getChildCount() - 1;
        // every child but the last one hides its edit button
        for (int index = 0; index < last; index++) {
            View childAt = ((FlexboxLayout) this$0.findViewById(R.id.flex_profile_parent)).getChildAt(index);
            View editView = childAt.findViewById(R.id.fl_edit);
            editView.setVisibility(View.GONE);
        }
    }
}
