package com.quavovia.kids.widget

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The view that plays explosion animations; it keeps the animators that are running, and each
 * animator's ExplosionAnimatorListener removes it when it ends.
 */
class CustomExplosionField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    val animators: MutableList<Animator> = ArrayList()
}
