/*
 * Handles a tap on one option-word image in a CorrectTestFragment. It makes the tapped image the
 * fragment's deerView after releasing the previous deerView's drawable. It restyles the image with
 * a normal button background, shifted padding and a primary-color tint, and plays the word's audio
 * through mainPlayer. It then swaps its own click handling for a WordDragListener2 touch listener
 * carrying the word, the empty target views and the sentence audio path.
 */
package app.lesson.ui;

import android.view.View;
import android.widget.ImageView;

import com.ideerkids.R;
import com.quavovia.kids.object.LdSentenceModel090;
import com.quavovia.kids.object.LdWord;

import java.util.ArrayList;

import app.audio.DataPaths;
import app.audio.SoundPlayer;
import app.info.AutoDisposeHelper;
import app.info.ResourceUtils;
import app.util.AppHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class OptionWordClickListener implements View.OnClickListener {
    public final CorrectTestFragment fragment;

    public final ImageView imageView;

    public final LdWord optionWord;

    public final ArrayList emptyViews;

    public OptionWordClickListener(CorrectTestFragment sentenceModelFragment, ImageView imageView, LdWord ldWord, ArrayList arrayList) {
        this.fragment = sentenceModelFragment;
        this.imageView = imageView;
        this.optionWord = ldWord;
        this.emptyViews = arrayList;
    }

    @Override
    public final void onClick(View view) {
        CorrectTestFragment sentenceModelFragment = this.fragment;
        ImageView imageView = this.imageView;
        LdWord ldWord = this.optionWord;
        ArrayList arrayList = this.emptyViews;
        Intrinsics.checkNotNullParameter(sentenceModelFragment, "this$0");
        Intrinsics.checkNotNullParameter(imageView, "$imageView");
        Intrinsics.checkNotNullParameter(ldWord, "$optionWord");
        Intrinsics.checkNotNullParameter(arrayList, "$emptyViews");
        // The word audio path combines the "lsta-w-" prefix, the word id, ".mp3" and the data
        // directory. The sentence path further down uses "lsta-s-" and the sentence id instead.
        String buildHashedPath = AppHelpers.buildHashedPath("lsta-w-", ldWord.getWordId(), ".mp3", DataPaths.dataDir);
        ImageView previousView = sentenceModelFragment.deerView;
        // On the first tap there is no previous deerView, so null is passed to releaseDrawable.
        AutoDisposeHelper.releaseDrawable(previousView == null ? null : previousView.getDrawable());
        sentenceModelFragment.deerView = imageView;
        imageView.setBackgroundResource(R.drawable.ld_clickable_btn_normal);
        ImageView imageView2 = sentenceModelFragment.deerView;
        // Top padding is the dimension minus 2 dp and bottom padding is the dimension plus 2 dp,
        // which moves the content up 2 dp while keeping the total. Example: a 12 px dimension at 2
        // px per dp gives a top of 8 and a bottom of 16.
        imageView2.setPadding(imageView2.getPaddingLeft(), ResourceUtils.getDimensionPx(R.dimen.ld_test_audio_padding) - ResourceUtils.dpToPx(2.0f), imageView2.getPaddingRight(), ResourceUtils.getDimensionPx(R.dimen.ld_test_audio_padding) + ResourceUtils.dpToPx(2.0f));
        // Any earlier filter is cleared before the primary-color tint is applied.
        imageView.clearColorFilter();
        imageView.setColorFilter(ResourceUtils.getColorCompat(R.color.colorPrimary));
        SoundPlayer soundPlayer = sentenceModelFragment.mainPlayer;
        if (soundPlayer != null) {
            // The player's asset descriptor is set to null and its path set to the word audio
            // before the player is handed to playWithView with this image.
            soundPlayer.assetFd = null;
            soundPlayer.path = buildHashedPath;
            AppHelpers.playWithView(soundPlayer, imageView);
            SoundPlayer soundPlayer2 = sentenceModelFragment.mainPlayer;
            if (soundPlayer2 != null) {
                // The callback is attached to the player after playWithView has been called with
                // the same image.
                soundPlayer2.listener = new ImageViewCallback(imageView);
                LdSentenceModel090 ldSentenceModel090 = sentenceModelFragment.ldSentenceModel;
                if (ldSentenceModel090 != null) {
                    imageView.setOnTouchListener(new WordDragListener2(sentenceModelFragment, ldWord, arrayList, AppHelpers.buildHashedPath("lsta-s-", ldSentenceModel090.getSentenceId(), ".mp3", DataPaths.dataDir)));
                    // Removing the click listener means later touches go only to the drag
                    // listener, so the audio and restyling run once per listener setup.
                    imageView.setOnClickListener(null);
                    return;
                }
                // A missing ldSentenceModel throws here. A missing mainPlayer throws below under
                // the name "player".
                Intrinsics.throwUninitializedPropertyAccessException("ldSentenceModel");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("player");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("player");
        throw null;
    }
}
