/*
 * RxJava Consumer that builds a sentence test screen when triggered. It inflates one word tile per
 * sentence portion into flex_body, then shows the sentence picture in lav_word, either as a Lottie
 * animation from a JSON file or as a plain bitmap. It also calls playSentenceAudio and finally
 * hands the fragment's PlayerHolder to reportSentenceId. The fragment's sentence must be set
 * before accept runs; each read of it throws UninitializedPropertyAccessException when null.
 */
package app.lesson.ui;

import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.flexbox.FlexboxLayout;
import com.ideerkids.R;
import com.quavovia.kids.LingoSkillApplication;
import com.quavovia.kids.object.LdSentence;
import com.quavovia.kids.object.LdSentencePortion;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.Charset;
import java.util.Iterator;

import app.audio.DataPaths;
import app.lesson.base.PlayerHolder;
import app.util.AppHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class SentenceLoader implements io.reactivex.functions.Consumer {
    public final SentenceTestFragment3 fragment;

    public SentenceLoader(SentenceTestFragment3 sentenceTestFragment3) {
        this.fragment = sentenceTestFragment3;
    }

    @Override
    public final void accept(Object obj) {
        // Any Throwable, including an IOException from opening or reading the JSON file, is
        // rethrown unchanged through sneakyThrow, because accept here declares no checked
        // exceptions.
        try {
            SentenceTestFragment3 fragment = this.fragment;
            kotlin.Unit it = (kotlin.Unit) obj;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            // The width of one space at the test word size sets the side padding of every tile, so
            // word spacing follows the text size.
            Paint paint = new Paint();
            paint.setTextSize((int) AppHelpers.getDimensionFromResources(LingoSkillApplication.instance2, "LingoSkillApplication.applicationContext().resources", R.dimen.ld_test_word_size));
            float measureText = paint.measureText(" ");
            Iterator<LdSentencePortion> iterator = fragment.sentencePortions.iterator();
            while (iterator.hasNext()) {
                LdSentencePortion portion = iterator.next();
                LayoutInflater inflater = LayoutInflater.from(fragment.requireContext());
                View view = fragment.getView();
                // The tile is inflated against flex_body only to get matching layout parameters.
                // attachToRoot is false because addView below attaches it, and adding a view that
                // already has a parent throws.
                View itemView = inflater.inflate(R.layout.item_model_sentence_080_item, (ViewGroup) (view == null ? null : view.findViewById(R.id.flex_body)), false);
                // The portion is stored as the tile's tag so it can be read back from the view.
                itemView.setTag(portion);
                TextView textView = (TextView) itemView.findViewById(R.id.tv_word);
                FrameLayout frameLayout = (FrameLayout) itemView.findViewById(R.id.frame_bg);
                textView.setText(portion.getPortion());
                // Half a space on each side gives one space width between neighbouring tiles. The
                // int cast truncates, so a 13 px space yields 6 px per side, 12 px in total.
                int padding = (int) (measureText / 2);
                textView.setPadding(padding, textView.getPaddingTop(), padding, textView.getPaddingBottom());
                // INVISIBLE hides the background frame while still reserving its space, so the
                // tile keeps its size.
                frameLayout.setVisibility(View.INVISIBLE);
                View view2 = fragment.getView();
                ((FlexboxLayout) (view2 == null ? null : view2.findViewById(R.id.flex_body))).addView(itemView);
            }
            String dataDir = DataPaths.dataDir;
            LdSentence ldSentence = fragment.sentence;
            if (ldSentence == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ldSentence");
                throw null;
            }
            // The JSON path and the image path are both derived from the same sentence id. The
            // image path also appends the main picture name after a dash.
            String jsonFilePath = AppHelpers.buildHashedPath("lsta-s-json-", ldSentence.getSentenceId(), ".json", dataDir);
            LdSentence ldSentence2 = fragment.sentence;
            if (ldSentence2 != null) {
                String imageFilePath = Intrinsics.stringPlus(dataDir, AppHelpers.newBuilderForSentence(ldSentence2, "sentence", "lsta-s-p-").append(ldSentence2.getSentenceId()).append('-').append(ldSentence2.getMainPic()).toString());
                // Existence is checked once, before playSentenceAudio, and decides between the
                // animated and the static picture below.
                boolean exists = new File(jsonFilePath).exists();
                fragment.playSentenceAudio(new RecordPermissionRequest(fragment));
                if (exists) {
                    Intrinsics.checkNotNullParameter(jsonFilePath, "jsonFilePath");
                    FileInputStream fileInputStream = new FileInputStream(new File(jsonFilePath));
                    // The buffer is sized from available() and passed to readCharset with the
                    // charset name; the Charset it returns decodes the bytes.
                    byte[] bytes = new byte[fileInputStream.available()];
                    Charset charset = AppHelpers.readCharset(fileInputStream, bytes, "UTF-8", "forName(\"UTF-8\")");
                    String json = new String(bytes, charset);
                    View root = fragment.getView();
                    ((LottieAnimationView) (root == null ? null : root.findViewById(R.id.lav_word))).setFailureListener(new ImageLoadErrorConsumer(fragment, imageFilePath));
                    View root2 = fragment.getView();
                    ((LottieAnimationView) (root2 == null ? null : root2.findViewById(R.id.lav_word))).setAnimationFromJson(json, null);
                    View root3 = fragment.getView();
                    LottieAnimationView lavWord = (LottieAnimationView) (root3 == null ? null : root3.findViewById(R.id.lav_word));
                    LottieResultListener listener = new LottieResultListener(fragment);
                    // LottieResultListener is attached only in the JSON branch, after the
                    // animation source is set.
                    lavWord.addLottieOnCompositionLoadedListener(listener);
                } else {
                    // Without the JSON file, the picture is decoded directly from the image path
                    // and shown as a static bitmap on the same view.
                    View root = fragment.getView();
                    ((LottieAnimationView) (root != null ? root.findViewById(R.id.lav_word) : null)).setImageBitmap(BitmapFactory.decodeFile(imageFilePath));
                }
                PlayerHolder playerHolder = fragment.playerHolder;
                // Without a PlayerHolder, the method ends here, after the tiles, picture and audio
                // are already set up.
                if (playerHolder == null) {
                    return;
                }
                // The builder starts as "1:" and is handed to reportSentenceId together with the
                // suffix ":8", the sentence and the holder.
                StringBuilder sb = AppHelpers.newBuilderFromString("1:");
                LdSentence ldSentence3 = fragment.sentence;
                if (ldSentence3 != null) {
                    AppHelpers.reportSentenceId(ldSentence3, sb, ":8", playerHolder);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("ldSentence");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("ldSentence");
                throw null;
            }
        } catch (Throwable thrown) {
            // sneakyThrow itself always throws; the throw keyword only tells the compiler that
            // this path ends.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original Throwable propagates with its own
        // type.
        throw (T) thrown;
    }
}
