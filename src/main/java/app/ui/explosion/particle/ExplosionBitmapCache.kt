/*
 * Keeps an LruCache from integer keys to bitmap lists. With the default size of one per entry,
 * capacity caps the number of keys held.
 */
package app.ui.explosion.particle

import android.content.Context
import android.graphics.Bitmap
import android.util.LruCache

/**
 * @param drawableArray 全部资源文件
 */
internal class ExplosionBitmapCache(context: Context, capacity: Int, drawableArray: IntArray, addTo: IntArray?,
                           cutSize: IntArray?, levelStringArray: Array<String>, shrink: Float
) : BitmapCache {

        private val mCache = LruCache<Int, ArrayList<Bitmap>>(capacity)
}
