package app.lesson.ui;

import android.app.Activity;
import android.content.Intent;

import com.quavovia.kids.object.LdProfile;
import com.quavovia.kids.ui.LdEditNicknameActivity;
import com.quavovia.kids.ui.LdManagerProfileActivity;

/**
 * Consumer for LdManagerProfileActivity that opens the nickname editor for a new profile
 * whose id number follows the given profile's id
 */
public final class ProfileCreateConsumer implements io.reactivex.functions.Consumer {
    public final LdManagerProfileActivity activity;

    public ProfileCreateConsumer(LdManagerProfileActivity managerActivity) {
        this.activity = managerActivity;
    }

    /**
     * The new id is the second element of the old id split at "_", parsed and incremented. If that
     * element is "3", the id becomes "profile_4".
     */
    @Override
    public final void accept(Object newProfileObj) {
        Activity owner = this.activity;
        LdProfile ldProfile = (LdProfile) newProfileObj;
        // parseInt throws on a non-numeric element, and 2147483647 plus one wraps to a negative
        // suffix.
        LdProfile newProfile = new LdProfile(
                "profile_" + (Integer.parseInt((String) kotlin.text.StringsKt.split(
                        ldProfile.getId(), new String[]{"_"}, false, 0).get(1)) + 1),
                "",
                "en_a",
                0,
                0);
        Intent intent = new Intent(owner, LdEditNicknameActivity.class);
        intent.putExtra("extra_object", newProfile);
        intent.putExtra("extra_boolean", false);
        owner.startActivity(intent);
    }
}
