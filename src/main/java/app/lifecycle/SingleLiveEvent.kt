package app.lifecycle

import d.q.m_2
import d.q.t
import d.q.u
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : t<T>() {

  val pending = AtomicBoolean(false)

  override fun e(owner: m_2, observer: u<in T?>) {
    super.e(owner, ObserverWrapper(this,
        observer))
  }

  override fun k(t: T?) {
    pending.set(true)
    super.k(t)
  }
}
