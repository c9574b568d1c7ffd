/*
 * Shows the lesson sections in a horizontal list and keeps a header with background image, unit
 * name and unit progress matched to the first visible lesson. In onCreate, BuildLessonSectionsTask
 * builds viewModel.sections on an io thread, and the adapter already holds that list.
 * MainListRefreshConsumer then gets the result on the main thread, and UnitScrollListener calls
 * showUnitHeader whenever the scroll state changes. Background music lives in audioPlayer, whose
 * started flag carries the paused state from onPause to onResume. Results of launched activities
 * either reload the profile or open the fullscreen SubscriptionFragment, and billing LiveData is
 * observed through a single BillingPurchaseManager.
 */
package com.quavovia.kids.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.alarm.AlarmScheduler
import app.info.autoDispose
import app.audio.SoundPlayer
import app.data.parse.BillingPurchaseManager
import app.data.parse.LoginStateObserver
import app.data.parse.SubscriptionObserver
import app.lesson.ui.BackgroundMusicListener
import app.lesson.core.ui.BaseActivity
import app.lesson.ui.ConfirmPinClickListener
import app.lesson.ui.DebugMenuClickListener
import app.lesson.ui.DefaultPlayerCallable
import app.lesson.ui.LessonPinCheckConsumer
import app.lesson.ui.MainListRefreshConsumer
import app.lesson.ui.ProfileHeaderBinder
import app.lesson.ui.StarShotRunnable
import app.lesson.ui.SubscriptionFragment
import app.lesson.download.BuildLessonSectionsTask
import app.lesson.download.LessonSectionViewModel
import app.lesson.download.ProfileViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.ideerkids.R
import com.quavovia.kids.LingoSkillApplication
import com.quavovia.kids.`object`.LdLesson
import com.quavovia.kids.ui.adapter.LdMainSectionAdapter
import com.quavovia.kids.util.BillingClientLifecycle
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.ld_activity_main.*

class LdMainActivity : BaseActivity() {
    // Taken from the application once, when the activity is constructed, and handed to
    // BillingPurchaseManager in onCreate.
    private val billingLifecycle: BillingClientLifecycle =
        LingoSkillApplication.billingClientLifecycle()
    // Stays null until onCreate and is created there at most once per activity instance.
    private var billingObserver: BillingPurchaseManager? = null

    lateinit var sectionAdapter: LdMainSectionAdapter

    lateinit var viewModel: LessonSectionViewModel
    lateinit var userInfoViewModel: ProfileViewModel
    // @JvmField exposes this as a plain public field, so Java callers read and write it without a
    // getter.
    @JvmField
    var isFirstTimeInit: Boolean = true
    lateinit var audioPlayer: SoundPlayer
    var curEnterLessonId: Long = 0

    // The callback runs for every result, whatever its result code, so returning from the launched
    // screen always reloads the profile.
    @JvmField
    val learnResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            //fresh stars info
            userInfoViewModel.loadProfile()
        }

    // Opens the fullscreen SubscriptionFragment only for RESULT_OK with extra_boolean set to true.
    // A null intent, a missing extra or false all fall through, because the safe call then yields
    // null or false, and neither equals true.
    val subscriptionPinResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK && it.data?.getBooleanExtra("extra_boolean", false) == true) {
                SubscriptionFragment().apply {
                    setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragmentFullscreenTheme)
                }.show(supportFragmentManager, "")
            }
        }

    companion object {
        const val DEFAULT_POS = 0
    }

    // Handles request codes 100 and 1002 with the same actions as learnResult and
    // subscriptionPinResult; any other code only reaches the superclass.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100) {
            userInfoViewModel.loadProfile()
        } else if (requestCode == 1002) {
            if (resultCode == RESULT_OK && data?.getBooleanExtra("extra_boolean", false) == true) {
                SubscriptionFragment().apply {
                    setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragmentFullscreenTheme)
                }.show(supportFragmentManager, "")
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created before the audio-effects check so onPause, onResume and onDestroy can use it
        // even when no background sound was set.
        audioPlayer = SoundPlayer(this)
        // Background music is set up only when audio effects are on. Otherwise the background
        // sound and its listener are not set.
        if (LingoSkillApplication.envInstance().isAudioEffectOn) {
            audioPlayer.setRawResource(R.raw.background)
            audioPlayer.listener = BackgroundMusicListener(this)
        }

        setContentView(R.layout.ld_activity_main)
        // Both view models are scoped to this activity, so they and their sections list survive
        // configuration changes.
        viewModel = ViewModelProvider(this).get(LessonSectionViewModel::class.java)
        userInfoViewModel = ViewModelProvider(this).get(ProfileViewModel::class.java)
        val sectionList = viewModel.sections
        // The first callback gets a lesson, whether it may be entered and whether it came from
        // review. The second gets a view and a star count, and posts StarShotRunnable through the
        // RecyclerView so it runs later on the main thread.
        sectionAdapter = LdMainSectionAdapter(
            R.layout.ld_item_lesson_index,
            R.layout.ld_empty_section,
            sectionList,
            { lesson, enter, fromReview ->
                if (enter) {
                    // check the purchase state before entering the lesson
                    Observable.fromCallable(DefaultPlayerCallable.INSTANCE)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            LessonPinCheckConsumer(
                                lesson,
                                this@LdMainActivity,
                                fromReview
                            )
                        )
                        .autoDispose(compositeDisposable)
                } else {
                    // Reached when the adapter passes enter as false, and then no purchase-state
                    // check is started.
                    Toast.makeText(
                        this@LdMainActivity,
                        "Please complete the previous lesson to unlock.",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            },
            { view, starCount ->
                recycler_view.post(StarShotRunnable(this@LdMainActivity, view, starCount))

            }
        )
        recycler_view.adapter = sectionAdapter
        val layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        recycler_view.layoutManager = layoutManager
        // Hidden before the section build is subscribed; nothing in this method makes it visible
        // again.
        recycler_view.visibility = View.INVISIBLE
        // The task's result goes to MainListRefreshConsumer on the main thread, and autoDispose
        // adds the subscription to compositeDisposable so it can be disposed with the activity.
        Observable.fromCallable(BuildLessonSectionsTask(viewModel))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(MainListRefreshConsumer(this))
            .autoDispose(compositeDisposable)
        // The listener holds a reference to this activity, and onDestroy removes it with
        // clearOnScrollListeners.
        recycler_view.addOnScrollListener(UnitScrollListener(layoutManager, this))

        userInfoViewModel.profile.observe(this, ProfileHeaderBinder(this))
        tv_nick_name.setOnClickListener(ConfirmPinClickListener(this))
        btn_debug.setOnClickListener(DebugMenuClickListener(this))
        if (billingObserver == null) {
            billingObserver = BillingPurchaseManager(lifecycle, this, billingLifecycle)
        }
        if (billingObserver != null) {
            try {
                billingObserver?.run {
                    // Inside run, this is the BillingPurchaseManager, so both LiveData observers
                    // are given that manager.
                    billingClient.connectedLiveData.observe(
                        lifecycleOwner,
                        SubscriptionObserver(this)
                    )
                    billingClient.isConnectionError.observe(
                        lifecycleOwner,
                        LoginStateObserver(this)
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Only reached when registering an observer throws: the trace is printed and
                // purchases are restored, unless the user is not logged in.
                if (!LingoSkillApplication.envInstance().isUnloginUser()) {
                    billingObserver?.restorePurchases()
                }
            }
        }
        // Hidden after its listener was set, so the listener stays attached to a button that
        // cannot be tapped.
        btn_debug.visibility = View.GONE
        // Runs on every onCreate, including recreation after a configuration change.
        AlarmScheduler.scheduleLearnAlarm(this)
    }

    // Updates the header at each scroll state change (drag, settle, idle), not on every scrolled
    // pixel. Position 0 is mapped to 1, so the header then shows the item after it. If nothing is
    // visible, findFirstVisibleItemPosition returns -1, and showUnitHeader's range check ignores
    // that.
    class UnitScrollListener(
        private val manager: LinearLayoutManager, val activity: LdMainActivity
    ) :
        RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(
            recyclerView: RecyclerView,
            newState: Int
        ) {
            val realVisibleItem = manager.findFirstVisibleItemPosition()
            if (realVisibleItem == 0) {
                activity.showUnitHeader(1)
            } else {
                activity.showUnitHeader(realVisibleItem)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the scroll listeners drops UnitScrollListener's reference to this activity.
        audioPlayer.releasePlayer()
        recycler_view.clearOnScrollListeners()
    }

    override fun onPause() {
        super.onPause()
        // started is set only when playback was really running, so onResume restarts only what
        // onPause paused.
        if (audioPlayer.player?.isPlaying == true) {
            audioPlayer.player?.pause()
            audioPlayer.started = true
        }
    }

    override fun onResume() {
        super.onResume()
        // With audio effects off, nothing restarts and started stays true until a later resume
        // with them on.
        if (LingoSkillApplication.envInstance().isAudioEffectOn) {
            if (audioPlayer.started) {
                audioPlayer.started = false
                audioPlayer.player?.start()
            }
        }
    }

    fun showUnitHeader(curIndex: Int) {
        // Ignores an index out of range or one pointing at a header, because the cast below
        // expects a non-header section to hold an LdLesson in t. With 12 sections, for example,
        // -1, 12 and every header position do nothing.
        if (curIndex >= 0 && curIndex < viewModel.sections.size && !viewModel.sections[curIndex].isHeader) {
            val section = viewModel.sections
            val headers = section.filter { it.isHeader }
            val headerCount = headers.size
            val lesson = viewModel.sections[curIndex].t as LdLesson
            // The background and the unit name are looked up by name from unitSortIndex, so unit 3
            // uses drawable unit_bg_1_3 and string unit_name_3.
            val resId =
                resources.getIdentifier(
                    "unit_bg_1_" + lesson.unitSortIndex,
                    "drawable",
                    packageName
                )
            val crossFadeFactory =
                DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build()
            // Glide.with does not accept a destroyed activity, so a scroll callback arriving
            // during teardown returns here.
            if (this@LdMainActivity.isFinishing || this@LdMainActivity.isDestroyed) {
                return
            }
            Glide.with(this@LdMainActivity)
                .load(resId)
                .transition(DrawableTransitionOptions.withCrossFade(crossFadeFactory)).into(iv_bg)
            iv_bg.setImageResource(resId)
            tv_unit_name.text = getString(resources.getIdentifier(
                "unit_name_" + lesson.unitSortIndex,
                "string", packageName
            ))
            // Shows the lesson's unit index over the number of header sections; unitSortIndex 3
            // with 5 headers gives 3/5.
            tv_unit_progress.text = "${lesson.unitSortIndex}/${headerCount}"
        }

    }

    /** The lesson list's adapter under the name MainProgressObserver reads. */
    val adapter: LdMainSectionAdapter
        get() = sectionAdapter
}
