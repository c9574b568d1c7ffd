/*
 * Result callback for the edit-profile screen. When the returned object's m field is -1 and its n
 * Intent holds an LdProfile under "extra_object", the callback replaces the activity's profile and
 * refreshes the image, nickname and age views.
 */
package app.lesson.ui;

import android.content.Intent;

import com.quavovia.kids.object.LdProfile;
import com.quavovia.kids.ui.LdEditProfileActivity;

public final class ProfileResultCallback implements d.a.e.b_2 {

    public final LdEditProfileActivity activity;

    public ProfileResultCallback(LdEditProfileActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void a(Object obj) {
        LdEditProfileActivity this$0 = activity;
        d.a.e.a activityResult = (d.a.e.a) obj;
        h.m.c.h_2.e(this$0, "this$0");
        if (activityResult.m == -1) {
            Intent data = activityResult.n;
            if (data != null) {
                LdProfile ldProfile = (LdProfile) data.getParcelableExtra("extra_object");
                // Any other outcome leaves the current profile and views as they were: m other
                // than -1, no Intent, or an Intent with no profile extra.
                if (ldProfile != null) {
                    this$0.ldProfile = ldProfile;
                    this$0.setUserImg2();
                    this$0.setUserNickname2();
                    // The three setters run after the assignment so that they read the new profile
                    // rather than the old one.
                    this$0.setUserAge2();
                }
            }
        }
    }
}
