/*
 * Builds one sentence test screen when a sentence model arrives. It stores the model on the
 * fragment and derives file paths for the sentence audio, the Lottie JSON and the main picture. It
 * reads the audio length and loads either the animation or the picture into lav_word. It then lays
 * out the stem words in flex_body, where blank positions are collected into a list. Next it adds
 * one shuffled picture option per option word to ll_btm_elem, each with a drag listener that
 * receives that blank list. Last it starts the entry and reveal animations, passing them the audio
 * length, and reports the sentence id.
 */
package app.lesson.ui

import android.graphics.BitmapFactory
import android.graphics.Paint
import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.audio.DataPaths
import app.audio.hideOptions
import app.audio.popInItem
import app.audio.showOptionsStaggered
import app.util.AppHelpers
import com.bumptech.glide.Glide
import com.airbnb.lottie.LottieAnimationView
import com.google.android.flexbox.FlexboxLayout
import com.ideerkids.R
import com.quavovia.kids.LingoSkillApplication
import com.quavovia.kids.`object`.LdSentenceModel090
import io.reactivex.functions.Consumer
import java.io.File
import java.io.FileInputStream
import java.util.Collections

/**
 * Runs as an RxJava Consumer, so all the work happens in accept on whatever thread delivers the
 * model; that has to be the main thread because every step touches views.
 */
class LdTestSentenceLoader(private val fragment: SentenceBaseFragment) : Consumer<LdSentenceModel090> {
    override fun accept(model: LdSentenceModel090) {
        var sentenceFragment = fragment
        // This must come first: animationName below and the option loop both read
        // sentenceModel.sentenceId.
        sentenceFragment.sentenceModel = model
        // The audio path uses the sentence's id, while the animation path uses the model's id.
        val audioName = AppHelpers.buildHashedPath(
            "lsta-s-",
            sentenceFragment.sentence.sentenceId,
            ".mp3",
            DataPaths.dataDir
        )
        val animationName = AppHelpers.buildHashedPath(
            "lsta-s-json-", sentenceFragment.sentenceModel.sentenceId, ".json", DataPaths.dataDir
        )

        val sentence = sentenceFragment.sentence
        // This path serves twice: as the bitmap when there is no JSON file, and as the fallback
        // given to ImageLoadFailureHandler.
        val sentenceMainPicPath = AppHelpers.sentenceMainPicPath(
            sentence, AppHelpers.newBuilderForSentence(sentence, "sentence", "lsta-s-p-"), '-',
            DataPaths.dataDir, audioName,
            "path"
        )

        val application = LingoSkillApplication.instance
        // The player may be null, in which case the duration stays 0. The player is only used to
        // read the length, in milliseconds; dividing by 1.0f and truncating leaves it as it was,
        // so 2350 stays 2350.
        val mediaPlayer: MediaPlayer? = AppHelpers.createMediaPlayer(application, audioName, application)
        // read the audio length, releasing the media player afterwards
        val duration: Int = if (mediaPlayer != null) {
            try {
                (mediaPlayer.duration / 1.0f).toInt()
            } finally {
                mediaPlayer.release()
            }
        } else {
            0
        }
        // The fragment's own player is set to the same mp3 whose length was just read, but it is
        // not started here.
        val player = sentenceFragment.player
        player.audioUri = null
        player.audioPath = audioName
        // An existing JSON file selects the Lottie animation; otherwise the static main picture is
        // decoded straight into the same view.
        if (AppHelpers.fileExists(player, animationName)) {
            val lottieAnimationView: LottieAnimationView =
                sentenceFragment.requireView().findViewById(R.id.lav_word)
            // The failure listener is attached before the JSON is set, so a parse failure can
            // still fall back to the main picture.
            lottieAnimationView.setFailureListener(
                ImageLoadFailureHandler(
                    sentenceFragment,
                    sentenceMainPicPath
                )
            )
            val animationView: LottieAnimationView =
                sentenceFragment.requireView().findViewById(R.id.lav_word)
            val stream = FileInputStream(File(animationName))
            // The buffer is sized by available(), which for a local file stream is taken as the
            // whole file; readWithCharset fills it and decodes it as UTF-8.
            val bytes = ByteArray(stream.available())
            AppHelpers.setAnimationJson(
                bytes,
                AppHelpers.readWithCharset(stream, bytes, "UTF-8", "forName(\"UTF-8\")"),
                animationView,
                null
            )
        } else {
            val lottieAnimationView: LottieAnimationView =
                sentenceFragment.requireView().findViewById(R.id.lav_word)
            lottieAnimationView.setImageBitmap(BitmapFactory.decodeFile(sentenceMainPicPath))
        }
        sentenceFragment.requireView().findViewById<LottieAnimationView>(R.id.lav_word)
            .setVisibility(View.INVISIBLE)
        val wordViewList = ArrayList<View>()
        // This Paint only measures the width of one space at the test word size; that width
        // becomes the gap between words.
        val paint = Paint()
        paint.setTextSize(
            AppHelpers.getDimensionFromResources(
                LingoSkillApplication.instance,
                "LingoSkillApplication.applicationContext().resources",
                R.dimen.ld_test_word_size
            ).toInt().toFloat()
        )
        val blankWidth: Float = paint.measureText(" ")

        val fragementWordIds = sentenceFragment.stemWords
        for (i in fragementWordIds.indices) {
            // Inflating against flex_body with attachToRoot false gives the view
            // FlexboxLayout.LayoutParams, which the casts below depend on; the view is added later
            // in the loop.
            val wordView = LayoutInflater.from(sentenceFragment.requireContext()).inflate(
                R.layout.ld_tv_sentence_model_item_test_model,
                sentenceFragment.requireView().findViewById(R.id.flex_body), false
            )
            val textView = wordView.findViewById<TextView>(R.id.tv_word)
            val frameLayout = wordView.findViewById<FrameLayout>(R.id.frame_bg)
            val iv = wordView.findViewById<ImageView>(R.id.iv_word_pic)
            val wordText = fragementWordIds[i].word
            textView.setText(wordText)
            frameLayout.setVisibility(View.GONE)
            val word = fragementWordIds[i]
            // word id 0x143 marks a blank: show the sentence word's picture and hide its text
            if (word.wordId == 0x143L) {
                // stemWords and sentenceWords are read at the same index, so both lists must line
                // up position by position.
                val sentenceWord = sentenceFragment.sentenceWords[i]
                textView.setText(sentenceWord.word)
                val requestManager = Glide.with(sentenceFragment.requireContext())
                requestManager
                    .load(
                        DataPaths.dataDir + AppHelpers.newBuilderForWord(
                            sentenceWord, "ldWord", "lsta-w-p-"
                        )
                            .append(sentenceWord.wordId).append('-')
                            .append(sentenceWord.mainPic).toString()
                    )
                    .into(iv)
                frameLayout.setVisibility(View.VISIBLE)
                val resources = AppHelpers.getResources(
                    LingoSkillApplication.instance,
                    "LingoSkillApplication.applicationContext().resources"
                )
                // The blank holds the answer word in transparent text, so it keeps that word's
                // width while showing nothing.
                textView.setTextColor(resources.getColor(
                    R.color.transparent,
                    null
                )
                )
                // The tag carries the expected word. The view goes into wordViewList, which every
                // option's WordDragListener4 receives.
                wordView.setTag(sentenceWord)
                iv.setVisibility(View.INVISIBLE)
                wordViewList.add(wordView)
            } else {
                // A plain word drops its horizontal padding and shrinks the picture to zero width,
                // so only its text takes up space.
                textView.setPadding(0, textView.getPaddingTop(), 0, textView.getPaddingBottom())
                var params = iv.getLayoutParams()
                params.width = 0
                iv.setLayoutParams(params)
            }
            sentenceFragment.requireView().findViewById<FlexboxLayout>(R.id.flex_body)
                .addView(wordView)
            // The first item, and any non-blank word of type 1, sits flush; every other item is
            // pushed right by one space width. With three items where the third is a non-blank
            // type-1 word, the left margins are 0, blankWidth and 0.
            if (i <= 0 || sentenceFragment.stemWords.size <= 0 || word.wordType == 1L && word.wordId != 0x143L) {
                var params =
                    wordView.getLayoutParams() as FlexboxLayout.LayoutParams
                params.leftMargin = 0
                wordView.setLayoutParams(params)
            } else {
                var params =
                    wordView.getLayoutParams() as FlexboxLayout.LayoutParams
                params.leftMargin = blankWidth.toInt()
                wordView.setLayoutParams(params)
            }
        }

        // This shuffles in place. sentenceFragment and fragment are the same object, so words
        // below sees the shuffled order, and that order is the left-to-right order on screen.
        Collections.shuffle(sentenceFragment.optionWords)
        val words = fragment.optionWords
        var i = 0
        while (i < words.size) {
            val word = words[i]
            val wordDrawablePath =
                AppHelpers.wordMainPicPath(
                    word,
                    StringBuilder("lsta-w-p-"), '-', DataPaths.dataDir
                )
            // The cast requires the root of item_model_word_050_btm to be an ImageView.
            val imageView = LayoutInflater.from(sentenceFragment.requireContext()).inflate(
                R.layout.item_model_word_050_btm,
                sentenceFragment.requireView().findViewById(R.id.ll_btm_elem), false
            ) as ImageView
            imageView.setImageBitmap(BitmapFactory.decodeFile(wordDrawablePath))
            // imageViews collects every option, and hideOptions and showOptionsStaggered below act
            // on that list.
            fragment.imageViews.add(imageView)
            imageView.setTag(word)
            fragment.requireView().findViewById<LinearLayout>(R.id.ll_btm_elem)
                .addView(imageView)
            // This is the same sentence audio path computed as audioName above.
            val audioFullPath = AppHelpers.buildHashedPath(
                "lsta-s-", fragment.sentence.sentenceId, ".mp3", DataPaths.dataDir
            )
            val audioAnimationFullPath = DataPaths.dataDir + "lsta-s-animation-" + fragment.sentenceModel.sentenceId + ".mp3"
            imageView.setOnTouchListener(
                WordDragListener4(
                    fragment,
                    word,
                    wordViewList, audioFullPath
                )
            )
            ++i
        }

        // The animations run only after all word and option views have been added.
        popInItem(sentenceFragment.requireView().findViewById(R.id.flex_body))

        hideOptions(fragment.requireView().findViewById(R.id.root_parent), fragment.imageViews)

        // Receives the audio length measured above, which is 0 when no player could be created.
        showOptionsStaggered(
            duration.toLong(), fragment.imageViews, fragment.disposableHolder, fragment.exoAudioPlayer
        )

        // Only runs when a player holder exists; the id is wrapped in the given prefix and suffix.
        var playerHolder = fragment.playerHolder
        if (playerHolder != null) {
            var preparing_animation =
                AppHelpers.newBuilderFromString("1:")
            AppHelpers.reportSentenceId(
                sentenceFragment.sentence,
                preparing_animation, ":6", playerHolder
            )
        }
    } // end accept
}
