/*
 * Starts loading as soon as it is constructed. loadProfile runs InitDefaultProfileTask with this
 * view model on the IO scheduler and delivers its result on the main thread to a consumer. It
 * registers the subscription in dataLoader so that onCleared can dispose of it.
 */
package app.lesson.download

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.audio.DisposableHolder
import app.info.addTo
import com.quavovia.kids.`object`.LdProfile
import com.quavovia.kids.`object`.LdProgress
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers

class ProfileViewModel : ViewModel() {

    val profile = MutableLiveData<LdProfile>()
    val progress = MutableLiveData<LdProgress>()
    val dataLoader: DisposableHolder = DisposableHolder()

    init {
        // Runs during construction, so the load begins before any observer can attach.
        loadProfile()
    }

    override fun onCleared() {
        dataLoader.dispose()
    }

    fun loadProfile() {
        Observable
                .fromCallable(InitDefaultProfileTask(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(NoopResultConsumer2(), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
                .addTo(dataLoader)
    }
}
