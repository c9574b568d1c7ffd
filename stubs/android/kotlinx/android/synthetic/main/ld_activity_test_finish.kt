// Stand-in for the Kotlin Android Extensions synthetic properties of this layout (the compiler
// plugin is gone): each is a findViewById by the same id.
package kotlinx.android.synthetic.main.ld_activity_test_finish

import android.app.Activity
import android.widget.Button
import com.airbnb.lottie.LottieAnimationView
import com.ideerkids.R

val Activity.btn_finish: Button get() = findViewById(R.id.btn_finish)
val Activity.lottie_finish: LottieAnimationView get() = findViewById(R.id.lottie_finish)
