/*
 * Lists the profiles for managing. LoadProfilesCallable runs on an io thread, and
 * ProfileListConsumer gets its result on the main thread. setCurrentProfileView2 binds one profile
 * into a given row view, and results from screens started through profileResultLauncher go to
 * ProfileResultHandler.
 */
package com.quavovia.kids.ui

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import app.info.autoDispose
import app.lesson.ui.AddProfileClickListener
import app.lesson.core.ui.BaseActivity
import app.lesson.ui.EditProfileClickListener
import app.lesson.ui.EditProfileClickListener2
import app.lesson.ui.EditProfileClickListener3
import app.lesson.ui.FinishActivityClickListener
import app.lesson.ui.LoadProfilesCallable
import app.lesson.ui.ManagerProfileClickListener
import app.lesson.ui.ProfileListConsumer
import app.lesson.ui.ProfileResultHandler
import com.ideerkids.R
import com.quavovia.kids.LingoSkillApplication
import com.quavovia.kids.`object`.LdProfile
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.ld_activity_manager_profile.*

class LdManagerProfileActivity : BaseActivity() {

    // Registered as a field initializer because result launchers must be registered before the
    // activity reaches the started state.
    val profileResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ProfileResultHandler(this)
        )

    companion object {
        const val DEFAULT_POS = 0
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ld_activity_manager_profile)
        Observable.fromCallable(LoadProfilesCallable.INSTANCE)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ProfileListConsumer(this)).autoDispose(compositeDisposable)

        // The back, add, edit and done controls each get their own listener object holding this
        // activity.
        iv_back.setOnClickListener(FinishActivityClickListener(this))
        card_add_profile.setOnClickListener(EditProfileClickListener2(this))
        frame_edit.setOnClickListener(EditProfileClickListener3(this))
        frame_done.setOnClickListener(AddProfileClickListener(this))
    }

    // Finds the row's children by id, so the view passed in must contain iv_user_header,
    // tv_nick_name, fl_select_rect and fl_edit.
    fun setCurrentProfileView2(view: View, profile: LdProfile) {
        val iv_user_header = view.findViewById<ImageView>(R.id.iv_user_header)
        val tv_nick_name = view.findViewById<TextView>(R.id.tv_nick_name)
        val fl_select_rect = view.findViewById<FrameLayout>(R.id.fl_select_rect)
        val fl_edit = view.findViewById<FrameLayout>(R.id.fl_edit)
        // image_index counts from zero while the drawable names start at 1, so index 0 loads
        // ld_account_profile_1.
        iv_user_header
            .setImageResource(
                resources.getIdentifier(
                    "ld_account_profile_" + (profile.image_index + 1),
                    "drawable",
                    packageName
                )
            )
        tv_nick_name.text = profile.name

        // Only the profile whose id equals the stored default profile id shows the selection
        // frame; every other row hides it with GONE.
        if (LingoSkillApplication.envInstance().defaultProfileId == profile.id) {
            fl_select_rect.visibility = View.VISIBLE
        } else {
            fl_select_rect.visibility = View.GONE
        }
        // The row's click listener receives this row's selection frame along with the profile.
        view.setOnClickListener(
            ManagerProfileClickListener(
                fl_select_rect,
                profile,
                this
            )
        )

        fl_edit.setOnClickListener(EditProfileClickListener(this, profile))

    }

}
