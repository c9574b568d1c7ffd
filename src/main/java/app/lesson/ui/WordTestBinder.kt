package app.lesson.ui

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.audio.DataPaths
import app.audio.hideOptions
import app.audio.popInItem
import app.audio.showOptionsStaggered
import app.util.AppHelpers
import com.google.android.flexbox.FlexboxLayout
import com.ideerkids.R
import com.quavovia.kids.`object`.LdWordModel010
import io.reactivex.functions.Consumer

/**
 * Fills the listen test (word_010): the word's portions in flex_body, and one sound button per
 * option word; a tap on a button plays its word and lets it be dragged onto the empty picture, a tap
 * on the word plays it.
 */
class WordTestBinder(val fragment: WordModelFragment2) : Consumer<Any> {

    override fun accept(value: Any) {
        fragment.wordModel = value as LdWordModel010
        val root = fragment.requireView()
        val flexBody = root.findViewById<FlexboxLayout>(R.id.flex_body)
        fragment.wordPortions.forEachIndexed { index, portion ->
            val view = LayoutInflater.from(fragment.requireContext())
                .inflate(R.layout.ld_tv_item_test_model, flexBody, false)
            view.tag = portion
            val tvWord = view.findViewById<TextView>(R.id.tv_word)
            // only the outer portions keep their outer padding
            val paddingLeft = if (index == 0) tvWord.paddingLeft else 0
            val paddingRight = if (index == fragment.wordPortions.size - 1) tvWord.paddingRight else 0
            AppHelpers.setPaddedPortionText(tvWord, paddingLeft, tvWord.paddingTop, paddingRight, portion)
            view.findViewById<FrameLayout>(R.id.frame_bg).visibility = View.GONE
            flexBody.addView(view)
        }

        val audioViews = arrayListOf<ImageView>(
            root.findViewById(R.id.iv_audio_1),
            root.findViewById(R.id.iv_audio_2),
            root.findViewById(R.id.iv_audio_3)
        )
        fragment.optionWords.shuffle()
        audioViews.forEachIndexed { index, imageView ->
            val word = fragment.optionWords[index]
            imageView.tag = word
            val audioPath = AppHelpers.buildPath("lsta-w-", word.wordId, ".mp3", DataPaths.dataDir)
            imageView.setOnClickListener(WordOptionClickListener(fragment, imageView, audioPath, word, audioViews))
        }

        // A tap on the word plays it.
        flexBody.setOnClickListener(
            PlayAudioClickListener(fragment, AppHelpers.buildPath("lsta-w-", fragment.ldWord.wordId, ".mp3", DataPaths.dataDir))
        )
        popInItem(flexBody)
        hideOptions(root.findViewById(R.id.root_parent), audioViews)
        showOptionsStaggered(300L, audioViews, fragment.audioController, fragment.secondaryPlayer)
        fragment.playerHolder?.setSource("0:" + fragment.ldWord.wordId + ":1")
    }
}
