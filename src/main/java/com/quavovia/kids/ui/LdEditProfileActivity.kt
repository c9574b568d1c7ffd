/*
 * Shows a profile's picture, nickname and age from the "extra_object" Parcelable and hands the
 * possibly changed profile back when closing. onCreate reads the profile, finishing at once if it
 * is absent, fills the three views and attaches click handlers that receive this activity.
 * resultLauncher takes an updated profile returned by a launched screen, replaces ldProfile and
 * refreshes all three views. finish() starts a background save through SaveProfileCallable, then
 * returns ldProfile to the caller with RESULT_OK.
 */
package com.quavovia.kids.ui

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.cardview.widget.CardView
import app.lesson.ui.AgeChooserClickListener
import app.lesson.ui.BaseActivity
import app.lesson.ui.ChooseImageClickListener
import app.lesson.ui.EditNicknameClickListener
import app.lesson.ui.ActivityCloseListener
import app.lesson.ui.SaveProfileCallable
import app.lesson.ui.IgnoreResultConsumer
import com.ideerkids.R
import com.quavovia.kids.`object`.LdProfile
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LdEditProfileActivity : BaseActivity() {
    companion object {
        const val INITIAL_VALUE = 0
    }

    lateinit var ldProfile: LdProfile
    /**
     * Registered as a property initializer, so registration happens during construction, before
     * the activity is started, as the result API requires.
     */
    val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK && result.data != null) {
            // The current profile is kept unless the result is RESULT_OK and carries a profile
            // extra.
            result.data?.getParcelableExtra<LdProfile>("extra_object")?.let { profile ->
                ldProfile = profile
                setUserImg()
                setUserNickname()
                setUserAge()
            }
        }
    }

    override fun finish() {
        // Opened without a profile: nothing to save or hand back.
        if (!this::ldProfile.isInitialized) return super.finish()
        // The save runs on the io scheduler and its result is ignored, so the activity closes
        // without waiting for it.
        Observable.fromCallable(SaveProfileCallable(this)).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(IgnoreResultConsumer.INSTANCE)
        // Replacing the launching intent with an empty one means the returned result carries only
        // the profile extra; the following lines read this new intent.
        setIntent(Intent())
        val intent = intent
        intent.putExtra("extra_object", ldProfile)
        setResult(RESULT_OK, getIntent())
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val profile = intent.getParcelableExtra<LdProfile>("extra_object")?.also { ldProfile = it }
        if (profile == null) {
            finish()
            return
        }
        setContentView(R.layout.ld_activity_edit_profile)
        setUserImg()
        setUserNickname()
        setUserAge()
        findViewById<CardView>(R.id.card_user_img).setOnClickListener(ChooseImageClickListener(this))
        findViewById<ImageView>(R.id.iv_edit_nickname).setOnClickListener(EditNicknameClickListener(this))
        findViewById<ImageView>(R.id.iv_edit_age).setOnClickListener(AgeChooserClickListener(this))
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(ActivityCloseListener(this))
    }

    /**
     * Indexes 1 to 7 show their own digit and 8 shows "8+"; every other value, including 0,
     * negatives and 9, falls through to "<1".
     */
    fun setUserAge() {
        val tvAge = findViewById<TextView>(R.id.tv_age)
        var str = "<1"
        when (ldProfile.age_index) {
            1 -> str = "1"
            2 -> str = "2"
            3 -> str = "3"
            4 -> str = "4"
            5 -> str = "5"
            6 -> str = "6"
            7 -> str = "7"
            8 -> str = "8+"
        }
        tvAge.text = str
    }

    /**
     * For example, image_index 2 looks up the drawable "ld_account_profile_3" in this app's
     * package.
     */
    fun setUserImg() {
        val resources = getResources()
        // Drawables are named from 1 while image_index starts at 0
        val identifier =
            resources.getIdentifier("ld_account_profile_" + (ldProfile.image_index + 1), "drawable", getPackageName())
        findViewById<ImageView>(R.id.iv_user_img).setImageResource(identifier)
    }

    fun setUserNickname() {
        val tvNickname = findViewById<TextView>(R.id.tv_nickname)
        tvNickname.text = ldProfile.name
    }
}
