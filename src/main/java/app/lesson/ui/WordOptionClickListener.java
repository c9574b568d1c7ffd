/*
 * Handles the first tap on a word option's image in the word model fragment. It moves the
 * fragment's wordImage highlight to this image, styles the image as pressed and plays the audio
 * path given at construction. It then hands the image to a DragWordListener, together with a word
 * audio path and a picture path built from the word, so later interaction goes through touch
 * handling.
 */
package app.lesson.ui;

import android.view.View;
import android.widget.ImageView;

import com.ideerkids.R;
import com.quavovia.kids.object.LdWord;

import app.audio.DataPaths;
import app.audio.SoundPlayer;
import app.info.AutoDisposeHelper;
import app.info.ResourceUtils;
import app.util.AppHelpers;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class WordOptionClickListener implements View.OnClickListener {
    public final WordModelFragment2 owner;
    public final ImageView imageView;
    public final String audioPath;
    public final LdWord word;
    public final ArrayList audioViews;

    public WordOptionClickListener(
            WordModelFragment2 owner,
            ImageView imageView,
            String audioPath,
            LdWord word,
            ArrayList audioViews
    ) {
        this.owner = owner;
        this.imageView = imageView;
        this.audioPath = audioPath;
        this.word = word;
        this.audioViews = audioViews;
    }

    @Override
    public final void onClick(View it) {
        WordModelFragment2 fragment = this.owner;
        ImageView imageView = this.imageView;
        String optionAudioPath = this.audioPath;
        LdWord optionWord = this.word;
        ArrayList audioViews = this.audioViews;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(optionAudioPath, "$optionAudioPath");
        Intrinsics.checkNotNullParameter(optionWord, "$optionWord");
        Intrinsics.checkNotNullParameter(audioViews, "$audioViews");
        Intrinsics.checkNotNullExpressionValue(imageView, "imageView");
        ImageView previousImage = fragment.wordImage;
        // The old image's drawable goes to releaseDrawable before wordImage is reassigned to this
        // image.
        AutoDisposeHelper.releaseDrawable(previousImage == null ? null : previousImage.getDrawable());
        fragment.wordImage = imageView;
        imageView.setBackgroundResource(R.drawable.ld_clickable_btn_normal);
        int paddingLeft = imageView.getPaddingLeft();
        int paddingTop = ResourceUtils.getDimensionPx(R.dimen.ld_test_audio_padding) - ResourceUtils.dpToPx(2.0F);
        int paddingRight = imageView.getPaddingRight();
        int audioPadding = ResourceUtils.getDimensionPx(R.dimen.ld_test_audio_padding);
        // The pressed look shifts the icon by 2 dp; with 30 px of padding and 2 dp as 4 px at 2x
        // density, the top becomes 26 px and the bottom 34 px.
        imageView.setPadding(paddingLeft, paddingTop, paddingRight, ResourceUtils.dpToPx(2.0F) + audioPadding);
        imageView.clearColorFilter();
        imageView.setColorFilter(ResourceUtils.getColorCompat(R.color.colorPrimary));
        // The player must be assigned before any tap, or UninitializedPropertyAccessException is
        // thrown.
        SoundPlayer player = fragment.player;
        if (player == null) {
            Intrinsics.throwUninitializedPropertyAccessException("player");
            throw null;
        }
        player.assetFd = null;
        player.path = optionAudioPath;
        AppHelpers.playWithView(player, imageView);
        SoundPlayer player2 = fragment.player;
        if (player2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("player");
            throw null;
        }
        // Setting a new ImageViewCallback drops whatever listener the player held from an earlier
        // tap.
        player2.listener = new ImageViewCallback(imageView);
        DataPaths dataPaths = DataPaths.empty;
        String basePath = DataPaths.basePath;
        // The audio just played came from the constructor, while the touch listener gets a path
        // rebuilt from the word id with the lsta-w- prefix.
        String wordAudioPath = AppHelpers.buildPath("lsta-w-", optionWord.getWordId(), ".mp3", basePath);
        String animationPath = AppHelpers.wordMainPicPath(optionWord, AppHelpers.newBuilderForWord(optionWord, "ldWord", "lsta-w-p-"), '-', basePath);
        imageView.setOnTouchListener(new DragWordListener(fragment, imageView, wordAudioPath, audioViews, animationPath));
        // Removing the click listener makes this setup run once per image.
        imageView.setOnClickListener(null);
    }
}
