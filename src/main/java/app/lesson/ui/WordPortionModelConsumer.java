/*
 * Rx consumer that receives the LdWordModel010 for a WordPortionFragment and builds the exercise
 * screen from it. It inflates one text item per word portion into flex_body and animates the body
 * and word image in. It shows the word's picture, plays its audio, and uses that audio's length to
 * time the three option views and FrameFadeConsumer. Each option gets a word from
 * fragment.optionWords and a WordTouchListener, then the PlayerHolder source is set. The
 * fragment's view must exist throughout, since nearly every lookup is dereferenced without a null
 * check.
 */
package app.lesson.ui;

import io.reactivex.Observable;
import kotlin.collections.CollectionsKt;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.disposables.Disposable;

import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.flexbox.FlexboxLayout;
import com.ideerkids.R;
import com.quavovia.kids.LingoSkillApplication;
import com.quavovia.kids.object.LdWord;
import com.quavovia.kids.object.LdWordModel010;
import com.quavovia.kids.object.LdWordPortion;

import app.audio.DataPaths;
import app.audio.DisposableHolder;
import app.audio.ItemBounceRunnable;
import app.audio.LessonAnimationsKt;
import app.audio.SoundPlayer;
import app.info.AutoDisposeHelper;
import app.lesson.base.PlayerHolder;
import app.util.AppHelpers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public final class WordPortionModelConsumer implements io.reactivex.functions.Consumer {
    public final WordPortionFragment fragment;

    public WordPortionModelConsumer(WordPortionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object o) {
        WordPortionFragment fragment = this.fragment;
        LdWordModel010 model = (LdWordModel010) o;
        // Stored on the fragment; the rest of this method reads word, portions and option words
        // from fragment fields rather than from the model.
        fragment.wordModel = model;
        int index = 0;
        for (LdWordPortion portion : fragment.wordPortions) {
            int nextIndex = index + 1;
            LayoutInflater inflater = LayoutInflater.from(fragment.requireContext());
            View root = fragment.getView();
            // Inflated against flex_body for layout params but with attachToRoot false, so the
            // item is added explicitly below once its text is set.
            View itemView = inflater.inflate(R.layout.ld_tv_item_test_model, (ViewGroup) (root == null ? null : root.findViewById(R.id.flex_body)), false);
            // The portion is kept as the tag so it can be read back from the item view.
            itemView.setTag(portion);
            TextView tvWord = (TextView) itemView.findViewById(R.id.tv_word);
            FrameLayout frameBg = (FrameLayout) itemView.findViewById(R.id.frame_bg);
            // only the outer portions keep their outer padding
            int paddingLeft = index == 0 ? tvWord.getPaddingLeft() : 0;
            // Example: with three portions, index 0 keeps only left padding, index 1 neither, and
            // index 2 only right; a single portion keeps both.
            int paddingRight = index == fragment.wordPortions.size() - 1 ? tvWord.getPaddingRight() : 0;
            AppHelpers.setPaddedPortionText(tvWord, paddingLeft, tvWord.getPaddingTop(), paddingRight, portion);
            // Each portion's background frame starts hidden.
            frameBg.setVisibility(View.GONE);
            View flexRoot = fragment.getView();
            ((FlexboxLayout) (flexRoot == null ? null : flexRoot.findViewById(R.id.flex_body))).addView(itemView);
            index = nextIndex;
        }
        View emptyRoot = fragment.getView();
        ((FrameLayout) (emptyRoot == null ? null : emptyRoot.findViewById(R.id.frame_empty))).setAlpha(0.0f);
        // Exactly three option views; optionWords must hold at least three words for the loop
        // below, or get throws IndexOutOfBoundsException.
        TextView[] optionViews = new TextView[3];
        View optionRoot1 = fragment.getView();
        optionViews[0] = (TextView) (optionRoot1 == null ? null : optionRoot1.findViewById(R.id.tv_option_1));
        View optionRoot2 = fragment.getView();
        optionViews[1] = (TextView) (optionRoot2 == null ? null : optionRoot2.findViewById(R.id.tv_option_2));
        View optionRoot3 = fragment.getView();
        optionViews[2] = (TextView) (optionRoot3 == null ? null : optionRoot3.findViewById(R.id.tv_option_3));
        ArrayList options = CollectionsKt.arrayListOf(optionViews);
        View[] animatedViews = new View[2];
        View flexBodyRoot = fragment.getView();
        animatedViews[0] = flexBodyRoot == null ? null : flexBodyRoot.findViewById(R.id.flex_body);
        View lavRoot = fragment.getView();
        animatedViews[1] = lavRoot == null ? null : lavRoot.findViewById(R.id.lav_word);
        // Both views start invisible at half scale, and ItemBounceRunnable is posted so it runs
        // later on the UI thread, after this method returns.
        for (View animatedView : animatedViews) {
            animatedView.setAlpha(0.0f);
            animatedView.setScaleX(0.5f);
            animatedView.setScaleY(0.5f);
            animatedView.post(new ItemBounceRunnable(animatedView));
        }
        String basePath = DataPaths.basePath;
        LdWord ldWord = fragment.word;
        // Built from basePath, the prefix "lsta-w-p-" and the word, joined with '-'; the same path
        // is later passed to every WordTouchListener.
        String imagePath = AppHelpers.buildWordPath(ldWord, AppHelpers.startWordBuilder(ldWord, "ldWord", "lsta-w-p-"), '-', basePath);
        View imageRoot = fragment.getView();
        ((LottieAnimationView) (imageRoot == null ? null : imageRoot.findViewById(R.id.lav_word)))
                .setImageBitmap(BitmapFactory.decodeFile(imagePath));
        LdWord ldWord2 = fragment.word;
        // Example: word id 42 gives basePath + "lsta-w-42.mp3".
        String audioPath = basePath + ("lsta-w-" + ldWord2.getWordId() + ".mp3");
        LingoSkillApplication application = LingoSkillApplication.instance;
        // This MediaPlayer is used only to read the audio length and is released on both the
        // success and the failure path.
        MediaPlayer mediaPlayer = AppHelpers.createMediaPlayer(application, audioPath, application);
        // the audio length decides when the next animation starts
        int duration = 0;
        // If no player could be created, duration stays 0, so the options and the fade are
        // scheduled with no delay.
        if (mediaPlayer != null) {
            try {
                // getDuration reports milliseconds, matching the TimeUnit of the timer below.
                duration = (int) (mediaPlayer.getDuration() / 1.0F);
            } catch (Throwable e) {
                mediaPlayer.release();
                throw e;
            }
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        long audioDuration = duration;
        SoundPlayer player = fragment.player;
        // Listener and asset descriptor are cleared so that nothing from an earlier playback
        // carries over; only the new path is set.
        player.listener = null;
        player.assetFd = null;
        player.path = audioPath;
        player.play();
        View parentRoot = fragment.getView();
        View rootParent = parentRoot == null ? null : parentRoot.findViewById(R.id.root_parent);
        // The option layout is prepared inside root_parent before showOptionsAfter schedules the
        // options.
        LessonAnimationsKt.setupOptionLayout(rootParent, options);
        DisposableHolder holder = fragment.holder;
        SoundPlayer exoAudioPlayer = fragment.exoAudioPlayer;
        // Gets the same audioDuration as the fade timer below, so both are keyed to the end of the
        // word audio.
        LessonAnimationsKt.showOptionsAfter(audioDuration, options, holder, exoAudioPlayer);
        View countRoot = fragment.getView();
        int childCount = ((FlexboxLayout) (countRoot == null ? null : countRoot.findViewById(R.id.flex_body))).getChildCount();
        // Each portion's text colour is animated from black through accent to transparent over
        // 1300 ms after a 700 ms delay, so all portions flash together. With no children the loop
        // is skipped.
        if (childCount > 0) {
            int child = 0;
            while (true) {
                int nextChild = child + 1;
                View childRoot = fragment.getView();
                TextView childWord = (TextView) ((FlexboxLayout) (childRoot == null ? null : childRoot.findViewById(R.id.flex_body))).getChildAt(child).findViewById(R.id.tv_word);
                int[] colors = new int[3];
                Resources resources = AppHelpers.resourcesOf(LingoSkillApplication.instance,
                        "LingoSkillApplication.applicationContext().resources");
                colors[0] = resources.getColor(R.color.primary_black, null);
                colors[1] = AppHelpers.colorOf(LingoSkillApplication.instance, "LingoSkillApplication.applicationContext().resources",
                        R.color.colorAccent, null);
                colors[2] = AppHelpers.colorOf(LingoSkillApplication.instance, "LingoSkillApplication.applicationContext().resources",
                        R.color.transparent, null);
                // ofArgb interpolates in ARGB space, so the last step to transparent also fades
                // the text's alpha.
                ObjectAnimator animator = ObjectAnimator.ofArgb(childWord, "textColor", colors).setDuration(1300L);
                animator.setInterpolator(new AccelerateDecelerateInterpolator());
                animator.setStartDelay(700L);
                animator.start();
                if (nextChild >= childCount) {
                    break;
                } else {
                    child = nextChild;
                }
            }
        }
        int optionIndex = 0;
        // Fires once after audioDuration ms on the io scheduler and runs FrameFadeConsumer on the
        // main thread; the subscription is bound to fragment.holder.
        Disposable disposable = Observable.timer(audioDuration, TimeUnit.MILLISECONDS, Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FrameFadeConsumer(fragment), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        AutoDisposeHelper.bind(disposable, fragment.holder);
        for (Object item : options) {
            int nextOptionIndex = optionIndex + 1;
            TextView optionView = (TextView) item;
            // Options and words pair by position: tv_option_1 gets optionWords index 0, and so on.
            LdWord word = fragment.optionWords.get(optionIndex);
            // The word is stored as the tag so it can be read back from the touched view.
            optionView.setTag(word);
            String optionBasePath = DataPaths.basePath;
            String optionAudioPath = AppHelpers.buildWordFilePath("lsta-w-", word.getWordId(), ".mp3", optionBasePath);
            String jsonPath = optionBasePath + ("lsta-w-json-" + word.getWordId() + ".json");
            String animationAudioPath = optionBasePath + ("lsta-w-animation-" + word.getWordId() + ".mp3");
            optionView.setText(word.getWord());
            // Besides this option's audio path, the touch listener gets all three options and the
            // main word's image path.
            optionView.setOnTouchListener(new WordTouchListener(fragment, optionView, options, optionAudioPath, imagePath));
            optionIndex = nextOptionIndex;
        }
        PlayerHolder playerHolder = fragment.playerHolder;
        // Without a PlayerHolder no source is set.
        if (playerHolder != null) {
            StringBuilder builder = AppHelpers.newBuilder("0:");
            LdWord ldWord3 = fragment.word;
            // Example: word id 42 gives the source "0:42:3".
            playerHolder.setSource(builder.append(ldWord3.getWordId()).append(":3").toString());
        }
    }
}
