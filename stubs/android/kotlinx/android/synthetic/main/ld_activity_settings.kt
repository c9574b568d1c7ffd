// Stand-in for the Kotlin Android Extensions synthetic properties of layout ld_activity_settings.
package kotlinx.android.synthetic.main.ld_activity_settings

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import com.ideerkids.R

/**
 * Each read calls findViewById anew, unlike the plugin's per-activity cache, and a missing view
 * throws here where the plugin gives null.
 */
val Activity.switch_audio: SwitchCompat get() = findViewById(R.id.switch_audio)
val Activity.switch_speech_recognize: SwitchCompat get() = findViewById(R.id.switch_speech_recognize)
val Activity.iv_back: ImageView get() = findViewById(R.id.iv_back)
val Activity.card_user_info: CardView get() = findViewById(R.id.card_user_info)
val Activity.ll_combine: LinearLayout get() = findViewById(R.id.ll_combine)
val Activity.tv_nick_name: TextView get() = findViewById(R.id.tv_nick_name)
val Activity.tv_email: TextView get() = findViewById(R.id.tv_email)
val Activity.tv_login_method: TextView get() = findViewById(R.id.tv_login_method)
val Activity.ll_clear_cache: LinearLayout get() = findViewById(R.id.ll_clear_cache)
val Activity.tv_speed: TextView get() = findViewById(R.id.tv_speed)
val Activity.iv_plus_speed: ImageView get() = findViewById(R.id.iv_plus_speed)
val Activity.iv_remove_speed: ImageView get() = findViewById(R.id.iv_remove_speed)
