/*
 * Takes a loaded LdWord, stores it on the fragment and shows its text in tv_word. It builds the
 * audio, JSON and picture paths under DataPaths.dataDir and points the player at the audio. It
 * reads the JSON file into a string and shows the picture. It wires the picture tap to
 * WordPicClickListener2 and the root tap to WordPicClickListener. It then sets the player holder's
 * source. Any failure is rethrown as is.
 */
package app.lesson.ui;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.audio.DataPaths;
import app.audio.SoundPlayer;
import app.lesson.base.PlayerHolder;
import app.util.AppHelpers;

import com.airbnb.lottie.LottieAnimationView;
import com.ideerkids.R;
import com.quavovia.kids.object.LdWord;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.Charset;

// Word detail loading result consumer - populates UI with word data
public final class WordLoadConsumer implements io.reactivex.functions.Consumer {
    public final WordModelFragment wordFragment;

    public WordLoadConsumer(WordModelFragment fragment) {
        this.wordFragment = fragment;
    }

    @Override
    public final void accept(Object obj) {
        try {
            WordModelFragment fragment = this.wordFragment;
            LdWord word = (LdWord) obj;
            // The word is stored first because the steps below read it back through
            // fragment.ldWord.
            fragment.ldWord = word;
            View view = fragment.getView();
            ((TextView) (view == null ? null : view.findViewById(R.id.tv_word))).setText(fragment.ldWord.getWord());

            DataPaths dataPaths = DataPaths.INSTANCE;
            String str = DataPaths.dataDir;
            String path = AppHelpers.buildPath("lsta-w-", fragment.ldWord.getWordId(), ".mp3", str);
            SoundPlayer soundPlayer = fragment.player;
            // setPath is used here, while the click listeners set player.path directly.
            soundPlayer.setPath(path);

            String filePathJson = AppHelpers.buildPath("lsta-w-json-", fragment.ldWord.getWordId(), ".json", str);
            LdWord ldWord = fragment.ldWord;
            // After the prefix come the word id, '-' and the main picture, so word 12 with main
            // picture 3 ends in "12-3".
            String filePathWp = str + AppHelpers.checkedBuilder(ldWord, "ldWord", "lsta-w-p-")
                    .append(ldWord.getWordId()).append('-').append(ldWord.getMainPic()).toString();

            // A missing JSON file throws FileNotFoundException here, and the picture and click
            // listeners are then never set.
            FileInputStream f2 = new FileInputStream(new File(filePathJson));
            // The buffer is sized by available(), and the text below is decoded from exactly that
            // many bytes, so the whole file is expected to be available at once.
            byte[] buf = new byte[f2.available()];
            Charset charset = AppHelpers.readBytesAndCharset(f2, buf, "UTF-8", "forName(\"UTF-8\")");
            String sJson = new String(buf, charset);
            View wordFragmentView = fragment.getView();
            ((LottieAnimationView) (wordFragmentView == null ? null : wordFragmentView.findViewById(R.id.iv_word_pic))).setImageBitmap(BitmapFactory.decodeFile(filePathWp));
            View wordFragmentViewParent = fragment.getView();
            ((LottieAnimationView) (wordFragmentViewParent == null ? null : wordFragmentViewParent.findViewById(R.id.iv_word_pic))).setOnClickListener(new WordPicClickListener2(fragment, sJson, path));

            View wordFragmentRootView = fragment.getView();
            ((ConstraintLayout) (wordFragmentRootView == null ? null : wordFragmentRootView.findViewById(R.id.root_parent))).setOnClickListener(new WordPicClickListener(fragment));

            PlayerHolder playerHolder = fragment.playerHolder;
            if (playerHolder != null) {
                StringBuilder sb3 = AppHelpers.newBuilder("0:");
                // For word id 12 the source string is "0:12:0".
                playerHolder.setSource(sb3.append(fragment.ldWord.getWordId()).append(":0").toString());
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw is never reached. It only lets the compiler
            // see that the catch block ends.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at runtime, and the original exception, checked or
        // not, propagates with its own type and stack trace.
        throw (T) thrown;
    }
}
