package app.ui.explosion.particle

import android.graphics.Bitmap

interface Particle {
    /**
     * @return 控件图片
     */

    fun getBitmap(): Bitmap
    /**
     * @return 粒子透明度
     */

    fun getAlpha(): Int
    /**
     * @return 粒子尺寸
     */

    fun getSize(): Int
}
