/*
 * When playback finishes it first clears the first page's listener. While correctWords is smaller
 * than optionWords it starts a new round with a random word not yet in correctWords; otherwise it
 * resets the player holder. A new round empties addItemViews and removes the given bubble from the
 * root layout. It then loads the chosen word's portions, starts the deer animation and starts
 * bubble spawning for that word, in that order.
 */
package app.lesson.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ideerkids.R;
import com.quavovia.kids.object.LdWord;

import java.util.ArrayList;
import java.util.Iterator;

import app.audio.SoundPlayer;
import app.lesson.base.PlayerHolder;

/**
 * Runs when the player finishes.  While words are still unanswered it removes
 * the bubble and starts a new round with a random unanswered word, otherwise
 * it notifies the fragment's holder.
 */
public final class BubbleTimeoutHandler implements SoundPlayer.PlaybackListener {
    public final WordModelTestFragment owner;
    public final View                  bubbleView;

    public BubbleTimeoutHandler(WordModelTestFragment owner, View view) {
        this.owner      = owner;
        this.bubbleView = view;
    }

    @Override
    public void onPlaybackFinished() {
        final WordModelTestFragment owner   = this.owner;
        final View                  view    = bubbleView;

        owner.firstPage.clearListener();

        // Only the sizes are compared, so the rounds end once correctWords holds as many entries
        // as optionWords.
        if (owner.correctWords.size() < owner.optionWords.size()) {
            owner.addItemViews.clear();
            View parentView = owner.getView();
            ((ConstraintLayout)parentView.findViewById(R.id.root_parent)).removeView(view);

            final Iterable       items   = owner.optionWords;
            final ArrayList      target  = new ArrayList();
            final Iterator       iter    = items.iterator();
            while (iter.hasNext()) {
                Object v = iter.next();
                if (!owner.correctWords.contains((LdWord)v)) {
                    target.add(v);
                }
            }

            // Kotlin's random throws on an empty list, so at least one option word must be missing
            // from correctWords here.
            LdWord item  = (LdWord)kotlin.collections.CollectionsKt.random(target, kotlin.random.Random.Default);
            owner.loadWordPortions(item);
            owner.startDeerAnimation();
            owner.startBubbleSpawning(item);
        } else {

            PlayerHolder playerHolder = owner.playerHolder;
            if (playerHolder != null) {
                playerHolder.reset();
            }
        }
    }
}
