/*
 * Binds a loaded sentence-sound exercise to ResultFragment's view on the main thread. It derives
 * the sentence's audio, Lottie JSON and picture paths from the data directory, then shows the text
 * and picture. It loads the animation, or the picture when no JSON file exists, into lav_word but
 * keeps it invisible, and bounces the empty frame and the text in. It measures the audio's length
 * with a throwaway MediaPlayer and plays the sentence. It tags and wires the three sound buttons,
 * hides them and shows them staggered by that length, and reports the sentence id when a
 * playerHolder is attached.
 */
package app.lesson.ui

import android.graphics.BitmapFactory
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.audio.DataPaths
import app.audio.ItemBounceRunnable
import app.audio.hideOptions
import app.audio.showOptionsStaggered
import app.util.AppHelpers
import com.airbnb.lottie.LottieAnimationView
import com.ideerkids.R
import com.quavovia.kids.LingoSkillApplication
import com.quavovia.kids.`object`.LdSentenceModel010
import io.reactivex.functions.Consumer
import java.io.File
import java.io.FileInputStream

/**
 * Fills the sentence-sound screen once the model arrives: the sentence, its picture in the empty
 * frame (its animation waits hidden in lav_word), and the three sentence sounds, each tagged with
 * its sentence, that are tapped to hear and then dragged onto the picture.
 */
class SentenceOptionsBinder(private val fragment: ResultFragment) : Consumer<LdSentenceModel010> {
    override fun accept(model: LdSentenceModel010) {
        val root = fragment.requireView()
        val sentence = fragment.ldSentence
        val dataDir = DataPaths.dataDir
        val audioPath = AppHelpers.buildHashedPath("lsta-s-", sentence.sentenceId, ".mp3", dataDir)
        val jsonPath = AppHelpers.buildHashedPath("lsta-s-json-", sentence.sentenceId, ".json", dataDir)
        val picPath = AppHelpers.getSentenceMainPicPath(
            sentence, AppHelpers.newBuilderForSentence(sentence, "sentence", "lsta-s-p-"), '-', dataDir, audioPath, "path"
        )
        root.findViewById<TextView>(R.id.tv_word).text = sentence.sentence
        root.findViewById<ImageView>(R.id.iv_word_pic).setImageBitmap(BitmapFactory.decodeFile(picPath))
        val lavWord = root.findViewById<LottieAnimationView>(R.id.lav_word)
        if (File(jsonPath).exists()) {
            // The listener is set before the animation is loaded, so a failing load reaches
            // ImageLoadErrorConsumer2, which is given lav_word and the picture path.
            lavWord.setFailureListener(ImageLoadErrorConsumer2(lavWord, picPath))
            val stream = FileInputStream(File(jsonPath))
            val bytes = ByteArray(stream.available())
            AppHelpers.setAnimationFromBytes(bytes, AppHelpers.readCharset(stream, bytes, "UTF-8", "charset"), lavWord, null)
        } else {
            lavWord.setImageBitmap(BitmapFactory.decodeFile(picPath))
        }
        // INVISIBLE rather than GONE, so lav_word keeps its layout space while it waits.
        lavWord.visibility = View.INVISIBLE
        for (view in listOf<View>(root.findViewById(R.id.frame_empty), root.findViewById(R.id.tv_word))) {
            view.alpha = 0f
            view.scaleX = 0.5f
            view.scaleY = 0.5f
            view.post(ItemBounceRunnable(view))
        }
        // The sentence sound's length sets when the options come in.
        val mediaPlayer = AppHelpers.createMediaPlayer(LingoSkillApplication.instance, audioPath, LingoSkillApplication.instance)
        // The player only measures length: release runs in finally even if reading duration
        // throws, and a null player gives a duration of 0.
        val duration = mediaPlayer?.let { try { it.duration } finally { it.release() } } ?: 0
        fragment.player.playAudio(audioPath)
        val audioViews = arrayListOf<ImageView>(
            root.findViewById(R.id.iv_audio_1), root.findViewById(R.id.iv_audio_2), root.findViewById(R.id.iv_audio_3)
        )
        for ((index, audioView) in audioViews.withIndex()) {
            // optionSentences must hold at least three entries, or this index throws
            // IndexOutOfBoundsException.
            val option = fragment.optionSentences[index]
            audioView.tag = option
            audioView.setOnClickListener(SentenceClickListener(fragment, audioView, option, audioViews))
        }
        hideOptions(root.findViewById(R.id.root_parent), audioViews)
        showOptionsStaggered(duration.toLong(), audioViews, fragment.dispose, fragment.exoAudioPlayer)
        fragment.playerHolder?.let {
            AppHelpers.reportSentenceId(sentence, AppHelpers.newBuilderFromString("1:"), ":1", it)
        }
    }
}
