/*
 * Binds a loaded model 090 to CorrectTestFragment's view on the main thread. It stores the model
 * and derives the sentence's audio, Lottie JSON and picture paths. It measures the audio's length
 * with a throwaway MediaPlayer, prepares the fragment's player, and loads the animation or the
 * picture into lav_word, which stays invisible. It then builds one flex_body item per stem word;
 * items with word id 323 become blanks that show the matching sentence word's picture and are
 * collected in emptyViews. The option words are shuffled into sound buttons whose clicks get
 * emptyViews, and the buttons are hidden, then shown staggered by the audio's length.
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
import com.quavovia.kids.`object`.LdWord
import io.reactivex.functions.Consumer
import java.io.File
import java.io.FileInputStream
import java.util.Collections

/**
 * Fills the word-sound sentence once the model arrives: the sentence's animation or picture
 * (hidden until the end), the sentence with each blank (word id 323) showing its word's picture,
 * and the shuffled word sounds, each tapped to hear it and then dragged onto its blank.
 */
class WordSoundsBinder(private val fragment: CorrectTestFragment) : Consumer<LdSentenceModel090> {
    override fun accept(model: LdSentenceModel090) {
        fragment.ldSentenceModel = model
        val root = fragment.requireView()
        val sentence = fragment.ldSentence!!
        val dataDir = DataPaths.dataDir
        val audioPath = AppHelpers.buildHashedPath("lsta-s-", sentence.sentenceId, ".mp3", dataDir)
        val jsonPath = AppHelpers.buildHashedPath("lsta-s-json-", sentence.sentenceId, ".json", dataDir)
        val picPath = AppHelpers.getSentenceMainPicPath(
            sentence, AppHelpers.newBuilderForSentence(sentence, "sentence", "lsta-s-p-"), '-', dataDir, audioPath, "path"
        )
        val mediaPlayer = AppHelpers.createMediaPlayer(LingoSkillApplication.instance, audioPath, LingoSkillApplication.instance)
        // release runs in finally even if reading duration throws, and a null player gives a
        // duration of 0.
        val duration = mediaPlayer?.let { try { it.duration } finally { it.release() } } ?: 0
        fragment.player.prepare(audioPath)
        val lavWord = root.findViewById<LottieAnimationView>(R.id.lav_word)
        if (AppHelpers.fileExists(fragment.player, jsonPath)) {
            lavWord.setFailureListener(ImageLoadErrorConsumer2(lavWord, picPath))
            val stream = FileInputStream(File(jsonPath))
            val bytes = ByteArray(stream.available())
            AppHelpers.setAnimationFromBytes(bytes, AppHelpers.readCharset(stream, bytes, "UTF-8", "charset"), lavWord, null)
        } else {
            lavWord.setImageBitmap(BitmapFactory.decodeFile(picPath))
        }
        lavWord.visibility = View.INVISIBLE
        // One space at the test word size is the gap between words.
        val paint = Paint()
        paint.textSize = AppHelpers.getDimensionFromResources(LingoSkillApplication.instance, "resources", R.dimen.ld_test_word_size)
        val space = paint.measureText(" ").toInt()
        val flexBody = root.findViewById<FlexboxLayout>(R.id.flex_body)
        val emptyViews = ArrayList<View>()
        for ((i, word) in fragment.stemWords.withIndex()) {
            val item = LayoutInflater.from(fragment.requireContext())
                .inflate(R.layout.ld_tv_sentence_model_item_test_model, flexBody, false)
            val textView = item.findViewById<TextView>(R.id.tv_word)
            val imageView = item.findViewById<ImageView>(R.id.iv_word_pic)
            item.findViewById<FrameLayout>(R.id.frame_bg).visibility = View.GONE
            textView.text = word.word
            // Word id 323 marks a blank: the sentence word at the same index fills it. So
            // stemWords and sentenceWords must line up index by index, and sentenceWords must be
            // at least as long up to each blank.
            if (word.wordId == 323L) {
                val sentenceWord = fragment.sentenceWords[i]
                textView.text = sentenceWord.word
                Glide.with(fragment.requireContext()).load(AppHelpers.getMainPicPath(sentenceWord, StringBuilder("lsta-w-p-"), '-', dataDir))
                    .into(imageView)
                item.findViewById<FrameLayout>(R.id.frame_bg).visibility = View.VISIBLE
                imageView.visibility = View.VISIBLE
                // The word stays laid out but transparent, so the blank takes the word's width
                // while only its picture shows.
                textView.setTextColor(root.resources.getColor(R.color.transparent, null))
                // The tag holds the word this blank expects, and options are matched to the blank
                // by that word's id.
                item.tag = sentenceWord
                emptyViews.add(item)
            } else {
                textView.setPadding(0, textView.paddingTop, 0, textView.paddingBottom)
                // Non-blank items drop their horizontal text padding and collapse their picture to
                // zero width, so only the text takes space.
                imageView.layoutParams = imageView.layoutParams.apply { width = 0 }
            }
            flexBody.addView(item)
            val params = item.layoutParams as FlexboxLayout.LayoutParams
            // The first item gets no margin. A later item gets one space unless its word type is 1
            // and it is not a blank; for example, an item at index 3 with type 1 and id 50 sits
            // flush against the previous item.
            params.leftMargin = if (i > 0 && (word.wordType != 1L || word.wordId == 323L)) space else 0
            item.layoutParams = params
        }
        // The shuffle is in place, so optionWords keeps this random order for any later reader,
        // and the buttons below follow it.
        Collections.shuffle(fragment.optionWords)
        val options = root.findViewById<LinearLayout>(R.id.ll_btm_elem)
        for (word: LdWord in fragment.optionWords) {
            val soundView = LayoutInflater.from(fragment.requireContext())
                .inflate(R.layout.item_model_sentence_050_btm, options as ViewGroup, false) as ImageView
            soundView.tag = word
            fragment.optionViews.add(soundView)
            options.addView(soundView)
            soundView.setOnClickListener(OptionWordClickListener(fragment, soundView, word, emptyViews))
        }
        popInItem(flexBody)
        hideOptions(root.findViewById(R.id.root_parent), fragment.optionViews)
        showOptionsStaggered(duration.toLong(), fragment.optionViews, fragment.dispose, fragment.exoAudioPlayer)
        fragment.playerHolder?.let {
            AppHelpers.reportSentenceId(sentence, AppHelpers.newBuilderFromString("1:"), ":5", it)
        }
    }
}
