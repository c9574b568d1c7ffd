/*
 * Activity-result callback for the main screen that ignores the returned result and asks the
 * activity's profile view model to load the profile again.
 */
package app.lesson.ui;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.lesson.download.ProfileViewModel;

import com.quavovia.kids.ui.LdMainActivity;

public final class UserInfoRefreshConsumer implements ActivityResultCallback<ActivityResult> {
    public final LdMainActivity activity;

    public UserInfoRefreshConsumer(LdMainActivity ldMainActivity) {
        this.activity = ldMainActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(ActivityResult result) {
        LdMainActivity ldMainActivity = this.activity;
        // The view model is read from the activity each time a result arrives, so the callback
        // uses whatever instance the field holds at that moment.
        ProfileViewModel profileViewModel = ldMainActivity.userInfoViewModel;
        profileViewModel.loadProfile();
    }
}
