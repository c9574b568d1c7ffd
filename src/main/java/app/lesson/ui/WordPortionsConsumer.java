/*
 * Rebuilds the flex_body row of a WordModelTestFragment from its wordPortions list, then plays the
 * chosen word's audio with a pulse. For each portion it inflates ld_tv_item_test_model, tags the
 * view with the portion, sets the padded text so only the outer ends keep their padding, hides the
 * background frame, and appends the view. After the loop it builds the audio path from
 * DataPaths.basePath and the word id, plays it, and scales flex_body up and back. The emitted
 * Boolean is never inspected, so any emission triggers a full rebuild.
 */
package app.lesson.ui;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.audio.DataPaths;
import app.audio.SoundPlayer;
import app.util.AppHelpers;
import com.google.android.flexbox.FlexboxLayout;
import com.ideerkids.R;
import com.quavovia.kids.object.LdWord;
import com.quavovia.kids.object.LdWordPortion;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

public final class WordPortionsConsumer implements Consumer {
  /**
   * Word whose id names the audio file played after the rebuild.
   */
  public final LdWord word;

  public final WordModelTestFragment fragment;

  public WordPortionsConsumer(WordModelTestFragment fragment, LdWord word) {
    this.fragment = fragment;
    this.word = word;
  }

  /**
   * p0 is cast to Boolean and not otherwise used.
   */
  @Override public final void accept(Object p0) {
    WordModelTestFragment this$0 = this.fragment;
    LdWord randomWord = this.word;
    Boolean aBoolean = (Boolean) p0;
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    Intrinsics.checkNotNullParameter(randomWord, "$randomWord");
            View view = this$0.getView();
                                              // All existing children are removed first, so
                                              // repeated emissions do not stack duplicate rows.
                                              View view2 = view == null ? null : view.findViewById(R.id.flex_body);
                                              ((FlexboxLayout) view2).removeAllViews();
                                              // index counts portions from 0; the negative check
                                              // throws only if the counter has wrapped past the
                                              // int range.
                                              Iterator<LdWordPortion> iterator = this$0.wordPortions.iterator();
                                              int index = 0;
                                              while (iterator.hasNext()) {
                                                Object next = iterator.next();
                                                int nextIndex = index + 1;
                                                if (index < 0) {
                                                  kotlin.collections.CollectionsKt.throwIndexOverflow();
                                                  throw null;
                                                }
                                                LdWordPortion wordPortion =
                                                    (LdWordPortion) next;
                                                LayoutInflater inflater = LayoutInflater.from(this$0.requireContext());
                                                View parentView = this$0.getView();
                                                // Inflating with the parent but attachToRoot false
                                                // takes layout params from flex_body; the view is
                                                // added only at the end of the iteration.
                                                View portionView = inflater
                                                    .inflate(R.layout.ld_tv_item_test_model,
                                                            (ViewGroup) (parentView == null ? null : parentView.findViewById(R.id.flex_body)),
                                                            false);
                                                            // The tag lets code that holds the view recover its
                                                            // portion.
                                                            portionView.setTag(wordPortion);
                                                TextView tvWord = portionView.findViewById(R.id.tv_word);
                                                FrameLayout frameBg = portionView.findViewById(R.id.frame_bg);

                                                // the first item should pad the text to align starting with the left
                                                int leftPadding = index == 0 ? tvWord.getPaddingLeft() : 0;

                                                // the last item should pad the text to align ending with the right
                                                int rightPadding = index == (this$0.wordPortions.size() - 1)
                                                    ? tvWord.getPaddingRight() : 0;

                                                // Top padding is kept as it is. Example with three
                                                // portions: index 0 keeps only its left padding,
                                                // index 2 keeps only its right padding, and index 1
                                                // gets 0 on both sides. A single portion keeps both,
                                                // because index 0 is also size - 1.
                                                int i2 = tvWord.getPaddingTop();

                                                     AppHelpers.setPaddedPortionText(tvWord, leftPadding, i2, rightPadding, wordPortion);
                                                // GONE hides the background frame and also frees the
                                                // space it took.
                                                frameBg.setVisibility(View.GONE);

                                                View flexView = this$0.getView();
                                                ((FlexboxLayout) (flexView == null ? null : flexView.findViewById(R.id.flex_body))).addView(portionView);
                                                index = nextIndex;
                                              }
                                              // The player must be initialised; otherwise the row
                                              // is still rebuilt, but the method then throws at
                                              // the end.
                                              SoundPlayer soundPlayer = this$0.player;
                                              if (soundPlayer != null) {
                                                DataPaths dataPaths = DataPaths.INSTANCE;
                                                // The file name is "lsta-w-", the word id and ".mp3"
                                                // appended to basePath; for word id 42 that is
                                                // "lsta-w-42.mp3".
                                                soundPlayer.playAudio(Intrinsics.stringPlus(DataPaths.basePath, "lsta-w-" + randomWord.getWordId() + ".mp3"));
                                                // Scale runs 1 → 1.4 → 1 on both axes over 300 ms,
                                                // so flex_body grows and returns to normal size.
                                                PropertyValuesHolder pvhX = PropertyValuesHolder
                                                    .ofFloat("scaleX", 1F, 1.4F, 1F);
                                                PropertyValuesHolder pvhY = PropertyValuesHolder
                                                    .ofFloat("scaleY", 1F, 1.4F, 1F);
                                                View view3 = this$0.getView();
                                               ObjectAnimator objectAnimator = ObjectAnimator
                                                    .ofPropertyValuesHolder(view3 == null
                                                            ? null
                                                            : view3.findViewById(R.id.flex_body),
                                                        pvhX, pvhY);
                                                objectAnimator.setDuration(300);
                                                objectAnimator.start();
                                                // Returning here skips the throw below, which is
                                                // reached only when the player is null.
                                                return;
                                              }
                                              Intrinsics.throwUninitializedPropertyAccessException("player");
                                              throw null;
  }
}
