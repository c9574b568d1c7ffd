package app.ui.explosion.particle

/**
 * 爆炸粒子 Bitmap 缓存
 */
internal interface BitmapCache {
}
