// Stand-in for the Kotlin Android Extensions synthetic properties of layout ld_activity_signup.
package kotlinx.android.synthetic.main.ld_activity_signup

import android.app.Activity
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import com.ideerkids.R

/**
 * Looked up afresh on each access, while the plugin keeps found views cached.
 */
val Activity.iv_back: ImageView get() = findViewById(R.id.iv_back)
val Activity.btn_sign_up: Button get() = findViewById(R.id.btn_sign_up)
val Activity.edit_nickname: AppCompatEditText get() = findViewById(R.id.edit_nickname)
val Activity.edit_email: AppCompatEditText get() = findViewById(R.id.edit_email)
val Activity.edit_pwd: AppCompatEditText get() = findViewById(R.id.edit_pwd)
val Activity.edit_confirm_pwd: AppCompatEditText get() = findViewById(R.id.edit_confirm_pwd)
val Activity.tv_privacy_info: TextView get() = findViewById(R.id.tv_privacy_info)
