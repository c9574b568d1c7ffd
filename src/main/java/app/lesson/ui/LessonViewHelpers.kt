package app.lesson.ui

import android.content.res.Resources
import android.util.Property
import android.view.View
import android.view.ViewPropertyAnimator
import android.widget.ImageView
import app.audio.SoundPlayer
import app.util.AppHelpers
import com.airbnb.lottie.LottieAnimationView
import com.quavovia.kids.LingoSkillApplication

// AppHelpers' view and resource helpers under the names the drag listeners call them by.

fun getDimensionFromResources(app: LingoSkillApplication, resId: Int): Float =
    AppHelpers.getDimensionFromResources(app, "resources", resId)

fun getColorFromResources(app: LingoSkillApplication, resId: Int, theme: Resources.Theme?): Int =
    AppHelpers.getColorFromResources(app, "resources", resId, theme)

fun getWidthOffset(view: View, value: Int, maxVal: Int): Float = AppHelpers.getWidthOffset(view, value, maxVal).toFloat()

fun getHeightOffset(view: View, value: Int, maxVal: Int): Float = AppHelpers.getHeightOffset(view, value, maxVal).toFloat()

fun fadeAnimation(view: LottieAnimationView, alpha: Float, duration: Long): ViewPropertyAnimator =
    AppHelpers.fadeAnimation(view, alpha, duration)

fun fadeAnimationDateNDate(animator: ViewPropertyAnimator, duration: Long, delay: Long) =
    AppHelpers.animateDurationAndDelay(animator, duration, delay)

fun startObjectAnimator(view: View, property: Property<View, Float>, values: FloatArray, duration: Long, delay: Long, repeat: Int) =
    AppHelpers.startObjectAnimator(view, property, values, duration, delay, repeat)

fun startPlaying(player: SoundPlayer, imageView: ImageView) = AppHelpers.playAndReleaseImage(player, imageView)

/** Moves the view to the finger's y (the x the caller animates is absolute too). */
fun startMoveY(y: Float, offset: Float, animator: ViewPropertyAnimator, duration: Long) =
    AppHelpers.animateYPosition(y, offset, animator, duration)

/** Moves the view by translation to the finger's y (the caller translates x too). */
fun startTranslateY(y: Float, offset: Float, animator: ViewPropertyAnimator, duration: Long) =
    AppHelpers.animateY(y, offset, animator, duration)
