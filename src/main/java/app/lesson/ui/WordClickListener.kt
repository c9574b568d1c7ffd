/*
 * Handles a tap on a word option. If the tapped view's tag matches the fragment's word, the match
 * sound is set and the other options slide out of view. The tapped option then glides onto
 * lav_word and fades out while lav_word fades in with the word's image, and WordAnimationStarter
 * runs one second later. Otherwise the option's audio plays, the mismatch sound is set, and the
 * option shakes.
 */
package app.lesson.ui

import android.animation.ObjectAnimator
import android.graphics.BitmapFactory
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.audio.slideTitleAndLavUp
import app.info.addTo
import com.airbnb.lottie.LottieAnimationView
import com.ideerkids.R
import com.quavovia.kids.`object`.LdWord
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.concurrent.TimeUnit

internal class WordClickListener(private val fragment: WordOptionsFragment, private val lavOptions: ArrayList<LottieAnimationView>, private val imageFile: String, private val optionAudioPath: String) : View.OnClickListener {

    override fun onClick(view: View) {
        view.tag.let {
            if (it is LdWord && it.wordId == fragment.ldWordModel.wordId) {
                fragment.exoAudioPlayer.setRawResource(R.raw.match)
                lavOptions.forEach { lavOption ->
                    if (lavOption != view) {
                        val rootConstraint =
                            fragment.requireView().findViewById<ConstraintLayout>(R.id.root_parent)
                        // Moving by the parent height minus the option's y puts its top at the
                        // parent's bottom edge. For example, height 1200 and y 800 move the option
                        // down 400 px.
                        lavOption.animate().translationYBy(rootConstraint.height - lavOption.y)
                            .setDuration(200).start()
                    }
                }

                val lavWord = fragment.requireView().findViewById<LottieAnimationView>(R.id.lav_word)
                // lav_word is made visible at zero alpha so that the fade-in, delayed by 300 ms,
                // reveals the image gradually.
                lavWord.alpha = 0f
                lavWord.visibility = View.VISIBLE
                lavWord.setImageBitmap(BitmapFactory.decodeFile(imageFile))
                // This centres the option over lav_word. For example, lav_word x 200 and width 300
                // with an option width of 100 gives x 300.
                view.animate().x(lavWord.x + (lavWord.width - view.width) / 2)
                    .y(lavWord.y + (lavWord.height - view.height) / 2)
                    .setDuration(200)
                    .start()
                // The 300 ms delay lets the 200 ms move finish first. The option then fades out at
                // the same time as lav_word fades in.
                view.animate().alpha(0f)
                    .setStartDelay(300)
                    .setDuration(200)
                    .start()
                lavWord.animate().alpha(1f).setDuration(200)
                    .setStartDelay(300)
                    .start()

                fragment.requireView().findViewById<View>(R.id.root_parent).slideTitleAndLavUp(
                    fragment.requireView().findViewById<View>(R.id.flex_body),
                    fragment.requireView().findViewById<View>(R.id.lav_word)
                )

                // After one second, WordAnimationStarter runs on the main thread with the image
                // file. The subscription is tracked in fragment.dispose.
                val disposable =
                    Observable.timer(1000, TimeUnit.MILLISECONDS, Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(WordAnimationStarter(fragment, imageFile))
                disposable.addTo(fragment.dispose)
            } else {
                // A wrong tap plays that option's own audio, so the learner hears the word they
                // chose.
                fragment.player.audioSource = null
                fragment.player.audioPath = optionAudioPath
                fragment.player.play()
                fragment.exoAudioPlayer.setRawResource(R.raw.dismatch)
                // Shake the wrong option sideways
                ObjectAnimator.ofFloat(view, View.TRANSLATION_X, -10f, 0f, 10f, 0f).apply {
                    duration = 150
                    startDelay = 200
                    repeatCount = 1
                }.start()
            }
        }
    }
}
