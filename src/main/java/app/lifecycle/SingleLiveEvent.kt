package app.lifecycle

import androidx.lifecycle.LifecycleOwner as m_2
import androidx.lifecycle.MutableLiveData as t
import androidx.lifecycle.Observer as u
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : t<T>() {

  @JvmField
  val pending = AtomicBoolean(false)

  override fun observe(owner: m_2, observer: u<in T?>) {
    super.observe(owner, ObserverWrapper(this,
        observer))
  }

  override fun setValue(t: T?) {
    pending.set(true)
    super.setValue(t)
  }
}
