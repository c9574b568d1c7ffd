/*
 * LiveData that raises pending on every value set and wraps each observer in ObserverWrapper with
 * this instance, which can read the public pending flag.
 */
package app.lifecycle

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T>() {

  @JvmField
  val pending = AtomicBoolean(false)

  override fun observe(owner: LifecycleOwner, observer: Observer<in T?>) {
    super.observe(owner, ObserverWrapper(this,
        observer))
  }

  override fun setValue(t: T?) {
    pending.set(true)
    super.setValue(t)
  }
}
