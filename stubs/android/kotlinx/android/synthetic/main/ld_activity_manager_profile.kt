// Stand-in for the Kotlin Android Extensions synthetic properties of layout ld_activity_manager_profile.
package kotlinx.android.synthetic.main.ld_activity_manager_profile

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.cardview.widget.CardView
import com.ideerkids.R

/**
 * An absent view throws here, while the plugin returns null.
 */
val Activity.iv_back: ImageView get() = findViewById(R.id.iv_back)
val Activity.card_add_profile: CardView get() = findViewById(R.id.card_add_profile)
val Activity.frame_edit: FrameLayout get() = findViewById(R.id.frame_edit)
val Activity.frame_done: FrameLayout get() = findViewById(R.id.frame_done)
