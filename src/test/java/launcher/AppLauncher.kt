package launcher

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import androidx.work.impl.WorkManagerImpl
import app.lesson.bindDownloadService
import app.lesson.idleUntil
import app.lesson.offMain
import com.airbnb.lottie.LottieAnimationView
import com.google.android.flexbox.FlexboxLayout
import com.ideerkids.R
import com.quavovia.kids.LingoSkillApplication
import com.quavovia.kids.`object`.BillingStatus
import com.quavovia.kids.db.LdUserInfoDatabase
import com.quavovia.kids.ui.LdConfirmPinActivity
import com.quavovia.kids.ui.LdMainActivity
import com.quavovia.kids.util.SpeechService
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import stub.server.SpeechStandIn
import stub.server.StandInServer
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * The host that starts the app (README, "Start the app"): Robolectric plays the device. It starts
 * the stand-in servers, does the host's part (media durations, the services libraries bind, the
 * WorkManager provider, the microphone permission), launches the manifest's launcher activity,
 * lets time pass and follows each activity the app starts, and saves a PNG of every screen under
 * target/screens/. `-Dscreen=settings|profiles|feedback|login|paywall|lesson|finish` then goes on from
 * the map with the taps a user makes; `-Dmember=true` first writes an unexpired membership row
 * once the map is up (the run's own, never the app's); `-Dland=true` holds the device in landscape.
 * Not a test: surefire runs it only when asked by name.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h720dp-mdpi")
class AppLauncher {

    private val app get() = RuntimeEnvironment.getApplication()
    private val shots = File("target/screens").apply { deleteRecursively(); mkdirs() }
    private var shotCount = 0
    private lateinit var current: Activity
    private lateinit var lastIntent: Intent

    @Test
    fun start() {
        if (System.getProperty("land") == "true") RuntimeEnvironment.setQualifiers("+land")
        host()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        current = Robolectric.buildActivity(activityClass(launch), launch).setup().get()
        screen()
        while (current !is LdMainActivity) follow(10_000)
        // after the start, whose check of the store's purchases leaves no row
        if (System.getProperty("member") == "true") {
            offMain {
                LdUserInfoDatabase.getDatabase(app).userDao.saveStatus(BillingStatus(languageName = "basic_member",
                    expired_date_ms = "${System.currentTimeMillis() + 24 * 3_600_000L}"))
            }
        }
        when (System.getProperty("screen", "")) {
            "settings" -> { menu(); tap(R.id.ll_settings) }
            "profiles" -> { menu(); tap(R.id.ll_manager_profile) }
            "feedback" -> { menu(); tap(R.id.ll_feedback) }
            "login" -> { menu(); tap(R.id.ll_sync_progress) }
            "lesson", "paywall" -> openFirstLesson()
            "finish" -> finishLessons(3)
            "" -> {}
            else -> error("unknown screen " + System.getProperty("screen"))
        }
        println("Screens saved in " + shots.path)
    }

    /** The host's part: what a device and its other processes would give the app. */
    private fun host() {
        StandInServer.startForApp()
        SpeechStandIn.start()
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        if (WorkManagerImpl.getInstance() == null) {
            Robolectric.setupContentProvider(InitializationProvider::class.java, "com.ideerkids.androidx-startup")
        }
        bindDownloadService()
        val speech = Robolectric.setupService(SpeechService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent(app, SpeechService::class.java),
            ComponentName(app, SpeechService::class.java), speech.onBind(null))
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
    }

    /** Lets time pass until the app starts another activity, then starts it as the system would. */
    private fun follow(millis: Long) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            val next = shadowOf(current).nextStartedActivity ?: shadowOf(app).nextStartedActivity
            if (next != null) {
                lastIntent = next
                current = Robolectric.buildActivity(activityClass(next), next).setup().get()
                run(1500)
                screen()
                return
            }
            Thread.sleep(10)
        }
        error("no screen followed " + current.javaClass.simpleName)
    }

    /** The map's nickname opens the parent PIN; behind it is the left menu. */
    private fun menu() {
        tap(R.id.tv_nick_name)
        enterPin()
        follow(10_000)
    }

    /** Taps the first lesson on the map: a member enters it, anyone else meets the PIN, then the paywall. */
    private fun openFirstLesson() {
        val map = current as LdMainActivity
        val position = map.viewModel.sections.indexOfFirst { !it.isHeader }
        val list = map.findViewById<RecyclerView>(R.id.recycler_view)
        list.scrollToPosition(position)
        run(400)
        val icon = list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.iv_lesson_icon)
        icon.performClick()
        follow(10_000)
        if (current is LdConfirmPinActivity) {
            // The PIN screen finishes with its answer, which the system hands back to the map.
            val pin = current
            enterPin()
            run(500)
            shadowOf(map).receiveResult(lastIntent, shadowOf(pin).resultCode, shadowOf(pin).resultIntent)
            current = map
            run(3000)
        } else {
            idleUntil(30_000) { (current as AppCompatActivity).supportFragmentManager.findFragmentById(R.id.fl_body) != null }
            run(1500)
        }
        screen()
    }

    /**
     * A member plays the first [count] lessons on the map in turn: taps the lesson, each card's
     * picture, then the finish screen's button; the system hands the lesson's result back to the
     * map, which is pictured during and after its star shot.
     */
    private fun finishLessons(count: Int) {
        val map = current as LdMainActivity
        val list = map.findViewById<RecyclerView>(R.id.recycler_view)
        val shot = map.findViewById<View>(R.id.frame_stat_show)
        val star = map.findViewById<LottieAnimationView>(R.id.lav_star_shot)
        for (lesson in map.viewModel.sections.filter { !it.isHeader }.take(count)) {
            val position = map.viewModel.sections.indexOf(lesson)
            list.scrollToPosition(position)
            run(400)
            list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.iv_lesson_icon).performClick()
            follow(10_000)
            val test = current as AppCompatActivity
            val entered = lastIntent
            while (!test.isFinishing) {
                idleUntil(30_000) { test.supportFragmentManager.findFragmentById(R.id.fl_body) != null }
                val card = test.supportFragmentManager.findFragmentById(R.id.fl_body)!!
                run(1000)
                card.requireView().findViewById<View>(R.id.iv_word_pic).performClick()
                idleUntil(10_000) { test.isFinishing || test.supportFragmentManager.findFragmentById(R.id.fl_body) !== card }
            }
            follow(10_000)
            current.findViewById<View>(R.id.btn_finish).performClick()
            run(500)
            shadowOf(map).receiveResult(entered, shadowOf(test).resultCode, shadowOf(test).resultIntent)
            current = map
            // the shot, pictured halfway through its star animation (the looper run task by task)
            val end = System.currentTimeMillis() + 10_000
            while (!(star.isAnimating && star.progress > 0.5f) && System.currentTimeMillis() < end) {
                if (shadowOf(Looper.getMainLooper()).nextScheduledTaskTime == Duration.ZERO) Thread.sleep(5)
                else shadowOf(Looper.getMainLooper()).runOneTask()
            }
            screen()
            idleUntil(10_000) { shot.visibility != View.VISIBLE }
            run(500)
            screen()
        }
    }

    /** The PIN screen names three numbers in words; the user taps their keys. */
    private fun enterPin() {
        val words = current.findViewById<TextView>(R.id.tv_number_title).text.split(",").map { it.trim() }
        val names = listOf(R.string.ZERO, R.string.ONE, R.string.TWO, R.string.THREE, R.string.FOUR, R.string.FIVE,
            R.string.SIX, R.string.SEVEN, R.string.EIGHT, R.string.NINE).map { current.getString(it) }
        val keys = current.findViewById<FlexboxLayout>(R.id.flex_pin)
        for (word in words) {
            val digit = names.indexOf(word).toString()
            (0 until keys.childCount).map { keys.getChildAt(it) as TextView }.first { it.text.toString() == digit }.performClick()
            run(300)
        }
    }

    private fun tap(id: Int) {
        current.findViewById<View>(id).performClick()
        follow(10_000)
    }

    /** The activity's window, or the dialog shown over it. */
    private fun screen() {
        val dialog = (current as AppCompatActivity).supportFragmentManager.fragments
            .filterIsInstance<DialogFragment>().lastOrNull { it.dialog?.isShowing == true }
        val view = dialog?.dialog?.window?.decorView ?: current.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val name = "%02d-%s.png".format(++shotCount, (dialog ?: current).javaClass.simpleName)
        FileOutputStream(File(shots, name)).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Reached " + (dialog ?: current).javaClass.simpleName + " -> target/screens/" + name)
    }

    @Suppress("UNCHECKED_CAST")
    private fun activityClass(intent: Intent) = Class.forName(intent.component!!.className) as Class<AppCompatActivity>

    private fun run(millis: Long) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
    }
}
