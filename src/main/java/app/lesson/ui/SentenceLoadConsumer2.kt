/*
 * Builds a sentence test screen once its sentence model has loaded. It stores the model on the
 * fragment, derives audio, animation and picture paths under the data directory, and reads the
 * audio's duration. It loads either a Lottie animation or a static picture into the word view,
 * which is left invisible. It then inflates one view per stem word into the flexbox body; entries
 * with word id 323 become picture slots, and those slots are collected for the drag listeners.
 * Shuffled option words go below, are hidden, then revealed in a stagger timed by the audio
 * duration, and finally the sentence id is reported to the result callback.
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
import app.audio.ItemBounceRunnable
import app.audio.hideOptions
import app.audio.showOptionsStaggered
import app.util.AppHelpers
import com.bumptech.glide.Glide
import com.airbnb.lottie.LottieAnimationView
import com.google.android.flexbox.FlexboxLayout
import com.ideerkids.R
import com.quavovia.kids.LingoSkillApplication
import com.quavovia.kids.`object`.LdSentenceModel100
import com.quavovia.kids.`object`.LdWord
import io.reactivex.functions.Consumer
import java.io.File
import java.io.FileInputStream
import java.util.Collections

class SentenceLoadConsumer2(val sentenceFragment: SentenceTestFragment5) : Consumer<LdSentenceModel100> {
    override fun accept(ldSentenceModel100: LdSentenceModel100) {
        var currentWordPosition = 0
        // Stored first because the JSON path below reads the model back from the fragment.
        sentenceFragment.ldSentenceModel = ldSentenceModel100
        val dataDir = DataPaths.dataDir
        val sentenceReference = sentenceFragment.ldSentence
        val fileName = AppHelpers.buildHashedPath("lsta-s-", sentenceReference.sentenceId, ".mp3", dataDir)
        
        val simpleModel = sentenceFragment.ldSentenceModel
        val fileName2 = AppHelpers.buildHashedPath("lsta-s-json-", simpleModel.sentenceId, ".json", dataDir)
        val sentence = sentenceFragment.ldSentence

        val lastPathSegment = AppHelpers.sentenceMainPicPath(sentence, AppHelpers.newBuilderForSentence(sentence,
                "sentence", "lsta-s-p-"), '-', dataDir, fileName, "path")
        
        // The media player is used only to read the audio duration. It is released in finally even
        // if reading fails, and a null player gives a duration of 0.
        val mediaPlayer = AppHelpers.createMediaPlayer(LingoSkillApplication.instance, fileName,
                LingoSkillApplication.instance)
        val duration = mediaPlayer?.run { 
            try {
                (this.duration / 1.0f).toInt()
            } finally {
                release()
            }
        } ?: 0
        
        // Points the fragment's player at the sentence audio file and clears its asset descriptor.
        sentenceFragment.player.lastAssetFileDescriptor = null
        sentenceFragment.player.path = fileName
        val lottieView = sentenceFragment.requireView().findViewById<LottieAnimationView>(R.id.lav_word)
        // If the JSON animation file exists, it is loaded and the failure listener gets the
        // picture path; otherwise the picture file is decoded straight into the view.
        if (AppHelpers.fileExists(sentenceFragment.player, fileName2)) {
            lottieView.setFailureListener(WordImageErrorConsumer(sentenceFragment, lastPathSegment))
            val stream = FileInputStream(File(fileName2))
            val bytes = ByteArray(stream.available())
            AppHelpers.setAnimationFromBytes(bytes,
                    AppHelpers.readStream(stream, bytes, "UTF-8", "forName(\"UTF-8\")"), lottieView, null)
        } else {
            lottieView.setImageBitmap(BitmapFactory.decodeFile(lastPathSegment))
        }
        // Left invisible whichever branch ran.
        lottieView.visibility = View.INVISIBLE

        
        val arrayOfInt = arrayOf(R.id.flex_body)
        // currentWordPosition is still 0 here, so this looks up R.id.flex_body.
        val flexboxLayout = sentenceFragment.requireView().findViewById<FlexboxLayout>(arrayOfInt[currentWordPosition])
        // Starts transparent at half size before the bounce runnable posted next runs.
        flexboxLayout.run {
            alpha = 0.0f
            scaleX = 0.5f
            scaleY = 0.5f
        }
        flexboxLayout.post(ItemBounceRunnable(flexboxLayout))
        val wordViewList: ArrayList<View> = ArrayList()
        val backgroundPaint = Paint()
        backgroundPaint.textSize = AppHelpers.getDimensionFromResources(LingoSkillApplication.instance,
                "LingoSkillApplication.applicationContext().resources", R.dimen.ld_test_word_size).toInt().toFloat()
        // The width of one space at the word text size, used below as the left gap between words.
        val blankSpaceWidth = backgroundPaint.measureText(" ")
        for (stemWord in sentenceFragment.stemWords) {
            val indexCounter = currentWordPosition + 1
            val word = stemWord
            val view = LayoutInflater.from(sentenceFragment.requireContext())
                    .inflate(
                            R.layout.ld_tv_sentence_model_item_test_model,
                            sentenceFragment.requireView().findViewById<ViewGroup>(R.id.flex_body),
                            false)
            val textView = view.findViewById<TextView>(R.id.tv_word)
            val frameLayout = view.findViewById<FrameLayout>(R.id.frame_bg)
            val imageView = view.findViewById<ImageView>(R.id.iv_word_pic)
            textView.text = word.word
            frameLayout.visibility = View.GONE

            // Word id 323 marks a blank. The word at the same index in sentenceWords supplies the
            // text and picture, so sentenceWords must be at least as long as stemWords. The text
            // is made transparent so only the picture shows, and the view is tagged with that word
            // and collected into wordViewList.
            if (word.wordId == 323L) {
                val word2 = sentenceFragment.sentenceWords[currentWordPosition] as LdWord
                textView.text = word2.word
                Glide.with(sentenceFragment.requireContext()).load(dataDir + AppHelpers
                        .newBuilderForWord(word2, "ldWord", "lsta-w-p-")
                        .append(word2.wordId).append('-')
                        .append(word2.mainPic).toString()).into(imageView)
                frameLayout.visibility = View.VISIBLE
                imageView.visibility = View.VISIBLE
                textView.setTextColor(AppHelpers.getAppResources(LingoSkillApplication.instance,
                        "LingoSkillApplication.applicationContext().resources").getColor(R.color.transparent, null))
                view.tag = word2
                wordViewList.add(view)
            } else {
                // Other words drop their side padding, and their picture is collapsed to zero
                // width so only the text takes space.
                textView.setPadding(0, textView.paddingTop, 0, textView.paddingBottom)
                val layoutParams = imageView.layoutParams
                layoutParams.width = 0
                imageView.layoutParams = layoutParams
            }

            sentenceFragment.requireView().findViewById<FlexboxLayout>(R.id.flex_body).addView(view)
            // After the first word, each word gets a one-space left margin unless it has wordType
            // 1 and is not a blank; the first word always gets 0. For example, stems [A, B(type
            // 1), C] get margins 0, 0 and one space.
            if (currentWordPosition > 0 && sentenceFragment.stemWords.size > 0 && (word.wordType != 1L || word.wordId == 323L)) {
                val layoutParams = view.layoutParams as FlexboxLayout.LayoutParams
                layoutParams.leftMargin = blankSpaceWidth.toInt()
                view.layoutParams = layoutParams
            } else {
                val layoutParams = view.layoutParams as FlexboxLayout.LayoutParams
                layoutParams.leftMargin = 0
                view.layoutParams = layoutParams
            }
            currentWordPosition = indexCounter
        }

        // Shuffled in place on the fragment, so the option views below are added in random order.
        Collections.shuffle(sentenceFragment.optionWords)

        for (option in sentenceFragment.optionWords) {
            val optionView = LayoutInflater.from(sentenceFragment.requireContext())
                    .inflate(
                            R.layout.item_model_sentence_030_btm,
                            sentenceFragment.requireView().findViewById<ViewGroup>(R.id.ll_btm_elem),
                            false) as TextView
            sentenceFragment.optionViews.add(optionView)
            optionView.run {
                tag = option
                text = option.word
            }
            sentenceFragment.requireView().findViewById<LinearLayout>(R.id.ll_btm_elem).addView(optionView)
            val soundPath = AppHelpers.buildHashedPath("lsta-s-", sentenceFragment.ldSentence.sentenceId, ".mp3", dataDir)
            val animationPath = dataDir + "lsta-s-animation-" + sentenceFragment.ldSentenceModel.sentenceId + ".mp3"
            // Each option's touch listener gets the word it carries, the blank views collected
            // above and the sentence audio path.
            optionView.setOnTouchListener(WordDragListener3(sentenceFragment, option, wordViewList, soundPath))
        }
        val rootParent = sentenceFragment.requireView().findViewById<View>(R.id.root_parent)
        // The options are hidden first so the staggered reveal below can show them, with timing
        // based on the audio duration, the fragment's disposables and its audio player.
        hideOptions(rootParent, sentenceFragment.optionViews)
        val options = sentenceFragment.optionViews
        val disposableHolder = sentenceFragment.disposables
        showOptionsStaggered(
            duration.toLong(),
            options,
            disposableHolder,
            sentenceFragment.exoAudioPlayer)
        val resultInterfaceNotNull = sentenceFragment.ldTestResultInterface
        // Runs only when a result callback is set; a builder seeded with "1:" is passed to it
        // along with the sentence and ":3".
        if (null != resultInterfaceNotNull) {
            val builder = AppHelpers.newBuilderFromString("1:")
            AppHelpers.reportSentenceId(sentenceFragment.ldSentence, builder, ":3", resultInterfaceNotNull)
        }
    }
}
