// Stand-in for the Kotlin Android Extensions synthetic properties of layout ld_activity_policy_content.
package kotlinx.android.synthetic.main.ld_activity_policy_content

import android.app.Activity
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ProgressBar
import com.ideerkids.R

val Activity.web_view: WebView get() = findViewById(R.id.web_view)
val Activity.progress_bar: ProgressBar get() = findViewById(R.id.progress_bar)
val Activity.iv_back: ImageView get() = findViewById(R.id.iv_back)
