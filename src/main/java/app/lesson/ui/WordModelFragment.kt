/*
 * Shows a single word screen driven by a host result callback. On view creation, it finishes the
 * activity unless the callback provides both an effect player and a main player, and it keeps the
 * effect player. It then loads the word whose id comes from the arguments on the io scheduler and
 * hands the result to a consumer on the main thread, bound to the fragment's disposables. The root
 * view starts transparent, and a posted runnable handles the fade-in.
 */
package app.lesson.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.audio.SoundPlayer
import app.info.AutoDisposeHelper
import app.lesson.base.BasePlayerFragment
import com.ideerkids.R
import com.quavovia.kids.`object`.LdWord
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class WordModelFragment : BasePlayerFragment() {
    @JvmField
    var ldWord: LdWord? = null
    @JvmField
    var currentIndex = defaultIndex
    lateinit var player: SoundPlayer
    companion object {
        const val defaultIndex = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState:
        Bundle?
    ): View {
        return inflater.inflate(R.layout.ld_fragment_model_word_000, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val resultInterfaceNotNullValue = ldTestResultInterface
        // A missing player ends the whole activity, not just this fragment.
        if (resultInterfaceNotNullValue == null || ldTestResultInterface!!.getEffectPlayer() == null) {
            requireActivity().finish()
            return
        }
        if (ldTestResultInterface?.getMainPlayer() == null) {
            requireActivity().finish()
            return
        }

        player = ldTestResultInterface!!.getEffectPlayer()!!
        val arguments = arguments
        // getLong yields 0 for a missing key, so only absent arguments stop here, and the root
        // view then keeps its inflated alpha.
        val wordId = arguments?.getLong("extra_long")
        if (null == wordId){
            return
        }

        // The word is read off the main thread, and its consumer runs on the main thread so it can
        // touch views.
        val disposable = Observable.fromCallable(WordRecordCallable(this, wordId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(WordLoadConsumer(this))
        AutoDisposeHelper.bind(disposable, disposables)

        requireView().findViewById<ConstraintLayout>(R.id.root_parent).alpha = 0F
        requireView().findViewById<ConstraintLayout>(R.id.root_parent).post(RootParentFadeRunnable(this))
    }
}
