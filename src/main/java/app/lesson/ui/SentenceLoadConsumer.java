/*
 * Fills a SentenceFragment when an LdSentence arrives: it stores the sentence on the fragment,
 * shows its text in tv_word, plays its audio and loads the iv_word_pic view. That view shows a
 * Lottie animation read from a JSON file when one exists for the sentence, and a decoded bitmap
 * otherwise. All paths combine DataPaths.dataDir with the sentence id and fixed prefixes. A click
 * listener on the picture is then attached. When the fragment has a PlayerHolder, a builder
 * starting with "1:" is passed with it to AppHelpers.appendSentenceKey.
 */
package app.lesson.ui;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.ideerkids.R;
import com.quavovia.kids.object.LdSentence;

import app.audio.DataPaths;
import app.audio.SoundPlayer;
import app.lesson.base.PlayerHolder;
import app.util.AppHelpers;

import java.io.File;
import java.io.FileInputStream;

public final class SentenceLoadConsumer implements Consumer {
    public final SentenceFragment fragment;

    public SentenceLoadConsumer(SentenceFragment sentenceFragment) {
        this.fragment = sentenceFragment;
    }

    @Override
    public final void accept(Object value) {
        // One try around everything lets checked exceptions from opening the JSON file leave accept
        // through sneakyThrow.
        try {
            SentenceFragment sentenceFragment = this.fragment;
            LdSentence ldSentence = (LdSentence) value;
            Intrinsics.checkNotNullParameter(sentenceFragment, "this$0");
            Intrinsics.checkNotNullExpressionValue(ldSentence, "it");
            // Stored before any view work, so the fragment keeps the new sentence even if a later
            // step throws.
            sentenceFragment.sentence = ldSentence;
            View view = sentenceFragment.getView();
            TextView wordView = (TextView) (view == null ? null : view.findViewById(R.id.tv_word));
            // The field is read again before each use, and each read repeats the uninitialized
            // check. On the same thread that check cannot fail, because the field was just set to
            // a value already checked as non-null.
            LdSentence current = sentenceFragment.sentence;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ldSentence");
                throw null;
            }
            // Throws NullPointerException when the view or tv_word is missing.
            wordView.setText(current.getSentence());
            String baseDir = DataPaths.dataDir;
            LdSentence forAudio = sentenceFragment.sentence;
            if (forAudio == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ldSentence");
                throw null;
            }
            // The audio, JSON and animation-audio paths come from the same joinPath call with a
            // prefix, the sentence id, an extension and baseDir; only the prefix and extension
            // differ.
            String audioPath = AppHelpers.joinPath("lsta-s-", forAudio.getSentenceId(), ".mp3", baseDir);
            SoundPlayer player = sentenceFragment.player;
            if (player == null) {
                Intrinsics.throwUninitializedPropertyAccessException("player");
                throw null;
            }
            // Audio starts before the picture is loaded, so it is already playing if a file error
            // is thrown below.
            player.playAudio(audioPath);
            LdSentence forJson = sentenceFragment.sentence;
            if (forJson == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ldSentence");
                throw null;
            }
            String jsonFilePath = AppHelpers.joinPath("lsta-s-json-", forJson.getSentenceId(), ".json", baseDir);
            LdSentence forPicture = sentenceFragment.sentence;
            if (forPicture == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ldSentence");
                throw null;
            }
            // The picture name is the builder from newBuilderChecked followed by the id, a dash
            // and getMainPic(). stringPlus then puts baseDir in front with no separator added
            // between them.
            String picturePath = Intrinsics.stringPlus(baseDir, AppHelpers.newBuilderChecked(forPicture, "sentence", "lsta-s-p-").append(forPicture.getSentenceId()).append('-').append(forPicture.getMainPic()).toString());
            LdSentence forAnimationAudio = sentenceFragment.sentence;
            if (forAnimationAudio == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ldSentence");
                throw null;
            }
            String animationAudioPath = AppHelpers.joinPath("lsta-s-animation-", forAnimationAudio.getSentenceId(), ".mp3", baseDir);
            // Whether an animation JSON exists for this sentence; shared with the listeners below
            Ref.BooleanRef hasAnimation = new Ref.BooleanRef();
            // This check picks the branch below: the animation JSON if the file exists, the plain
            // bitmap otherwise.
            hasAnimation.element = new File(jsonFilePath).exists();
            if (hasAnimation.element) {
                Intrinsics.checkNotNullParameter(jsonFilePath, "jsonFilePath");
                FileInputStream fileInputStream = new FileInputStream(new File(jsonFilePath));
                // The buffer is sized from available() before reading. readAllAndGetCharset fills
                // it and returns the UTF-8 charset used to decode the text.
                byte[] bytes = new byte[fileInputStream.available()];
                String json = new String(bytes, AppHelpers.readAllAndGetCharset(fileInputStream, bytes, "UTF-8", "forName(\"UTF-8\")"));
                View view2 = sentenceFragment.getView();
                ((LottieAnimationView) (view2 == null ? null : view2.findViewById(R.id.iv_word_pic))).setFailureListener(new ImageLoadErrorConsumer3(sentenceFragment, picturePath, hasAnimation));
                View view3 = sentenceFragment.getView();
                ((LottieAnimationView) (view3 == null ? null : view3.findViewById(R.id.iv_word_pic))).setAnimationFromJson(json, null);
            } else {
                View view4 = sentenceFragment.getView();
                ((LottieAnimationView) (view4 == null ? null : view4.findViewById(R.id.iv_word_pic))).setImageBitmap(BitmapFactory.decodeFile(picturePath));
            }
            View view5 = sentenceFragment.getView();
            ((LottieAnimationView) (view5 == null ? null : view5.findViewById(R.id.iv_word_pic))).setOnClickListener(new PlayWordClickListener(sentenceFragment, audioPath, hasAnimation, animationAudioPath));
            PlayerHolder playerHolder = sentenceFragment.playerHolder;
            // Without a PlayerHolder the key step is skipped and the fragment is otherwise fully
            // set up.
            if (playerHolder != null) {
                StringBuilder builder = AppHelpers.newBuilder("1:");
                LdSentence forKey = sentenceFragment.sentence;
                if (forKey == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ldSentence");
                    throw null;
                }
                AppHelpers.appendSentenceKey(forKey, builder, ":0", playerHolder);
            }
        } catch (Throwable thrown) {
            // Every Throwable is rethrown unchanged, including RuntimeExceptions and Errors.
            // sneakyThrow never returns, so the throw keyword only ends the block under Java's
            // flow rules.
            throw sneakyThrow(thrown);
        }
    }

    // Passes checked exceptions from file reading through an interface method that declares none.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so no throws clause is needed.
        // Because of erasure the cast does nothing at run time, and the original exception leaves
        // accept as it was thrown.
        throw (T) thrown;
    }
}
