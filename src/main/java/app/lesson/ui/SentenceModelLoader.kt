/*
 * Fills the test screen once the sentence model has loaded. It stores the model on the fragment
 * and shows the sentence's Lottie animation from its JSON file, or the static picture when no JSON
 * is found. It then lays out the sentence as word items in flex_body. Blank slots become picture
 * placeholders collected in emptyViews. The option words are shuffled into ll_btm_elem, and each
 * gets a touch listener that shares that same emptyViews list. The sentence audio's length, read
 * from a short-lived media player, is passed to showOptionsStaggered. Because it inflates and
 * edits views, it has to run on the main thread.
 */
package app.lesson.ui

import android.graphics.BitmapFactory
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.audio.DataPaths
import app.audio.hideOptions
import app.audio.popInItem
import app.audio.showOptionsStaggered
import app.util.AppHelpers
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.google.android.flexbox.FlexboxLayout
import com.ideerkids.R
import com.quavovia.kids.LingoSkillApplication
import com.quavovia.kids.`object`.LdSentenceModel090
import io.reactivex.functions.Consumer
import java.io.File
import java.io.FileInputStream
import java.util.ArrayList
import java.util.Collections

class SentenceModelLoader(val fragment: TestFragment) : Consumer<Any> {
    override fun accept(obj: Any) {
        // Throws ClassCastException if the emitted item is not an LdSentenceModel090.
        val ldSentenceModel = obj as LdSentenceModel090
        fragment.sentenceModel = ldSentenceModel
        val currentFolder = DataPaths.currentFolder
        // The audio path is keyed by the fragment's sentence id, while the JSON path below uses
        // the model's sentence id. The two ids are not compared.
        val audioPath = AppHelpers.buildPath("lsta-s-", fragment.sentence.sentenceId, ".mp3", currentFolder)

        val jsonPath = AppHelpers.buildPath(
            "lsta-s-json-",
            ldSentenceModel.sentenceId,
            ".json",
            currentFolder
        )
        val ldSentence = fragment.sentence

        val picPath = AppHelpers.buildSentencePicPath(
            ldSentence, AppHelpers.newBuilderForSentence(ldSentence, "sentence", "lsta-s-p-"), '-',
            currentFolder, audioPath, "path"
        )
        val application = LingoSkillApplication.instance2
        val mediaPlayer = AppHelpers.createMediaPlayer(
            application,
            audioPath,
            application
        )

        // Duration starts at 0, so a null media player gives 0. If reading the duration throws,
        // the player is released before the exception is rethrown. Otherwise it is released once,
        // after the block.
        var audioDuration = 0
        if (mediaPlayer != null) {
            try {
                // Dividing by 1.0f and truncating leaves ordinary lengths unchanged, for example
                // 3450 stays 3450.
                audioDuration = (mediaPlayer.duration / 1.0f).toInt()
            } catch (throwable: Throwable) {
                mediaPlayer.release()
                throw throwable
            }
        }
        mediaPlayer?.release()
        val duration = audioDuration.toLong()
        val audioPlayer = fragment.player
        audioPlayer.assetFd = null
        audioPlayer.path = audioPath
        // The animation is used only when the JSON file is found. Otherwise lav_word shows the
        // picture decoded from picPath.
        if (AppHelpers.fileExists(audioPlayer, jsonPath)) {
            // The failure listener is attached before the animation data is set, so it is already
            // in place when loading runs.
            fragment.requireView().findViewById<LottieAnimationView>(R.id.lav_word)
                .setFailureListener(LottieFailureListener(fragment, picPath))
            val lottieAnimationView = fragment.requireView().findViewById<LottieAnimationView>(R.id.lav_word)
            val inputStream = FileInputStream(File(jsonPath))
            val bytes = ByteArray(inputStream.available())
            AppHelpers.setAnimationFromBytes(
                bytes,
                AppHelpers.readWithCharset(inputStream, bytes, "UTF-8", "forName(\"UTF-8\")"),
                lottieAnimationView,
                null
            )
        } else {
            fragment.requireView().findViewById<LottieAnimationView>(R.id.lav_word)
                .setImageBitmap(BitmapFactory.decodeFile(picPath))
        }
        fragment.requireView().findViewById<LottieAnimationView>(R.id.lav_word).visibility = View.INVISIBLE
        val emptyViews = ArrayList<View>()
        val paint = Paint()
        paint.textSize =
            AppHelpers.getDimensionFromResources(LingoSkillApplication.instance2, "LingoSkillApplication.applicationContext().resources", R.dimen.ld_test_word_size).toInt()
                .toFloat()
        // This width of one space, in pixels, becomes the gap between words. For example, 12.6 px
        // truncates to a 12 px left margin.
        val measureText = paint.measureText(" ")
        // sentenceWords is read with the same index i as stemWords, so every blank's index must
        // exist in sentenceWords.
        for ((i, value) in fragment.stemWords.withIndex()) {
            val inflate = LayoutInflater.from(fragment.requireContext()).inflate(
                R.layout.ld_tv_sentence_model_item_test_model,
                fragment.requireView().findViewById<ViewGroup>(R.id.flex_body),
                false
            )
            val textView: TextView = inflate.findViewById(R.id.tv_word)
            val frameLayout: FrameLayout = inflate.findViewById(R.id.frame_bg)
            val imageView: ImageView = inflate.findViewById(R.id.iv_word_pic)
            textView.text = value.word
            frameLayout.visibility = View.GONE
            // Word id 323 marks a blank slot that shows the sentence word's picture
            if (value.wordId == 323L) {
                val sentenceWord = fragment.sentenceWords[i]
                textView.text = sentenceWord.word
                Glide.with(fragment.requireContext()).load(
                    DataPaths.currentFolder + AppHelpers.newBuilderForWord(
                        sentenceWord,
                        "ldWord",
                        "lsta-w-p-"
                    ).append(sentenceWord.wordId).append('-').append(sentenceWord.mainPic).toString()
                ).into(imageView)
                frameLayout.visibility = View.VISIBLE
                imageView.visibility = View.VISIBLE
                val resources = AppHelpers.getResources(LingoSkillApplication.instance2, "LingoSkillApplication.applicationContext().resources")
                // Transparent text keeps the word's width in the slot while only its picture is
                // visible.
                textView.setTextColor(resources.getColor(R.color.transparent, null))
                // The tag lets drop handling match an option word to this blank by wordId.
                inflate.tag = sentenceWord
                emptyViews.add(inflate)
            } else {
                // Non-blank items drop their horizontal padding and give the picture zero width,
                // so each takes only its text's width.
                textView.setPadding(0, textView.paddingTop, 0, textView.paddingBottom)
                val layoutParams2 = imageView.layoutParams
                layoutParams2.width = 0
                imageView.layoutParams = layoutParams2
            }
            fragment.requireView().findViewById<FlexboxLayout>(R.id.flex_body).addView(inflate)
            // The first item and type-1 words that are not blanks get no gap. Every other item
            // gets the space width, so with a 12 px space the second word sits 12 px after the
            // first.
            if (i <= 0 || fragment.stemWords.size <= 0 || (value.wordType == 1L && value.wordId != 323L)) {
                // The cast holds because the item was inflated against flex_body, so its layout
                // params come from the FlexboxLayout.
                val layoutParams3 = inflate.layoutParams as FlexboxLayout.LayoutParams
                layoutParams3.leftMargin = 0
                inflate.layoutParams = layoutParams3
            } else {
                val layoutParams4 = inflate.layoutParams as FlexboxLayout.LayoutParams
                layoutParams4.leftMargin = measureText.toInt()
                inflate.layoutParams = layoutParams4
            }
        }
        // Shuffling reorders fragment.optionWords in place, so the on-screen order changes each
        // time this runs.
        Collections.shuffle(fragment.optionWords)
        for (optionWord in fragment.optionWords) {
            val inflate2 = LayoutInflater.from(fragment.requireContext()).inflate(
                R.layout.item_model_sentence_030_btm,
                fragment.requireView().findViewById<ViewGroup>(R.id.ll_btm_elem),
                false
            )
            // The option layout's root view must be a TextView for this cast to succeed.
            val textView2 = inflate2 as TextView
            // textViews is what hideOptions and showOptionsStaggered act on below. It is appended
            // to here and never cleared.
            fragment.textViews.add(textView2)
            textView2.tag = optionWord
            val tvElemView = textView2
            tvElemView.text = optionWord.word
            fragment.requireView().findViewById<LinearLayout>(R.id.ll_btm_elem).addView(tvElemView)
            val optionFolder = DataPaths.currentFolder
            // This is built the same way as audioPath above, from the fragment's sentence id.
            val sentenceAudioPath =
                AppHelpers.buildPath("lsta-s-", fragment.sentence.sentenceId, ".mp3", optionFolder)
            val animationPath = optionFolder + "lsta-s-animation-" + fragment.sentenceModel.sentenceId + ".mp3"
            // Every listener receives the same emptyViews list, so all options match against the
            // same blank views.
            tvElemView.setOnTouchListener(OptionWordTouchListener(fragment, optionWord, emptyViews, sentenceAudioPath))
        }
        popInItem(fragment.requireView().findViewById<View>(R.id.flex_body))
        hideOptions(fragment.requireView().findViewById<View>(R.id.root_parent), fragment.textViews)
        // duration is 0 when no media player was created.
        showOptionsStaggered(duration, fragment.textViews, fragment.dispose, fragment.player2)
        val pathPlayerHolder = fragment.playerHolder
        if (pathPlayerHolder != null) {
            val builder = AppHelpers.newStringBuilder("1:")
            AppHelpers.reportModelInfo(fragment.sentence, builder, ":4", pathPlayerHolder)
        }
    }
}
