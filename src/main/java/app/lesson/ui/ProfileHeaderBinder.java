/*
 * Observer that refreshes the profile header of LdMainActivity whenever the observed LdProfile
 * changes. It shows the profile name in tv_nick_name and loads the matching avatar drawable,
 * circle-cropped by Glide, into iv_user_header.
 */
package app.lesson.ui;

import android.content.res.Resources;
import android.widget.ImageView;
import android.widget.TextView;

import com.ideerkids.R;
import com.quavovia.kids.object.LdProfile;
import com.quavovia.kids.ui.LdMainActivity;

import com.bumptech.glide.Glide;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileHeaderBinder implements Observer {
    public final LdMainActivity activity;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i2;
        LdMainActivity ldMainActivity = this.activity;
        LdProfile ldProfile = (LdProfile) obj;
        Intrinsics.checkNotNullParameter(ldMainActivity, "this$0");
        ((TextView) ldMainActivity.findViewById(R.id.tv_nick_name)).setText(ldProfile.getName());
        int image_index = ldProfile.getImage_index();
        Resources resources = ldMainActivity.getResources();
        // avatar drawables are numbered from 1
        i2 = resources.getIdentifier(Intrinsics.stringPlus("ld_account_profile_", Integer.valueOf(image_index + 1)), "drawable", ldMainActivity.getPackageName());
        Glide.with(ldMainActivity).load(Integer.valueOf(i2)).circleCrop().into((ImageView) ldMainActivity.findViewById(R.id.iv_user_header));
    }

    public ProfileHeaderBinder(LdMainActivity ldMainActivity) {
        this.activity = ldMainActivity;
    }
}
