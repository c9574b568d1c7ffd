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

class SentenceTestFragment5 : BasePlayerFragment() {
	lateinit var player: SoundPlayer
	lateinit var recordPlayer: SoundPlayer
	private var ldSentenceModel: LdSentenceModel100? = null
	private var ldSentence: LdSentence? = null
	private var offsetX = 0f
	private var offsetY = 0f
	private var scale = 0f
	private var density = 0f

	private val stemWords = ArrayList<LdWord>()
	private val optionWords = ArrayList<LdWord>()
	private val sentenceWords = ArrayList<LdWord>()
	private val optionViews = ArrayList<TextView>()

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		return inflater.inflate(R.layout.ld_fragment_model_sentence_030, container, false)
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		val holder = playerHolder
		// Both players are needed, so the activity is closed if either is missing.
		if (holder?.effectPlayer == null) {
			requireActivity().finish()
			return
		}
		if (holder?.mainPlayer == null) {
			requireActivity().finish()
			return
		}
		// Both checks above passed, so these !! cannot throw.
		player = holder?.effectPlayer!!
		recordPlayer = holder?.mainPlayer!!
		// With no id nothing loads, and the root below is neither hidden nor faded in.
		val id = arguments?.getLong("extra_long") ?: return
		val sub = f.c.p.e.c.g_2(Sentence100LoadTask(this, id))
			.o(f.c.s.a.b_4)
			.k(f.c.m.a.a.a())
			.m(SentenceLoadConsumer2(this), f.c.p.b.a.e, f.c.p.b.a.c, f.c.p.b.a.d)
		AutoDisposeHelper.addTo(sub, disposables)
		// Hidden before posting, so the root stays invisible until the posted runnable runs after
		// the current layout pass.
		this.view?.findViewById<ConstraintLayout>(R.id.root_parent)!!.alpha = 0.0f
		this.view?.findViewById<ConstraintLayout>(R.id.root_parent)!!.post(FadeInRootRunnable(this))
	}

	companion object {
		const val INITIAL_INDEX = 0
	}
}
