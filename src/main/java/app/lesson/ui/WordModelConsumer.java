/*
 * Builds a word question screen once its model arrives on the owning WordOptionsFragment. It
 * inflates one text item per word portion into the flex body, shuffles the option words, starts
 * the word audio and reads its length. It then hides the three option image views and staggers
 * them in, timed by that length. Each option is tagged with its word, shows the word picture and
 * gets a WordClickListener. Last, a "0:<wordId>:2" source is set on the playerHolder if one
 * exists.
 */
package app.lesson.ui;

import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import app.audio.LessonAnimationsKt;
import app.audio.SoundPlayer;
import app.lesson.base.PlayerHolder;
import app.util.AppHelpers;
import io.reactivex.functions.Consumer;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public final class WordModelConsumer implements Consumer {
   public final WordOptionsFragment owner;

   @Override
   public final void accept(Object value) {
      LdWordModel010 model = (LdWordModel010) value;
      owner.wordModel = model;
      // Two counters: portionIndex walks the word portions here, and optionIndex walks the option
      // views in the later loop.
      Iterator<LdWordPortion> iterator = owner.wordPortions.iterator();
      int optionIndex = 0;
      int portionIndex = 0;
      while (iterator.hasNext()) {
         Object next = iterator.next();
         int nextIndex = portionIndex + 1;
         if (portionIndex < 0) {
            CollectionsKt.throwIndexOverflow();
         }
         LdWordPortion portion = (LdWordPortion) next;
         LayoutInflater inflater = LayoutInflater.from(owner.requireContext());
         View parentRoot = owner.getView();
         // Inflated against the flex body for layout params but with attachToRoot false; the view
         // is added explicitly below.
         View view = inflater.inflate(R.layout.ld_tv_item_test_model,
                 (ViewGroup) (parentRoot == null ? null : parentRoot.findViewById(R.id.flex_body)), false);
         view.setTag(portion);
         TextView tvWord = (TextView) view.findViewById(R.id.tv_word);
         FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.frame_bg);
         // only the outer portions keep their outer padding
         int paddingLeft = portionIndex == 0 ? tvWord.getPaddingLeft() : 0;
         // With three portions, the first keeps only its left padding, the middle keeps none, and
         // the last keeps only its right padding, so the pieces sit flush as one word; a single
         // portion keeps both.
         int paddingRight = portionIndex == owner.wordPortions.size() - 1 ? tvWord.getPaddingRight() : 0;
         AppHelpers.setPaddedPortionText(tvWord, paddingLeft, tvWord.getPaddingTop(), paddingRight, portion);
         // Each portion item's background frame starts GONE.
         frameLayout.setVisibility(View.GONE);
         View flexRoot = owner.getView();
         View flexBody = null;
         if (flexRoot != null) {
            flexBody = flexRoot.findViewById(R.id.flex_body);
         }
         ((FlexboxLayout) flexBody).addView(view);
         portionIndex = nextIndex;
      }

      // Shuffled in place before the option loop, so the word each option view gets varies per
      // run; optionWords needs at least three entries.
      Collections.shuffle(owner.optionWords);
      String dataDir = DataPaths.dataDir;
      String path = dataDir + ("lsta-w-" + owner.word.getWordId() + ".mp3");
      LingoSkillApplication app = LingoSkillApplication.instance;
      // A separate MediaPlayer only measures the file's length and is released on every path; a
      // null player gives a duration of 0.
      MediaPlayer mediaPlayer = AppHelpers.createMediaPlayer(app, path, app);
      int durationMs;
      if (mediaPlayer != null) {
         try {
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
      SoundPlayer soundPlayer = owner.player;
      soundPlayer.assetFd = null;
      soundPlayer.path = path;
      // Unlike the sentence screen, the word audio is started here directly with play().
      soundPlayer.play();

      LottieAnimationView[] optionViews = new LottieAnimationView[3];
      View optionRoot1 = owner.getView();
      optionViews[0] = (LottieAnimationView) (optionRoot1 == null ? null : optionRoot1.findViewById(R.id.lav_option_1));
      View optionRoot2 = owner.getView();
      optionViews[1] = (LottieAnimationView) (optionRoot2 == null ? null : optionRoot2.findViewById(R.id.lav_option_2));
      View optionRoot3 = owner.getView();
      optionViews[2] = (LottieAnimationView) (optionRoot3 == null ? null : optionRoot3.findViewById(R.id.lav_option_3));
      ArrayList<LottieAnimationView> list = CollectionsKt.arrayListOf(optionViews);
      View bodyRoot = owner.getView();
      View flexBody;
      if (bodyRoot == null) {
         flexBody = null;
      } else {
         flexBody = bodyRoot.findViewById(R.id.flex_body);
      }
      // Pops in the flex body holding the portion items added above.
      LessonAnimationsKt.popInItem(flexBody);
      View parentRoot = owner.getView();
      View rootParent;
      if (parentRoot == null) {
         rootParent = null;
      } else {
         rootParent = parentRoot.findViewById(R.id.root_parent);
      }
      LessonAnimationsKt.hideOptions(rootParent, list);
      DisposableHolder audioController = owner.audioController;
      SoundPlayer exoAudioPlayer = owner.exoAudioPlayer;
      // Options are hidden first, then staggered in with timing taken from the audio duration.
      LessonAnimationsKt.showOptionsStaggered(duration, list, audioController, exoAudioPlayer);
      for (Object next : list) {
         int nextIndex = optionIndex + 1;
         if (optionIndex < 0) {
            CollectionsKt.throwIndexOverflow();
         }
         LottieAnimationView optionView = (LottieAnimationView) next;
         LdWord word = (LdWord) owner.optionWords.get(optionIndex);
         String optionDir = DataPaths.dataDir;
         String wordPath = AppHelpers.buildFilePath("lsta-w-", word.getWordId(), ".mp3", optionDir);
         String wordPicPath = optionDir
                 + AppHelpers.newBuilderForWord(word, "ldWord", "lsta-w-p-").append(word.getWordId())
                 .append('-').append(word.getMainPic()).toString();
         optionView.setTag(word);
         // Options here always show the static picture; no Lottie JSON is checked.
         optionView.setImageBitmap(BitmapFactory.decodeFile(wordPicPath));
         // The click listener gets the full option list plus this option's picture and audio
         // paths.
         optionView.setOnClickListener(new WordClickListener(owner, list, wordPicPath, wordPath));
         optionIndex = nextIndex;
      }

      PlayerHolder playerHolder = owner.playerHolder;
      if (playerHolder != null) {
         StringBuilder builder = AppHelpers.newBuilderFromString("0:");
         // Example: word id 42 gives the source "0:42:2".
         playerHolder.setSource(builder.append(owner.word.getWordId()).append(":2").toString());
      }
   }

   public WordModelConsumer(WordOptionsFragment owner) {
      this.owner = owner;
   }
}
