/*
 * Each call spawns one bubble for the option word at the fragment's curIndex and builds its
 * picture, sound and animation paths from that word's id. It inflates a bubble view into the root
 * layout at the layout's right edge. An AnimatorSet moves the bubble along a curve to just past
 * the left edge over eight seconds. Taps go to a WrongAnswerClickListener. The view is also
 * recorded in addItemViews, which BubbleTimeoutHandler clears. curIndex then advances, and when it
 * wraps to zero optionWords is reshuffled.
 */
package app.lesson.ui;

import io.reactivex.functions.Consumer;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.ideerkids.R;
import com.quavovia.kids.object.LdWord;

import java.util.Collections;

import app.base.BaseApplication;
import app.audio.DataPaths;
import app.util.AppHelpers;

/**
 * A consumer that spawns a word bubble for the next option word on every
 * emitted value and moves it across the play area.
 */
public final class BubbleSpawner implements Consumer {
    /**
     * Fragment whose optionWords, curIndex and addItemViews this consumer reads and changes.
     */
    public final WordModelTestFragment owner;
    /**
     * Handed on unchanged to every bubble's click listener, next to that bubble's own option word.
     */
    public final LdWord                word;

    public BubbleSpawner(WordModelTestFragment owner, LdWord word) {
        this.owner = owner;
        this.word  = word;
    }

    /**
     * Creates the bubble view for the current option word, attaches it to the
     * root layout and animates it along a curve for eight seconds.
     */
    @Override
    public void accept(Object object) {
        WordModelTestFragment owner = this.owner;
        LdWord randomWord = this.word;
        Long res = (Long)object;

        // The option word comes from curIndex, not from the emitted value, so each emission takes
        // the next word in the current order.
        LdWord word = (LdWord) owner.optionWords.get(owner.curIndex);
        String txtPic = AppHelpers.wordMainPicPath(word, AppHelpers.newBuilderForWord(word, "ldWord", "lsta-w-p-"), '-', DataPaths.dataDir);
        String txtJs  = AppHelpers.buildHashedPath("lsta-w-json-", word.getWordId(), ".json", DataPaths.dataDir);
        String txtMp3 = AppHelpers.buildHashedPath("lsta-w-", word.getWordId(), ".mp3", DataPaths.dataDir);
        String txtLottie = AppHelpers.buildHashedPath("lsta-w-animation-", word.getWordId(), ".mp3", DataPaths.dataDir);

        LayoutInflater inflater = LayoutInflater.from(owner.requireContext());
        View parentView = owner.getView();
        View bubbleView = inflater.inflate(R.layout.ld_item_bubble_option, (ViewGroup)parentView.findViewById(R.id.root_parent), false);
        bubbleView.setTag(word);

        ImageView ivBubbleFrame = bubbleView.findViewById(R.id.iv_bubble_frame);
        FrameLayout frameBubble = bubbleView.findViewById(R.id.frame_bubble);
        LottieAnimationView lavWord = bubbleView.findViewById(R.id.lav_word);
        lavWord.setImageBitmap(BitmapFactory.decodeFile(txtPic));

        TextView tvWord = bubbleView.findViewById(R.id.tv_word);
        tvWord.setText(word.getWord());

        // The starting x equals the root layout's width, so the bubble begins just off the right
        // edge.
        bubbleView.setX((float)((ConstraintLayout)owner.getView().findViewById(R.id.root_parent)).getWidth() );
        // Converts dp to pixels with rounding: at density 2.0, 56 * 2 + 0.5 = 112.5, which
        // truncates to 112 px.
        bubbleView.setY((int)(BaseApplication.instance.getResources().getDisplayMetrics().density * 56.0F + 0.5F));
        ((ConstraintLayout)owner.getView().findViewById(R.id.root_parent)).addView(bubbleView);
        owner.addItemViews.add(bubbleView);
        AnimatorSet animSet = new AnimatorSet();
        AnimatorSet moveAnimSet = new AnimatorSet();
        PointF startPos = new PointF(bubbleView.getX(), bubbleView.getY());
        int densityWidth = (int)(BaseApplication.instance.getResources().getDisplayMetrics().density * 92.0F + 0.5F);
        int densityTop = (int)(BaseApplication.instance.getResources().getDisplayMetrics().density * 16.0F + 0.5F);
        // The end bounds use the same rounding. At density 1.5 the end x is -138 px and the end y
        // falls in 24 to 149 px, because nextInt excludes its upper bound.
        int densityBottom = (int)(BaseApplication.instance.getResources().getDisplayMetrics().density * 100.0F + 0.5F);
        // The bubble ends 92 dp left of the left edge, so it leaves fully. Its end y comes from
        // Random.Default.nextInt over the 16 dp to 100 dp bounds.
        PointF endPos = new PointF(-(float)densityWidth, kotlin.random.Random.Default.nextInt(densityTop, densityBottom));
        PointF bubble2point = owner.createBubblePoint(2);
        PointF bubble1point = owner.createBubblePoint(1);
        // The evaluator gets two points from createBubblePoint and runs from startPos to endPos.
        // Each animated point goes to a PositionUpdateListener holding the bubble view.
        ValueAnimator valueAnim = ValueAnimator.ofObject(owner.new PointBezierEvaluator(bubble2point, bubble1point), startPos, endPos);
        valueAnim.addUpdateListener(new PositionUpdateListener(bubbleView));
        valueAnim.setInterpolator(new LinearInterpolator());
        moveAnimSet.play(valueAnim);
        moveAnimSet.setDuration(8000L);
        Animator[] arrayOfAnimator = new Animator[1];
        arrayOfAnimator[0] = moveAnimSet;
        animSet.playSequentially(arrayOfAnimator);
        animSet.setTarget(bubbleView);
        animSet.addListener(new ViewRemoveListener(owner, bubbleView));
        // The keyed tag keeps the set on the view without replacing the word stored by
        // setTag(word).
        bubbleView.setTag(R.id.tag_anim_set, animSet);
        animSet.start();
        bubbleView.setOnClickListener(new WrongAnswerClickListener(owner, bubbleView, word, randomWord, ivBubbleFrame, frameBubble, tvWord, txtMp3, txtJs, lavWord, txtLottie, txtPic));
        // With three words, indexes 0, 1 and 2 are used. curIndex then reaches 3, resets to 0 and
        // the list is shuffled, so every word appears once per pass before any repeats.
        owner.curIndex++;
        if (owner.curIndex >= owner.optionWords.size()) {
            owner.curIndex = 0;
            Collections.shuffle(owner.optionWords);
        }
    }
}
