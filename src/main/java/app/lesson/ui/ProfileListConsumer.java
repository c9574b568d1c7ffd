/*
 * Fills the profile flex layout of LdManagerProfileActivity from a collection of profiles. Each
 * profile gets its own inflated item view. The view is tagged with the profile, set up by
 * setCurrentProfileView2 and inserted at index 0.
 */
package app.lesson.ui;

import android.view.LayoutInflater;
import android.view.View;

import com.google.android.flexbox.FlexboxLayout;
import com.ideerkids.R;
import com.quavovia.kids.object.LdProfile;
import com.quavovia.kids.ui.LdManagerProfileActivity;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Profile list consumer for LdManagerProfileActivity which populates the profile flex layout
 */
public final class ProfileListConsumer implements io.reactivex.functions.Consumer {
    public final LdManagerProfileActivity activity;

    public ProfileListConsumer(LdManagerProfileActivity managerActivity) {
        this.activity = managerActivity;
    }

    @Override
    public final void accept(Object profilesObj) {
        LdManagerProfileActivity owner = this.activity;
        Collection<LdProfile> it = (Collection<LdProfile>) profilesObj;
        List<LdProfile> reversedList;
        // Collections of zero or one item are copied as they are, and longer ones are copied and
        // reversed. Because each view is inserted at the front, the reversal cancels out: A, B, C
        // are visited as C, B, A and end up in the layout as A, B, C, ahead of any views already
        // there.
        if (it.size() <= 1) {
            reversedList = kotlin.collections.CollectionsKt.toList(it);
        } else {
            reversedList = kotlin.collections.CollectionsKt.toMutableList(it);
            Collections.reverse(reversedList);
        }
        for (LdProfile profile : reversedList) {
            // Inflating with the parent but attachToRoot false gives the item the parent's layout
            // params without adding it; addView adds it below.
            View profileView = LayoutInflater.from(owner)
                    .inflate(R.layout.item_account_profile,
                            (FlexboxLayout) owner.findViewById(R.id.flex_profile_parent),
                            false);
            // The tag stores the profile on its view so it can be read back from the view.
            profileView.setTag(profile);
            owner.setCurrentProfileView2(profileView, profile);
            ((FlexboxLayout) owner.findViewById(R.id.flex_profile_parent)).addView(profileView, 0);
        }
    }
}
