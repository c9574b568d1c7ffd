/*
 * Resolves colors and dimensions through the application context. Colors use no theme, and
 * dimensions become whole pixels.
 */
package app.info

import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import app.base.BaseApplication
import com.quavovia.kids.LingoSkillApplication

object ResourceUtils {

  var Toast: Toast? = null

  @JvmStatic
  fun getColorCompat(resId: Int): Int {
    return ResourcesCompat.getColor(
        LingoSkillApplication.applicationContext().resources,
        resId,
        null)
  }

  @JvmStatic
  fun getDimensionPx(resId: Int): Int {
    // toInt truncates, so 10.9 px becomes 10.
    return LingoSkillApplication.applicationContext().resources.getDimension(resId).toInt()
  }

  @JvmStatic
  fun dpToPx(dp: Float): Int {
    // Adding 0.5 rounds to the nearest pixel; for example, 10 dp at density 2.75 gives 27.5 + 0.5
    // = 28.
    return (dp * BaseApplication.instance.resources.displayMetrics.density + 0.5f).toInt()
  }

  @JvmStatic
  fun getColor(resId: Int): Int = getColorCompat(resId)
}
