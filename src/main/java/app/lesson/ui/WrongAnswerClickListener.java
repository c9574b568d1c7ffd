/*
 * Handles a tap on a wrong answer in the word model test. It calls resetLottieView2 on the
 * fragment, sets the R.raw.shibai animation on the lav_deer Lottie view, and registers a
 * WrongAnswerAnimationListener that receives every value captured here, so the follow-up runs once
 * the deer composition is available. All words, views and file paths are fixed at construction;
 * only the fragment's view is looked up at click time.
 */
package app.lesson.ui;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.ideerkids.R;
import com.quavovia.kids.object.LdWord;

public final class WrongAnswerClickListener implements View.OnClickListener
{
    public final LdWord curWord;
    public final String audioPath;
    public final String jsonFile;
    public final LottieAnimationView lottieView;
    public final String jsonAudioFile;
    public final String imageFile;
    public final WordModelTestFragment fragment;
    public final LdWord randomWord;
    public final View rootView;
    public final ImageView wordImage;
    public final FrameLayout frame;
    public final TextView wordText;

    @Override
    public final void onClick(View v)
    {
        WordModelTestFragment fragment = this.fragment;
        View rootView = this.rootView;
        LdWord curWord = this.curWord;
        LdWord randomWord = this.randomWord;
        ImageView wordImage = this.wordImage;
        FrameLayout frame = this.frame;
        TextView wordText = this.wordText;
        String audioPath = this.audioPath;
        String jsonFile = this.jsonFile;
        LottieAnimationView lottieView = this.lottieView;
        String jsonAudioFile = this.jsonAudioFile;
        String imageFile = this.imageFile;
        // Only the fragment, the two words and the four strings are null-checked. The view fields,
        // including lottieView, are passed on without a check.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(curWord, "$curWord");
        Intrinsics.checkNotNullParameter(randomWord, "$randomWord");
        Intrinsics.checkNotNullParameter(audioPath, "$audioPath");
        Intrinsics.checkNotNullParameter(jsonFile, "$jsonFile");
        Intrinsics.checkNotNullParameter(jsonAudioFile, "$jsonAudioFile");
        Intrinsics.checkNotNullParameter(imageFile, "$imageFile");
        fragment.resetLottieView2();
        // If the fragment's view is gone, the lookup yields null and setAnimation throws a
        // NullPointerException.
        View deerRoot = fragment.getView();
        ((LottieAnimationView) (deerRoot == null ? null : deerRoot.findViewById(R.id.lav_deer))).setAnimation(R.raw.shibai);
        View deerRoot2 = fragment.getView();
        // The view is looked up a second time rather than reused from the line above, and both
        // lookups must find the same lav_deer.
        LottieAnimationView deerView = (LottieAnimationView) (deerRoot2 == null ? null : deerRoot2.findViewById(R.id.lav_deer));
        // The twelve values are passed in the order the WrongAnswerAnimationListener constructor
        // expects. Each click adds a new listener to lav_deer, and nothing here removes earlier
        // ones, so repeated taps leave several listeners registered.
        WrongAnswerAnimationListener listener = new WrongAnswerAnimationListener(fragment, rootView, curWord, randomWord, wordImage,
                frame, wordText, audioPath, jsonFile, lottieView, jsonAudioFile, imageFile);
        // Runs at once if the composition is already loaded, and on later loads
        deerView.addLottieOnCompositionLoadedListener(listener);
    }

    /**
     * Stores each argument as given; onClick reads all twelve values at click time.
     */
    public WrongAnswerClickListener(WordModelTestFragment fragment, View rootView,
            LdWord curWord, LdWord randomWord, ImageView wordImage,
            FrameLayout frame, TextView wordText, String audioPath, String jsonFile,
            LottieAnimationView lottieView, String jsonAudioFile, String imageFile)
    {
        this.fragment = fragment;
        this.rootView = rootView;
        this.curWord = curWord;
        this.randomWord = randomWord;
        this.wordImage = wordImage;
        this.frame = frame;
        this.wordText = wordText;
        this.audioPath = audioPath;
        this.jsonFile = jsonFile;
        this.lottieView = lottieView;
        this.jsonAudioFile = jsonAudioFile;
        this.imageFile = imageFile;
    }
}
