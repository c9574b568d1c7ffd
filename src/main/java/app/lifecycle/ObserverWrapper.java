package app.lifecycle;

import d.q.u;

import h.m.c.Intrinsics;

public final class ObserverWrapper implements u {
    public final SingleLiveEvent owner;
    public final u observer;

    @Override
    public final void a(Object value) {
                SingleLiveEvent owner = this.owner;
                u observer = this.observer;
                Intrinsics.e(owner, "this$0");
                Intrinsics.e(observer, "$observer");
                if(owner.pending.compareAndSet(true, false)) {
                    observer.a(value);
                }
    }

    public ObserverWrapper(SingleLiveEvent owner, u observer) {
        super();
                this.owner = owner;
                this.observer = observer;
    }
}
