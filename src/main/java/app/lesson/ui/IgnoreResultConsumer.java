/*
 * Swallows a Unit result from an Rx stream; the shared INSTANCE keeps no state.
 */
package app.lesson.ui;

import com.quavovia.kids.ui.LdEditProfileActivity;

import kotlin.Unit;

public final class IgnoreResultConsumer implements io.reactivex.functions.Consumer {
    public static final IgnoreResultConsumer INSTANCE;

    @Override
    public final void accept(Object obj) {
        // A non-Unit value throws ClassCastException here.
        Unit unit = (Unit) obj;
    }

    static {
        IgnoreResultConsumer consumer = new IgnoreResultConsumer();
        INSTANCE = consumer;
    }
}
