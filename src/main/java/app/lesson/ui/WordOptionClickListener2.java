/*
 * Click handler for one option image in a picture test. On the tap it stops the animation of the
 * option selected before and makes this image the fragment's current one. It restyles the image
 * with the normal button background, a vertical padding offset and the primary tint, points the
 * shared player at the word's audio file, and sets an AudioImageCallback for when playback ends.
 * Finally it swaps itself for a DragOptionListener, built from the word's audio, picture, json and
 * animation paths and the fragment's option images, and clears its click listener.
 */
package app.lesson.ui;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.ImageView;

import com.ideerkids.R;
import com.quavovia.kids.object.LdWord;

import java.util.ArrayList;

import app.audio.DataPaths;
import app.audio.SoundPlayer;
import app.info.AutoDisposeHelper;
import app.info.ResourceUtils;
import app.util.AppHelpers;

public final class WordOptionClickListener2 implements View.OnClickListener {

    public final PictureTestFragment fragment;
    public final ImageView imageView;
    public final LdWord word;

    @Override
    public final void onClick(View view) {
        PictureTestFragment this$0 = fragment;
        ImageView $imageView = imageView;
        LdWord $word = word;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($imageView, "$imageView");
        Intrinsics.checkNotNullParameter($word, "$optionWord");
        DataPaths dataPaths = DataPaths.empty;
        String lingoSkillDir = DataPaths.dataDir;
        // buildHashedPath combines the "lsta-w-" prefix, the word id, ".mp3" and the data
        // directory; wordAudio below repeats this call with the same inputs.
        String wordAudioPath = AppHelpers.buildHashedPath("lsta-w-", $word.getWordId(), ".mp3", lingoSkillDir);
        ImageView imageView2 = this$0.imageView;
        // The previous selection is read before it is overwritten; on the first tap it is null,
        // and a null drawable is passed to stopDrawableAnimation.
        AutoDisposeHelper.stopDrawableAnimation(imageView2 == null ? null : imageView2.getDrawable());
        this$0.imageView = $imageView;
        $imageView.setBackgroundResource(R.drawable.ld_clickable_btn_normal);
        // Top padding is the test padding minus 2dp and bottom padding is the same plus 2dp, so
        // the total height stays the same while the icon moves 2dp up. For example, a 12dp
        // dimension gives 10dp at the top and 14dp at the bottom.
        $imageView.setPadding($imageView.getPaddingLeft(), ResourceUtils.getDimensionPx(R.dimen.ld_test_audio_padding) - ResourceUtils.dpToPx(2.0F), $imageView.getPaddingRight(), ResourceUtils.getDimensionPx(R.dimen.ld_test_audio_padding) + ResourceUtils.dpToPx(2.0F));
        // Clearing first drops any earlier filter, so only the primary-color tint remains.
        $imageView.clearColorFilter();
        $imageView.setColorFilter(ResourceUtils.getColorCompat(R.color.colorPrimary));
        SoundPlayer soundPlayer = this$0.questionInfo;
        if (soundPlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("player");
            throw null;
        }
        // Clearing assetFd before setting path leaves the file path as the only source configured
        // on this player.
        soundPlayer.assetFd = null;
        soundPlayer.path = wordAudioPath;
        AppHelpers.releaseImageDrawable(soundPlayer, $imageView);
        SoundPlayer soundPlayer2 = this$0.questionInfo;
        if (soundPlayer2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("player");
            throw null;
        }
        // The listener is a single field on the shared player, so it replaces the one set by any
        // earlier option tap.
        soundPlayer2.listener = new AudioImageCallback($imageView);

        // The fragment's option list must be initialized; it is passed whole to the drag handler.
        ArrayList<ImageView> imageViews = this$0.imageViews;
        if (imageViews == null) {
            Intrinsics.throwUninitializedPropertyAccessException("audioViews");
            throw null;
        }

        String wordAudio = AppHelpers.buildHashedPath("lsta-w-", $word.getWordId(), ".mp3", lingoSkillDir);
        String wordPic = AppHelpers.wordMainPicPath($word, AppHelpers.newBuilderForWord($word, "ldWord", "lsta-w-p-"), '-', lingoSkillDir);
        String wordJson = AppHelpers.buildHashedPath("lsta-w-json-", $word.getWordId(), ".json", lingoSkillDir);
        String wordAnimation = AppHelpers.buildHashedPath("lsta-w-animation-", $word.getWordId(), ".mp3", lingoSkillDir);
        $imageView.setOnTouchListener(new DragOptionListener(this.fragment, $imageView, wordAudio, wordPic, $word, wordJson, wordAnimation, imageViews));
        // With the click listener removed and a touch listener installed, this click logic runs at
        // most once per image; later gestures go to DragOptionListener.
        $imageView.setOnClickListener(null);
    }

    public WordOptionClickListener2(PictureTestFragment pictureTestFragment, ImageView imageView, LdWord ldWord) {
        super();
        fragment = pictureTestFragment;
        this.imageView = imageView;
        word = ldWord;
    }
}
