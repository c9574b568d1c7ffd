/*
 * Builds a word screen from the fragment's wordPortions. It lays the portions out in order as
 * items in flex_body, shuffles the list in place and adds an option view for each to flex_option.
 * It then loads the word picture into lav_word, starts the entry animations, and after 700 ms
 * hands the fragment to ShowWordLayoutConsumer. It ends by giving the player holder a source
 * string built from the word id.
 */
package app.lesson.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.audio.DataPaths
import app.audio.ItemBounceRunnable
import app.audio.OptionSlideRunnable
import app.info.AutoDisposeHelper
import com.airbnb.lottie.LottieAnimationView
import com.google.android.flexbox.FlexboxLayout
import com.ideerkids.R
import com.quavovia.kids.`object`.LdWordModel010
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.Collections
import java.util.concurrent.TimeUnit

class WordTestSetupConsumer(private val fragment: ListenFragment) :
    Consumer<LdWordModel010> {
    override fun accept(result: LdWordModel010) {
        val host = fragment
        for ((i, value) in host.wordPortions.withIndex()) {
            val inflater = LayoutInflater.from(host.requireContext())
            val parent = host.view?.findViewById<ViewGroup>(R.id.flex_body)
            val view = inflater.inflate(R.layout.ld_tv_item_test_model, parent, false)
            view.tag = value
            val textView = view.findViewById<TextView>(R.id.tv_word)
            val view2 = view.findViewById<FrameLayout>(R.id.frame_bg)
            // Only the first item keeps its left padding and only the last keeps its right, so the
            // items sit flush. Of 3 portions, item 0 keeps the left, item 2 the right and item 1
            // neither; a single portion keeps both.
            val paddingLeft = if (i == 0) textView.paddingLeft else 0
            val paddingRight =
                if (i == host.wordPortions.size - 1) textView.paddingRight else 0
            textView.setPadding(
                paddingLeft,
                textView.paddingTop,
                paddingRight,
                textView.paddingBottom
            )
            textView.text = value.portion
            view2.visibility = View.GONE
            host.view?.findViewById<FlexboxLayout>(R.id.flex_body)!!.addView(view)
            host.optionViews.add(view)
        }
        // Shuffling after the body is built keeps the body in the original order while the options
        // come out mixed. The fragment's own list stays shuffled afterwards.
        Collections.shuffle(host.wordPortions)
        for (value in host.wordPortions) {
            val inflater2 = LayoutInflater.from(host.requireContext())
            val parent2 = host.view?.findViewById<ViewGroup>(R.id.flex_option)
            val view = inflater2.inflate(R.layout.ld_item_text_option, parent2, false) as
                    TextView
            view.text = value.portion
            // Each option is tagged with the same portion object as the matching body item.
            view.tag = value
            host.view?.findViewById<FlexboxLayout>(R.id.flex_option)!!
                .addView(view)
            host.optionTextViews.add(view)
        }
        val imagePath = DataPaths.dataDir +
                ("lsta-w-p-" + host.ldWord.wordId + '-' + host.ldWord.mainPic)
        val lottieAnimationView = host.view?.findViewById<LottieAnimationView>(
            R.id.lav_word
        )!!
        // decodeFile gives null for a missing or unreadable file, and the view then gets no
        // bitmap.
        val bitmap: Bitmap? = BitmapFactory.decodeFile(imagePath)
        lottieAnimationView.setImageBitmap(bitmap)
        arrayOf<View?>(
            host.view?.findViewById(R.id.lav_word),
            host.view?.findViewById(R.id.flex_body)
        ).forEach { view ->
            view!!.alpha = 0f
            view.scaleX = 0.5f
            view.scaleY = 0.5f
            view.post(ItemBounceRunnable(view))
        }
        val rootParent = host.view?.findViewById<View>(R.id.root_parent)!!
        for (view in host.optionTextViews) {
            view.visibility = View.INVISIBLE
            // Options stay invisible until their posted OptionSlideRunnable runs with the root
            // view.
            view.post(OptionSlideRunnable(view, rootParent))
        }
        val disposable = Observable.timer(
            700L, TimeUnit.MILLISECONDS, Schedulers.io()
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribe(ShowWordLayoutConsumer(host))
        AutoDisposeHelper.add(disposable, host.dispose)
        // The source is "0:" + wordId + ":8", so wordId 12 gives "0:12:8".
        val sb = StringBuilder()
        sb.append("0:")
        sb.append(host.ldWord.wordId)
        sb.append(":")
        sb.append('8')
        host.playerHolder?.setSource(sb.toString())
    }
}
