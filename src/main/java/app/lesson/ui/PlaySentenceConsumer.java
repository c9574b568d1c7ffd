/*
 * One second after the completion transition, gathers lav_word, flex_body, both sound players and
 * the current sentence from SentenceTestFragment2. It hands them to playSentenceAnimation,
 * together with a PlayAudioTask for audioPath and the fragment's dispose container. Each value is
 * checked first, so the call runs only when all of them are present.
 */
package app.lesson.ui;

import android.view.View;

import app.audio.LessonAnimationsKt;
import app.audio.SoundPlayer;
import com.airbnb.lottie.LottieAnimationView;
import com.ideerkids.R;
import com.quavovia.kids.object.LdSentence;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class PlaySentenceConsumer implements Consumer {
  public final String audioPath;

  public final SentenceTestFragment2 fragment;

  public PlaySentenceConsumer(SentenceTestFragment2 fragment, String audioPath) {
    this.fragment = fragment;
    this.audioPath = audioPath;
  }

  /**
   * p0 is the timer tick; it is cast to Long and not otherwise used.
   */
  @Override public final void accept(Object p0) {
    SentenceTestFragment2 this$0 = this.fragment;
    String audioPath = this.audioPath;
    Long aLong = (Long) p0;
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    Intrinsics.checkNotNullParameter(audioPath, "$audioPath");
    View view = this$0.getView();
    View lavWord = view == null ? null : view.findViewById(R.id.lav_word);
    // Throws if the fragment has no view or lav_word is missing.
    Intrinsics.checkNotNullExpressionValue(lavWord, "lav_word");
    LottieAnimationView lottieView = (LottieAnimationView) lavWord;
    View view2 = this$0.getView();
    View flexBody = view2 == null ? null : view2.findViewById(R.id.flex_body);
    Intrinsics.checkNotNullExpressionValue(flexBody, "flex_body");
    SoundPlayer player = this$0.player;
    // player, exoAudioPlayer and ldSentence must each have been assigned; otherwise
    // UninitializedPropertyAccessException is thrown.
    if (player == null) {
      Intrinsics.throwUninitializedPropertyAccessException("player");
      throw null;
    }
    SoundPlayer exoAudioPlayer = this$0.exoAudioPlayer;
    if (exoAudioPlayer == null) {
      Intrinsics.throwUninitializedPropertyAccessException("exoAudioPlayer");
      throw null;
    }
    LdSentence ldSentence = this$0.ldSentence;
    if (ldSentence == null) {
      Intrinsics.throwUninitializedPropertyAccessException("ldSentence");
      throw null;
    }
    // PlayAudioTask captures the fragment and audioPath and is passed to playSentenceAnimation as
    // its follow-up task.
    LessonAnimationsKt.playSentenceAnimation(lottieView, flexBody, player, exoAudioPlayer, ldSentence, new PlayAudioTask(this$0, audioPath), this$0.dispose);
  }
}
