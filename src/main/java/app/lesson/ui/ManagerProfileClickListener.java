package app.lesson.ui;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.flexbox.FlexboxLayout;
import com.ideerkids.R;
import com.quavovia.kids.LingoSkillApplication;
import com.quavovia.kids.object.LdProfile;
import com.quavovia.kids.ui.LdMainActivity;
import com.quavovia.kids.ui.LdManagerProfileActivity;

/**
 * A tap on a profile tile makes that profile the default one: its id is stored in
 * Env.defaultProfileId, only its tile shows the selection frame, and the map is started afresh
 * (as after a new profile's age is chosen) so it shows that profile.
 */
public final class ManagerProfileClickListener implements View.OnClickListener {
    public final FrameLayout selectRect;
    public final LdProfile profile;
    public final LdManagerProfileActivity activity;

    public ManagerProfileClickListener(FrameLayout selectRect, LdProfile profile, LdManagerProfileActivity activity) {
        this.selectRect = selectRect;
        this.profile = profile;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LingoSkillApplication.getEnv().defaultProfileId = profile.getId();
        LingoSkillApplication.getEnv().updateEntry("defaultProfileId");
        FlexboxLayout parent = activity.findViewById(R.id.flex_profile_parent);
        // The last child is the add card, which has no selection frame.
        for (int index = 0; index < parent.getChildCount() - 1; index++) {
            parent.getChildAt(index).findViewById(R.id.fl_select_rect).setVisibility(View.GONE);
        }
        selectRect.setVisibility(View.VISIBLE);
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
        activity.startActivity(new Intent(activity, LdMainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}
