/*
 * LiveData observer that passes a value to the wrapped observer only if it can flip the owning
 * SingleLiveEvent's pending flag from true to false in one compareAndSet. A value pending once
 * therefore reaches at most one wrapper, one time, and values that arrive while the flag is false
 * are dropped.
 */
package app.lifecycle;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class ObserverWrapper implements Observer {
    public final SingleLiveEvent owner;
    public final Observer observer;

    @Override
    public final void onChanged(Object value) {
                SingleLiveEvent owner = this.owner;
                Observer observer = this.observer;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(observer, "$observer");
                if(owner.pending.compareAndSet(true, false)) {
                    observer.onChanged(value);
                }
    }

    public ObserverWrapper(SingleLiveEvent owner, Observer observer) {
        super();
                this.owner = owner;
                this.observer = observer;
    }
}
