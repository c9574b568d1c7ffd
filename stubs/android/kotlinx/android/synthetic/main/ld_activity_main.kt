// Stand-in for the Kotlin Android Extensions synthetic properties of layout ld_activity_main.
package kotlinx.android.synthetic.main.ld_activity_main

import android.app.Activity
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ideerkids.R

/**
 * Finds the view again on every read, while the plugin caches it per activity.
 */
val Activity.recycler_view: RecyclerView get() = findViewById(R.id.recycler_view)
val Activity.tv_nick_name: TextView get() = findViewById(R.id.tv_nick_name)
val Activity.btn_debug: Button get() = findViewById(R.id.btn_debug)
val Activity.iv_bg: ImageView get() = findViewById(R.id.iv_bg)
val Activity.tv_unit_name: TextView get() = findViewById(R.id.tv_unit_name)
val Activity.tv_unit_progress: TextView get() = findViewById(R.id.tv_unit_progress)
