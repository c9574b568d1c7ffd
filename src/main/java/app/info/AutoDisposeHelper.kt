package app.info

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.util.Base64
import app.audio.DisposableHolder
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.plugins.RxJavaPlugins
import java.util.Random

/**
 * Small helpers the screens share: tying a subscription to its owner's DisposableHolder so it is
 * disposed with the owner, Base64, id lists, a random index and the application context.
 */
@SuppressLint("StaticFieldLeak")
object AutoDisposeHelper {

    private val random = Random()

    /** The application context, set by LingoSkillApplication.onCreate. */
    @JvmStatic
    lateinit var context: Context

    /** Handler of RxJava errors that reach no subscriber. */
    @JvmStatic
    var errorConsumer: Consumer<in Throwable>? = null
        set(value) {
            field = value
            RxJavaPlugins.setErrorHandler(value)
        }

    /** Adds [disposable] to the holder's CompositeDisposable, made on first use; without a holder it is left alone. */
    @JvmStatic
    fun addTo(disposable: Disposable, holder: DisposableHolder?) {
        if (holder == null) return
        val composite = holder.disposable ?: CompositeDisposable().also { holder.disposable = it }
        composite.add(disposable)
    }

    @JvmStatic
    fun add(disposable: Disposable, holder: DisposableHolder?) = addTo(disposable, holder)

    @JvmStatic
    fun addDisposable(disposable: Disposable, holder: DisposableHolder?) = addTo(disposable, holder)

    @JvmStatic
    fun autoDispose(disposable: Disposable, holder: DisposableHolder?) = addTo(disposable, holder)

    @JvmStatic
    fun bind(disposable: Disposable, holder: DisposableHolder?) = addTo(disposable, holder)

    @JvmStatic
    fun isElapse(disposable: Disposable, holder: DisposableHolder?) = addTo(disposable, holder)

    @JvmStatic
    fun encode(bytes: ByteArray): String = Base64.encodeToString(bytes, Base64.NO_WRAP)

    @JvmStatic
    fun decode(text: String): ByteArray = Base64.decode(text, Base64.DEFAULT)

    /** Splits "1,2,,3" on [separator] into its numbers; blank parts are skipped. */
    @JvmStatic
    fun parseIdList(text: String, separator: String): MutableList<Int> {
        val ids = ArrayList<Int>()
        for (part in text.split(separator)) {
            if (part.isNotBlank()) ids.add(part.trim().toInt())
        }
        return ids
    }

    /** A random index in [0, size). */
    @JvmStatic
    fun producePositive(size: Int): Int = random.nextInt(size)

    /** The size of a collection, or [default] for another Iterable (an initial capacity). */
    @JvmStatic
    fun collectionSizeOrDefault(iterable: Iterable<*>, default: Int): Int =
        if (iterable is Collection<*>) iterable.size else default

    @JvmStatic
    fun sizeOrDefault(iterable: Iterable<*>, default: Int): Int = collectionSizeOrDefault(iterable, default)

    /** Stops the drawable's animation, if it has one running. */
    @JvmStatic
    fun releaseDrawable(drawable: Drawable?) {
        if (drawable is Animatable && drawable.isRunning) drawable.stop()
    }

    @JvmStatic
    fun recycleDrawable(drawable: Drawable?) = releaseDrawable(drawable)

    @JvmStatic
    fun releaseImageDrawable(drawable: Drawable?) = releaseDrawable(drawable)

    @JvmStatic
    fun stopDrawableAnimation(drawable: Drawable?) = releaseDrawable(drawable)
}

fun Disposable.addTo(holder: DisposableHolder?) = AutoDisposeHelper.addTo(this, holder)

fun Disposable.autoDispose(holder: DisposableHolder?) = AutoDisposeHelper.addTo(this, holder)

fun Disposable.bindAutoDispose(holder: DisposableHolder?) = AutoDisposeHelper.addTo(this, holder)
