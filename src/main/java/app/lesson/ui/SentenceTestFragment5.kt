/*
 * Shows a sentence test: it inflates the layout, takes the effect and main players from
 * playerHolder and loads the sentence for the id passed in arguments. The load runs
 * Sentence100LoadTask on an IO thread and hands its result to SentenceLoadConsumer2 on the main
 * thread. Meanwhile the root layout starts fully transparent and FadeInRootRunnable is posted to
 * bring it in. Both players must be present before any other step runs; otherwise the activity is
 * finished.
 */
package app.lesson.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.audio.SoundPlayer
import app.lesson.base.BasePlayerFragment
import com.ideerkids.R
import com.quavovia.kids.`object`.LdSentence
import com.quavovia.kids.`object`.LdSentenceModel100
import com.quavovia.kids.`object`.LdWord
import app.info.AutoDisposeHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.observable.ObservableFromCallable
import io.reactivex.schedulers.Schedulers

class SentenceTestFragment5 : BasePlayerFragment() {
	lateinit var player: SoundPlayer
	lateinit var recordPlayer: SoundPlayer
	lateinit var ldSentenceModel: LdSentenceModel100
	lateinit var ldSentence: LdSentence
	private var offsetX = 0f
	private var offsetY = 0f
	private var scale = 0f
	private var density = 0f

	val stemWords = ArrayList<LdWord>()
	val optionWords = ArrayList<LdWord>()
	val sentenceWords = ArrayList<LdWord>()
	@JvmField
	val optionViews = ArrayList<TextView>()

	// The second player under the name the listeners use.
	lateinit var exoAudioPlayer: SoundPlayer

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		return inflater.inflate(R.layout.ld_fragment_model_sentence_030, container, false)
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		val holder = playerHolder
		// Returning here leaves player, recordPlayer and exoAudioPlayer unassigned, so nothing may
		// read them after the activity is finished.
		if (holder?.effectPlayer == null) {
			requireActivity().finish()
			return
		}
		if (holder?.mainPlayer == null) {
			requireActivity().finish()
			return
		}
		player = holder?.effectPlayer!!
		recordPlayer = holder?.mainPlayer!!
		exoAudioPlayer = recordPlayer
		// Only a null arguments bundle stops here; with a bundle that lacks the key, getLong gives
		// 0 and the load runs for id 0.
		val id = arguments?.getLong("extra_long") ?: return
		// An error in the load has no handler of its own and goes to RxJava's global error
		// handling.
		val sub = ObservableFromCallable(Sentence100LoadTask(this, id))
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(SentenceLoadConsumer2(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
		AutoDisposeHelper.addTo(sub, disposables)
		this.view?.findViewById<ConstraintLayout>(R.id.root_parent)!!.alpha = 0.0f
		this.view?.findViewById<ConstraintLayout>(R.id.root_parent)!!.post(FadeInRootRunnable(this))
	}

	companion object {
		const val INITIAL_INDEX = 0
	}
}
