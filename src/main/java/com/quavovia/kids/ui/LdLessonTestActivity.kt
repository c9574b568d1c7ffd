/*
 * Runs one lesson's tests in sequence on a single screen. onCreate fills LessonDownloadViewModel
 * on a background thread, from a lesson key or else from a lesson id. Once that load succeeds, it
 * observes the download status through DownloadProgressObserver while a randomly chosen download
 * animation plays. showNextTest takes tests one at a time from viewModel.testModels by advancing
 * viewModel.curLoadIndex. It either builds a fragment with createFragment or, for two word model
 * types, first runs an element query whose result goes to PortionListConsumer. showFragment gives
 * each fragment a PlayerHolder that shares this activity's two SoundPlayers; its reset() updates
 * the donut progress, sometimes after a congratulation animation, then calls showNextTest again
 * until the list runs out and LdTestFinishActivity opens.
 */
package com.quavovia.kids.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.info.AutoDisposeHelper
import app.audio.SoundPlayer
import app.lesson.base.BasePlayerFragment
import app.lesson.base.PlayerHolder
import app.lesson.ui.BaseTestActivity
import app.lesson.ui.DownloadProgressObserver
import app.lesson.ui.ElemQueryCallable
import app.lesson.ui.FinishClickListener2
import app.lesson.ui.LessonDownloadListener
import app.lesson.ui.LessonTestCloseListener
import app.lesson.ui.PlaySoundOnAnimEndListener
import app.lesson.ui.PortionListConsumer
import app.lesson.ui.SentenceFragment
import app.lesson.ui.SentenceModelFragment
import app.lesson.ui.SentenceModelFragment2
import app.lesson.ui.TestFragment
import app.lesson.ui.SentenceTestFragment2
import app.lesson.ui.SentenceTestFragment3
import app.lesson.ui.SentenceTestFragment4
import app.lesson.ui.SentenceTestFragment5
import app.lesson.ui.WordModelFragment
import app.lesson.ui.WordModelFragment2
import app.lesson.ui.WordModelTestFragment
import app.lesson.ui.WordOptionsFragment
import app.lesson.ui.WordPortionFragment
import app.lesson.ui.WordTestFragment
import app.lesson.ui.WordTestFragment2
import app.lesson.ui.WordTestFragment3
import app.lesson.ui.WordTestFragment4
import app.lesson.download.LessonDownloadViewModel
import app.lesson.download.LessonRegexMapper
import app.lesson.download.LoadLessonTask

import com.airbnb.lottie.LottieAnimationView
import com.ideerkids.R
import com.quavovia.kids.LingoSkillApplication
import com.quavovia.kids.`object`.TestModel
import com.quavovia.kids.widget.DonutProgress

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LdLessonTestActivity : BaseTestActivity() {

    /**
     * Holds the test list and the cursor curLoadIndex that showNextTest and the donut progress
     * read; it is assigned only after the intent check in onCreate passes.
     */
    lateinit var viewModel: LessonDownloadViewModel
    /**
     * -1 marks that no lesson id came with the intent; the value is also passed to
     * LdTestFinishActivity when the tests run out.
     */
    private var lessonId = -1L
    /**
     * When non-null, the lesson is loaded through viewModel.init with this key and the id path is
     * not taken, even if an id was also given.
     */
    private var lessonKey:String? = null
    /**
     * Copied into viewModel.isReview and given to LessonRegexMapper, but only on the id path; the
     * key path does not read it.
     */
    private var isReview = false

    /**
     * Fragments reach these players only through the PlayerHolder built in showFragment, where
     * getMainPlayer returns soundEffectPlayer and getEffectPlayer returns audioPlayer.
     */
    lateinit var soundEffectPlayer: SoundPlayer
    lateinit var audioPlayer: SoundPlayer
    /**
     * Each pair is a Lottie animation resource and the sound that goes with it. reset() picks one
     * pair at random, so the three dance animations, which share one sound, together come up in
     * three of eight picks.
     */
    private val animationAudioPairs = arrayOf(
        Pair(R.raw.dance_l, R.raw.dance_audio),
        Pair(R.raw.dance_r, R.raw.dance_audio),
        Pair(R.raw.dance, R.raw.dance_audio),

        Pair(R.raw.heye, R.raw.heye_audio),

        Pair(R.raw.shengdan, R.raw.shengdan_audio),
        Pair(R.raw.shuzhi, R.raw.shuzhi_audio),

        Pair(R.raw.skiing, R.raw.skiing_audio),

        Pair(R.raw.star, R.raw.star_audio)
    )


    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        soundEffectPlayer = SoundPlayer(this)
        audioPlayer = SoundPlayer(this)
        setContentView(R.layout.ld_activity_lesson_test)
        lessonId = intent.getLongExtra("extra_long",-1L)
        lessonKey = intent.getStringExtra("extra_string")
        isReview = intent.getBooleanExtra("extra_boolean",false)
        // Without a lesson id or key there is nothing to load: the screen closes.
        if(lessonId==-1L && lessonKey.isNullOrEmpty()){
            finish()
            return
        }
        // ViewModelProvider returns the same view model instance for this activity across
        // configuration changes.
        viewModel = ViewModelProvider(this).get(LessonDownloadViewModel::class.java)
        // Both branches load on the io scheduler and call observeViewModel only in the success
        // callback, on the main thread, so the status observer is attached after loading has
        // completed.
        if(lessonKey!=null){
            val disposable = viewModel.init(lessonKey!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    observeViewModel()
                }, {
                    // A key whose tests cannot be loaded closes the screen, as a missing key does.
                    it.printStackTrace()
                    finish()
                })
            AutoDisposeHelper.addTo(disposable,disposables)
        }else{
            viewModel.isReview = isReview
            val loadLessonTask = LoadLessonTask(viewModel, lessonId)
            val disposable = Observable.fromCallable(loadLessonTask)
                .flatMap(
                    LessonRegexMapper(
                        isReview,
                        viewModel
                    ), false, Integer.MAX_VALUE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    observeViewModel()
                }
                    , {
                        // A lesson that cannot be loaded closes the screen, as a missing id does.
                        it.printStackTrace()
                        finish()
                    })
            AutoDisposeHelper.addTo(disposable, disposables)
        }


        findViewById<ImageView>(R.id.iv_back).setOnClickListener(LessonTestCloseListener(this))

        // Progress starts at zero; max and progress are set again from the test count and
        // curLoadIndex each time a fragment's reset() runs.
        findViewById<DonutProgress>(R.id.donut_progress).setProgress(0f)

        //======初始化下载页面动效
        //初始化下载页面back keycode
        findViewById<ImageView>(R.id.iv_close_download).setOnClickListener(FinishClickListener2(this))

        //随机加载一个下载动画
        val lottieId = arrayOf( R.raw.download_animation1,
                R.raw.download_animation2,R.raw.download_animation3,
                R.raw.download_animation4,R.raw.download_animation5,
                R.raw.download_animation6).random()
        // The random choice is made once per onCreate, so a recreated activity may show a
        // different download animation.
        findViewById<LottieAnimationView>(R.id.lav_download).setAnimation(lottieId)
        findViewById<LottieAnimationView>(R.id.lav_download).run {
            addLottieOnCompositionLoadedListener(LessonDownloadListener(this@LdLessonTestActivity))
        }

        //隐藏模型信息
        findViewById<TextView>(R.id.tv_model_info).visibility = View.GONE

    }

    override fun onDestroy() {
        super.onDestroy()
        // Both players are created in onCreate before the early return, so they are initialised
        // here even when the screen closed at once for a missing id and key.
        soundEffectPlayer.releasePlayer()
        audioPlayer.releasePlayer()
    }

    private fun observeViewModel() {
        // LiveData observe with this activity as owner stops delivering status updates once the
        // activity is destroyed.
        viewModel.getDlStatus().observe(this, DownloadProgressObserver(this))
    }


    /**
     * Replaces the test fragment in fl_body with the given one and attaches the PlayerHolder
     * through which that fragment plays sound, sets model info and hands control back for the next
     * test.
     */
    fun showFragment(fragment : BasePlayerFragment) {
        // commitAllowingStateLoss() also runs when the activity state is already saved. Any
        // exception is caught and printed here, which also skips the holder assignment.
        try {
            val ft = supportFragmentManager.beginTransaction()
            // The fade animators apply to enter and exit only; the two zeros give no pop
            // animation, and the transaction is not added to the back stack.
            ft.setCustomAnimations(R.animator.anim_alpha_in, R.animator.anim_alpha_out,0,0)
            // Two tests of the same fragment class in a row carry the same tag; replace removes
            // the previous fragment before adding the new one.
            ft.replace(R.id.fl_body, fragment, fragment.javaClass.simpleName)
            ft.commitAllowingStateLoss()

            // The holder is assigned after commitAllowingStateLoss(), which only schedules the
            // transaction, so it is in place before the fragment's lifecycle callbacks run on the
            // main thread.
            fragment.playerHolder = object : PlayerHolder{
                override fun getMainPlayer(): SoundPlayer = soundEffectPlayer

                override fun getEffectPlayer(): SoundPlayer = audioPlayer

                // onCreate sets this view to GONE and setSource does not change its visibility;
                // the nullable lookup with ?.run skips the text if the view is absent.
                override fun setSource(modelInfo: String) {
                    findViewById<TextView?>(R.id.tv_model_info)?.run {
                        text = modelInfo
                    }
                }

                // Called by a fragment when its test is done. A random pick from a two-element
                // array decides whether a congratulation animation plays first. Either way, the
                // donut gets max = testModels.size and progress = curLoadIndex before showNextTest
                // runs. Since showNextTest has already moved curLoadIndex past the current test,
                // after the third of ten tests the donut shows 3 of 10.
                override fun reset() {

                    //是否概率播放过关动画
                    if(arrayOf(true,false).random()){
                        //随机选取一个过关动画
                        val rawPair = animationAudioPairs.random()

                        // With the null-safe run, a layout lacking lottie_congratulation skips
                        // this whole block, and then neither the donut update nor showNextTest
                        // runs for this reset.
                        findViewById<LottieAnimationView>(R.id.lottie_congratulation)?.run {
                            setAnimation(rawPair.first)
                            // A new PlaySoundOnAnimEndListener with the chosen pair is added on
                            // each reset; removeAllLottieOnCompositionLoadedListener in the end
                            // handler clears it so later resets do not stack listeners on the
                            // shared view.
                            addLottieOnCompositionLoadedListener(
                                    PlaySoundOnAnimEndListener(
                                            this,
                                            this@LdLessonTestActivity,
                                            rawPair
                                    )
                            )
                            addAnimatorListener(object : AnimatorListenerAdapter(){
                                override fun onAnimationEnd(animation: Animator) {
                                    super.onAnimationEnd(animation)
                                    // The listener removes itself at its first end, so each
                                    // congratulation advances the sequence once; otherwise
                                    // listeners from earlier resets would stay on this shared view
                                    // and call showNextTest again on later animations.
                                    removeAnimatorListener(this)
                                    cancelAnimation()
                                    removeAllLottieOnCompositionLoadedListener()
                                    clearAnimation()
                                    // The activity qualifier is needed because inside run the
                                    // receiver is the LottieAnimationView, which has its own
                                    // findViewById.
                                    this@LdLessonTestActivity.findViewById<DonutProgress>(R.id.donut_progress)?.run {
                                        max = viewModel.testModels.size
                                        progress = viewModel.curLoadIndex.toFloat()
                                    }

                                    showNextTest()
                                }
                            })
                        }
                    }else{
                        findViewById<DonutProgress>(R.id.donut_progress)?.run {
                            max = viewModel.testModels.size
                            progress = viewModel.curLoadIndex.toFloat()
                        }

                        showNextTest()
                    }


                }
            }

        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }


    //创建fragment
    private fun createFragment(model: TestModel) : BasePlayerFragment{
        model.toString()
        // elemType picks the family: 0 for word fragments, 1 for sentence fragments, and any other
        // value falls back to WordModelFragment. Inside a family, modelType picks the screen.
        val elemId = model.elemId
        val elemType = model.elemType
        return if (elemType == 0) {
            // The only caller, showNextTest, sends word types 8 and 9 to the element query
            // instead, so the else branch here serves other values, such as 10 or -1, with
            // WordTestFragment2.
            when(model.modelType){
                0 -> WordModelFragment()
                    .apply {
                        arguments = Bundle().apply {
                            putLong("extra_long", elemId)
                        }
                    }
                1 -> WordModelFragment2()
                    .apply {
                        arguments = Bundle().apply {
                            putLong("extra_long", elemId)
                        }
                    }
                2 -> WordOptionsFragment()
                    .apply {
                        arguments = Bundle().apply {
                            putLong("extra_long", elemId)
                        }
                    }
                3 -> WordPortionFragment()
                    .apply {
                        arguments = Bundle().apply {
                            putLong("extra_long", elemId)
                        }
                    }
                // Word model types 4 to 7 pass the whole TestModel as a Parcelable under
                // extra_object; the other cases pass only elemId under extra_long.
                4 -> WordTestFragment3()
                    .apply {
                        arguments = Bundle().apply {
                            putParcelable("extra_object", model)
                        }
                    }
                5->
                    WordTestFragment4()
                    .apply {
                        arguments = Bundle().apply {
                            putParcelable("extra_object", model)
                        }
                    }
                6 -> WordTestFragment()
                    .apply {
                        arguments = Bundle().apply {
                            putParcelable("extra_object", model)
                        }
                    }
                7 ->  WordModelTestFragment()
                    .apply {
                        arguments = Bundle().apply {
                            putParcelable("extra_object", model)
                        }
                    }
                else-> WordTestFragment2()
                    .apply {
                        arguments = Bundle().apply {
                            putLong("extra_long", elemId)
                        }
                    }
            }
        } else if(elemType==1) {
            // Sentence modelType 7 has no case and, like any unlisted value, falls through to
            // SentenceFragment.newInstance(elemId).
            when(model.modelType){
                0-> SentenceFragment
                    .newInstance(elemId)
                1 -> SentenceModelFragment2()
                    .apply {
                        arguments = Bundle().apply {
                            putLong("extra_long", elemId)
                        }
                    }
                2 -> SentenceTestFragment4()
                    .apply {
                        arguments = Bundle().apply {
                            putLong("extra_long", elemId)
                        }
                    }
                3-> SentenceTestFragment5()
                    .apply {
                        arguments = Bundle().apply {
                            putLong("extra_long", elemId)
                        }
                    }
                4 -> TestFragment()
                    .apply {
                        arguments = Bundle().apply {
                            putLong("extra_long", elemId)
                        }
                    }
                5 -> SentenceModelFragment()
                    .apply {
                        arguments = Bundle().apply {
                            putLong("extra_long", elemId)
                        }
                    }
                6 -> SentenceTestFragment2()
                    .apply {
                        arguments = Bundle().apply {
                            putLong("extra_long", elemId)
                        }
                    }
                // Type 8 depends on the global speech recognition setting, read each time a
                // fragment is built: when it is off, the same sentence gets SentenceFragment
                // instead of SentenceTestFragment3.
                8-> {
                    if(LingoSkillApplication.envInstance().isSpeechRecognizeOn){
                        SentenceTestFragment3()
                                .apply {
                                    arguments = Bundle().apply {
                                        putLong("extra_long", elemId)
                                    }
                                }
                    }else{
                        SentenceFragment.newInstance(elemId)
                    }

                }
                else-> SentenceFragment
                        .newInstance(elemId)
            }
        }else{
            WordModelFragment()
                .apply {
                    arguments = Bundle().apply {
                        putLong("extra_long", elemId)
                    }
                }
        }

    }

    fun showNextTest(){

        // also increments curLoadIndex after the element is read, so the index points at the next
        // unseen test. With three tests and curLoadIndex 2, testModels[2] is returned and the
        // index becomes 3; the next call finds 3 < 3 false and gets null.
        val testModel  = if(viewModel.curLoadIndex<viewModel.testModels.size){
            viewModel.testModels[viewModel.curLoadIndex].also {
                viewModel.curLoadIndex++
            }
        }else{
            null
        }

        if(testModel == null) {

            //finish page
            val intent = Intent(this, LdTestFinishActivity::class.java)
            // On the key path lessonId keeps its -1 default unless the intent also carried an id.
            intent.putExtra("extra_long", lessonId)
            startActivity(intent)
            // Zero transitions make the switch to the finish screen immediate, and finish()
            // removes this screen so back does not return to a completed test.
            overridePendingTransition(0,0)
            finish()
            return
        }

        // Word tests with modelType 8 or 9 need an element query first: ElemQueryCallable runs on
        // the io scheduler and PortionListConsumer receives its result on the main thread, so
        // createFragment and showFragment are not called for them here.
        if(testModel.elemType==0&&
            arrayOf(8,9).contains(testModel.modelType)){
            val elemQueryCallable = ElemQueryCallable(testModel)
            val disposable = Observable.fromCallable(elemQueryCallable)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            PortionListConsumer(testModel,this)
                    )
            AutoDisposeHelper.addTo(disposable, disposables)

        }else{
            //创建fragment
            val fragment = createFragment(testModel)
            showFragment(fragment)
        }
    }


}
