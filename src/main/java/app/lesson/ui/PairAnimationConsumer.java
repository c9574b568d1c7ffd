/*
 * On a timer tick, plays audioPath through the PictureTestFragment's player. It then animates both
 * views of the pair to full opacity and normal scale over 400 ms with an overshoot. Sound and
 * animations start together.
 */
package app.lesson.ui;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import app.audio.SoundPlayer;
import io.reactivex.functions.Consumer;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class PairAnimationConsumer implements Consumer {
  public final Pair pair;

  public final PictureTestFragment fragment;

  public final String audioPath;

  public PairAnimationConsumer(PictureTestFragment fragment, String audioPath, Pair pair) {
    this.fragment = fragment;
    this.audioPath = audioPath;
    this.pair = pair;
  }

  @Override public final void accept(Object p0) {
    PictureTestFragment this$0 = this.fragment;
    String audioPath = this.audioPath;
    Pair pair = this.pair;
    Long aLong = (Long) p0;
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    Intrinsics.checkNotNullParameter(audioPath, "$audioPath");
    Intrinsics.checkNotNullParameter(pair, "$pair");
    // player must have been initialised; otherwise the method throws before any sound or animation
    // starts.
    SoundPlayer soundPlayer = this$0.player;
    if (soundPlayer == null) {
      Intrinsics.throwUninitializedPropertyAccessException("player");
      throw null;
    }
    // The listener and asset descriptor are cleared before the path is set, so the previous values
    // of these fields do not carry over into this play call.
    soundPlayer.listener = null;
    soundPlayer.assetFd = null;
    soundPlayer.path = audioPath;
    soundPlayer.play();

    // Both members of the pair must be non-null Views; a null throws and a non-View throws
    // ClassCastException.
    View[] animViews = new View[2];
    Object first = pair.getFirst();
    Intrinsics.checkNotNullExpressionValue(first, "pair.first");
    animViews[0] = (View) first;
    Object second = pair.getSecond();
    Intrinsics.checkNotNullExpressionValue(second, "pair.second");
    animViews[1] = (View) second;
    for (View animView : animViews) {

      // Only end values are given, so each view animates from its current alpha and scale, for
      // example from 0.5 up to 1.0.
      PropertyValuesHolder pvhAlpha = PropertyValuesHolder.ofFloat(View.ALPHA,
          1.0f);
      PropertyValuesHolder pvhScaleX = PropertyValuesHolder.ofFloat(View.SCALE_X,
          1.0f);
      PropertyValuesHolder pvhScaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y,
          1.0f);

      // run animation
      ObjectAnimator objectAnimator =
          ObjectAnimator.ofPropertyValuesHolder(animView, pvhAlpha, pvhScaleX, pvhScaleY);
      objectAnimator.setDuration(400);
      // The overshoot makes the scale pass 1.0 briefly before settling, which gives the views a
      // bounce.
      objectAnimator.setInterpolator(new OvershootInterpolator());
      objectAnimator.start();
    }
  }
}
