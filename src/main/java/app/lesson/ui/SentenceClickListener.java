/*
 * Handles the first tap on a sentence's audio button in the result screen. It moves the fragment's
 * current highlight to this image, styles the image as pressed and plays the sentence audio
 * through the shared SoundPlayer. It then replaces itself with a SentenceTouchListener, so later
 * taps go through touch handling. The fragment's picView and player fields are the state it shares
 * with the fragment.
 */
package app.lesson.ui;

import android.view.View;
import android.widget.ImageView;

import com.ideerkids.R;
import com.quavovia.kids.object.LdSentence;

import app.audio.DataPaths;
import app.audio.SoundPlayer;
import app.info.AutoDisposeHelper;
import app.info.ResourceUtils;
import app.util.AppHelpers;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class SentenceClickListener implements View.OnClickListener {
    public final ResultFragment owner;
    public final ImageView imageView;
    public final LdSentence sentence;
    public final ArrayList audioViews;

    @Override
    public final void onClick(View it) {
        ResultFragment fragment = this.owner;
        ImageView imageView = this.imageView;
        LdSentence optionSentence = this.sentence;
        ArrayList audioViews = this.audioViews;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(optionSentence, "$optionSentence");
        Intrinsics.checkNotNullParameter(audioViews, "$audioViews");
        Intrinsics.checkNotNullExpressionValue(imageView, "imageView");
        DataPaths dataPaths = DataPaths.empty;
        String basePath = DataPaths.basePath;
        String optionAudioPath = AppHelpers.buildPath("lsta-s-", optionSentence.getSentenceId(), ".mp3", basePath);
        ImageView previousPic = fragment.picView;
        // The previously highlighted image's drawable is passed to releaseDrawable before picView
        // is reassigned, so picView names the last tapped image.
        AutoDisposeHelper.releaseDrawable(previousPic == null ? null : previousPic.getDrawable());
        fragment.picView = imageView;
        imageView.setBackgroundResource(R.drawable.ld_clickable_btn_normal);
        int paddingLeft = imageView.getPaddingLeft();
        int paddingTop = ResourceUtils.getDimensionPx(R.dimen.ld_test_audio_padding) - ResourceUtils.dpToPx(2.0F);
        int paddingRight = imageView.getPaddingRight();
        int audioPadding = ResourceUtils.getDimensionPx(R.dimen.ld_test_audio_padding);
        // Top padding shrinks by 2 dp and bottom padding grows by 2 dp, which shifts the icon
        // down; for example, 24 px of padding at 3x density gives a top of 18 px and a bottom of
        // 30 px.
        imageView.setPadding(paddingLeft, paddingTop, paddingRight, ResourceUtils.dpToPx(2.0F) + audioPadding);
        imageView.clearColorFilter();
        imageView.setColorFilter(ResourceUtils.getColorCompat(R.color.colorPrimary));
        SoundPlayer player = fragment.player;
        if (player == null) {
            Intrinsics.throwUninitializedPropertyAccessException("player");
            throw null;
        }
        player.assetFd = null;
        player.path = optionAudioPath;
        // The path is set and assetFd cleared before playWithView, so the player uses this
        // sentence's file.
        AppHelpers.playWithView(player, imageView);
        SoundPlayer player2 = fragment.player;
        if (player2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("player");
            throw null;
        }
        // This replaces whatever listener an earlier tap left on the shared player.
        player2.listener = new ImageViewClearListener(imageView);
        String touchAudioPath = AppHelpers.buildPath("lsta-s-", optionSentence.getSentenceId(), ".mp3", basePath);
        String jsonPath = Intrinsics.stringPlus(basePath, "lsta-s-json-" + optionSentence.getSentenceId() + ".json");
        String animationPath = Intrinsics.stringPlus(basePath, "lsta-s-animation-" + optionSentence.getSentenceId() + ".mp3");
        // The touch listener gets the same audio path and the list of audio views, and clearing
        // the click listener next means this setup runs once per image.
        imageView.setOnTouchListener(new SentenceTouchListener(fragment, imageView, touchAudioPath, audioViews));
        imageView.setOnClickListener(null);
    }

    public SentenceClickListener(ResultFragment owner, ImageView imageView, LdSentence sentence, ArrayList audioViews) {
        this.owner = owner;
        this.imageView = imageView;
        this.sentence = sentence;
        this.audioViews = audioViews;
    }
}
