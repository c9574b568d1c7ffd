// Stand-in for the Kotlin Android Extensions synthetic properties of this layout (the compiler
// plugin is gone): each is a findViewById by the same id.
package kotlinx.android.synthetic.main.ld_activity_splash_animation

import android.app.Activity
import com.airbnb.lottie.LottieAnimationView
import com.ideerkids.R

val Activity.lav_logo: LottieAnimationView get() = findViewById(R.id.lav_logo)
