/*
 * Builds a sentence question screen once its model arrives. It stores the model on the owning
 * SentenceTestFragment, shows the sentence text, points the owner's player at the sentence audio,
 * and loads the word view from a Lottie JSON file or a picture. It then pops in the empty frame
 * and the title, hides the three option views and staggers them in, timed by the audio's duration.
 * Each option is filled by position from owner.optionSentences and gets an OptionDragListener.
 * Last, a source built from "1:" is set on the playerHolder if one exists.
 */
package app.lesson.ui;

import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.ideerkids.R;
import com.quavovia.kids.LingoSkillApplication;
import com.quavovia.kids.object.LdSentence;
import com.quavovia.kids.object.LdSentenceModel010;

import app.audio.DataPaths;
import app.audio.DisposableHolder;
import app.audio.ItemBounceRunnable;
import app.audio.LessonAnimationsKt;
import app.audio.SoundPlayer;
import app.lesson.base.PlayerHolder;
import app.util.AppHelpers;
import io.reactivex.functions.Consumer;
import kotlin.collections.CollectionsKt;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Iterator;

public final class SentenceModelConsumer implements Consumer {
    public final SentenceTestFragment owner;

    @Override
    public final void accept(Object value) throws Exception {
        LdSentenceModel010 model = (LdSentenceModel010) value;
        this.owner.sentenceModel = model;
        View rootView = this.owner.getView();
        TextView tvWord = (TextView) (rootView == null ? null : rootView.findViewById(R.id.tv_word));
        tvWord.setText(this.owner.ldSentence.getSentence());
        String dataDir = DataPaths.dataDir;
        // The audio file is named from the ldSentence id, while the JSON file below is named from
        // the model's sentence id.
        String audioPath = AppHelpers.buildFilePath("lsta-s-", this.owner.ldSentence.getSentenceId(), ".mp3", dataDir);
        String jsonPath = AppHelpers.buildFilePath("lsta-s-json-", this.owner.sentenceModel.getSentenceId(), ".json", dataDir);
        LdSentence sentence = this.owner.ldSentence;
        String picPath = AppHelpers.buildSentencePicPath(sentence,
                AppHelpers.newBuilderForSentence(sentence, "sentence", "lsta-s-p-"), '-', dataDir, audioPath, "path");
        LingoSkillApplication app = LingoSkillApplication.instance;
        // A throwaway MediaPlayer is created only to read the audio length. It is released whether
        // or not getDuration throws, and a null player gives a duration of 0.
        MediaPlayer mediaPlayer = AppHelpers.createMediaPlayer(app, audioPath, app);
        int durationMs;
        if (mediaPlayer != null) {
            try {
                // Dividing by 1.0F leaves the milliseconds unchanged, so 2350 ms stays 2350.
                durationMs = (int) (mediaPlayer.getDuration() / 1.0F);
            } catch (Throwable e) {
                mediaPlayer.release();
                throw e;
            }
        } else {
            durationMs = 0;
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        long duration = durationMs;
        SoundPlayer soundPlayer = this.owner.player;
        // assetFd is cleared before path is set, so only the file path remains as the player's
        // source.
        soundPlayer.assetFd = null;
        soundPlayer.path = audioPath;
        // Takes the player and the JSON path. When this returns true the Lottie animation is
        // loaded from that JSON; otherwise the static picture at picPath is shown.
        if (AppHelpers.playAndFileExists(soundPlayer, jsonPath)) {
            View lavWordRoot = this.owner.getView();
            ((LottieAnimationView) (lavWordRoot == null ? null : lavWordRoot.findViewById(R.id.lav_word)))
                    .setFailureListener(ErrorLogConsumer.instance);
            View animationRoot = this.owner.getView();
            LottieAnimationView lavWord = (LottieAnimationView) (animationRoot == null ? null
                    : animationRoot.findViewById(R.id.lav_word));
            FileInputStream stream = new FileInputStream(new File(jsonPath));
            // The buffer is sized from available() on the freshly opened stream and passed with
            // the UTF-8 charset name to readString.
            byte[] buffer = new byte[stream.available()];
            AppHelpers.setAnimationFromBytes(buffer,
                    AppHelpers.readString(stream, buffer, "UTF-8", "forName(\"UTF-8\")"), lavWord, null);
        } else {
            View lavWordRoot = this.owner.getView();
            ((LottieAnimationView) (lavWordRoot == null ? null : lavWordRoot.findViewById(R.id.lav_word)))
                    .setImageBitmap(BitmapFactory.decodeFile(picPath));
        }
        View hiddenRoot = this.owner.getView();
        ((LottieAnimationView) (hiddenRoot == null ? null : hiddenRoot.findViewById(R.id.lav_word))).setVisibility(View.INVISIBLE);
        LottieAnimationView[] optionViews = new LottieAnimationView[3];
        View optionRoot1 = this.owner.getView();
        optionViews[0] = (LottieAnimationView) (optionRoot1 == null ? null : optionRoot1.findViewById(R.id.lav_option_1));
        View optionRoot2 = this.owner.getView();
        optionViews[1] = (LottieAnimationView) (optionRoot2 == null ? null : optionRoot2.findViewById(R.id.lav_option_2));
        View optionRoot3 = this.owner.getView();
        optionViews[2] = (LottieAnimationView) (optionRoot3 == null ? null : optionRoot3.findViewById(R.id.lav_option_3));
        // The list order (option 1, 2, 3) is the order used below to pair views with
        // owner.optionSentences by index.
        ArrayList<LottieAnimationView> list = CollectionsKt.arrayListOf(optionViews);
        View[] popViews = new View[2];
        View emptyRoot = this.owner.getView();
        popViews[0] = emptyRoot == null ? null : emptyRoot.findViewById(R.id.frame_empty);
        View wordRoot = this.owner.getView();
        popViews[1] = wordRoot == null ? null : wordRoot.findViewById(R.id.tv_word);
        int popIndex = 0;
        while (popIndex < 2) {
            View itemView = popViews[popIndex];
            popIndex++;
            // start hidden and shrunk, then bounce in
            itemView.setAlpha(0.0F);
            itemView.setScaleX(0.5F);
            itemView.setScaleY(0.5F);
            // The bounce is posted to run on a later turn of the UI message queue, starting from
            // the alpha 0 and scale 0.5 state set above.
            itemView.post(new ItemBounceRunnable(itemView));
        }
        View parentRoot = this.owner.getView();
        View rootParent;
        if (parentRoot == null) {
            rootParent = null;
        } else {
            rootParent = parentRoot.findViewById(R.id.root_parent);
        }
        // Options are hidden first; showOptionsStaggered then uses the audio duration to time when
        // they appear.
        LessonAnimationsKt.hideOptions(rootParent, list);
        DisposableHolder audioController = this.owner.audioController;
        SoundPlayer exoAudioPlayer = this.owner.exoAudioPlayer;
        LessonAnimationsKt.showOptionsStaggered(duration, list, audioController, exoAudioPlayer);
        Iterator iterator = list.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            Object next = iterator.next();
            int nextIndex = index + 1;
            // Overflow guard: index can only go negative by wrapping past Integer.MAX_VALUE.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            LottieAnimationView optionView = (LottieAnimationView) next;
            // owner.optionSentences needs at least three entries, one per option view, or get
            // throws.
            LdSentence option = (LdSentence) this.owner.optionSentences.get(index);
            optionView.setTag(option);
            String optionDir = DataPaths.dataDir;
            String optionAudioPath = AppHelpers.buildFilePath("lsta-s-", option.getSentenceId(), ".mp3", optionDir);
            String optionJsonPath = AppHelpers.buildFilePath("lsta-s-json-", option.getSentenceId(), ".json", optionDir);
            String imagePath = optionDir
                    + AppHelpers.newBuilderForSentence(option, "sentence", "lsta-s-p-").append(option.getSentenceId())
                    .append('-').append(option.getMainPic()).toString();
            String animationAudioPath = optionDir + ("lsta-s-animation-" + option.getSentenceId() + ".mp3");
            // Uses the option's Lottie JSON when that file exists; the failure listener gets the
            // same picture path that the else branch shows.
            if (new File(optionJsonPath).exists()) {
                optionView.setFailureListener(new ImageLoadErrorConsumer2(optionView, imagePath));
                FileInputStream stream = new FileInputStream(new File(optionJsonPath));
                byte[] buffer = new byte[stream.available()];
                AppHelpers.setAnimationFromBytes(buffer,
                        AppHelpers.readString(stream, buffer, "UTF-8", "forName(\"UTF-8\")"), optionView, null);
            } else {
                optionView.setImageBitmap(BitmapFactory.decodeFile(imagePath));
            }
            // The drag listener gets both this option's audio path and the question sentence's
            // audio path, together with the full option list.
            optionView.setOnTouchListener(new OptionDragListener(this.owner, optionAudioPath, list, optionView, audioPath));
            index = nextIndex;
        }
        PlayerHolder playerHolder = this.owner.playerHolder;
        if (playerHolder != null) {
            // The builder starts with "1:" and ":2" is passed as the suffix, while
            // WordModelConsumer builds its source from "0:".
            StringBuilder builder = AppHelpers.newBuilderFromString("1:");
            AppHelpers.setSentenceSource(this.owner.ldSentence, builder, ":2", playerHolder);
        }
    }

    public SentenceModelConsumer(SentenceTestFragment owner) {
        this.owner = owner;
    }
}
