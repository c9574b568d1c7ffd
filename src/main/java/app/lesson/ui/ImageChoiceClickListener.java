/*
 * Handles a tap on one avatar choice. It stores imageIndex on the activity's ldProfile and moves
 * the visible selection marker to this choice's FrameLayout. Then, depending on the activity's
 * extraFlag, it either returns the profile as the activity result with RESULT_OK and finishes, or
 * passes the profile forward to LdChooseAgeActivity with extra_boolean set to false.
 */
package app.lesson.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.quavovia.kids.object.LdProfile;
import com.quavovia.kids.ui.LdChooseAgeActivity;
import com.quavovia.kids.ui.LdChooseImageActivity;

// ========================================================================
// 点击监听器类
// ========================================================================

/**
 * 图像选择点击监听器
 * 用于处理用户选择头像后的界面切换和页面跳转
 */
public final class ImageChoiceClickListener implements View.OnClickListener {

    public final LdChooseImageActivity activity;
    public final int imageIndex;
    /**
     * Marker layout for this choice; it becomes the activity's selectedLayout and is made visible.
     */
    public final FrameLayout frameLayout;

    public ImageChoiceClickListener(LdChooseImageActivity activity, int imageIndex, FrameLayout frameLayout) {
        this.activity = activity;
        this.imageIndex = imageIndex;
        this.frameLayout = frameLayout;
    }

    @Override
    public final void onClick(View view) {
        LdChooseImageActivity activity = this.activity;
        int imageIndex = this.imageIndex;
        FrameLayout frameLayout = this.frameLayout;

        LdChooseImageActivity.Companion companion = LdChooseImageActivity.Companion;

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(frameLayout, "$frameLayout");

        // 设置选中的图像索引
        LdProfile profile = activity.ldProfile;
        // ldProfile must be set before any tap. If it is not, an
        // UninitializedPropertyAccessException is thrown, so the following throw null is never
        // reached.
        if (profile == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("ldProfile");
            throw null;
        }
        profile.setImage_index(imageIndex);

        // 切换选中状态的视觉效果
        if (activity.selectedLayout != null) {
            // Only one marker is shown at a time: the previous one is hidden before this one is
            // shown. The first tap has nothing to hide, and tapping the same choice again hides
            // and re-shows the same marker.
            FrameLayout previousLayout = activity.selectedLayout;
            previousLayout.setVisibility(View.GONE);  // 隐藏之前选中的标记
        }
        activity.selectedLayout = frameLayout;
        activity.selectedLayout.setVisibility(View.VISIBLE);  // 显示当前选中的标记

        // 根据来源决定后续操作
        if (activity.extraFlag) {
            // 如果是编辑模式，返回结果给上级页面
            activity.setIntent(new Intent());
            // setIntent replaces the activity's intent with an empty one, and that fresh intent
            // carries the profile back as result data under extra_object.
            Intent resultIntent = activity.getIntent();
            LdProfile editedProfile = activity.ldProfile;
            if (editedProfile == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("ldProfile");
                throw null;
            }
            resultIntent.putExtra("extra_object", editedProfile);
            activity.setResult(Activity.RESULT_OK, activity.getIntent());
            // Returning here skips the age screen, so in this mode the flow ends with the image
            // choice.
            activity.finish();
            return;
        }

        // 如果是新建模式，跳转到年龄选择页面
        LdProfile profile2 = activity.ldProfile;
        if (profile2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("ldProfile");
            throw null;
        }

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(profile2, "ldProfile");

        // The age screen receives the updated profile under extra_object. This activity is not
        // finished, so it stays in the back stack.
        Intent chooseAgeIntent = new Intent(activity, LdChooseAgeActivity.class);
        chooseAgeIntent.putExtra("extra_object", profile2);
        chooseAgeIntent.putExtra("extra_boolean", false);
        activity.startActivity(chooseAgeIntent);
    }
}
