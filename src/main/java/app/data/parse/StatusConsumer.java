package app.data.parse;

import io.reactivex.functions.Consumer;

/**
 * A null status throws when unboxed, and a non-Boolean value fails the cast.
 */
public final class StatusConsumer implements Consumer {
    public static final StatusConsumer INSTANCE = new StatusConsumer();

    @Override
    public final void accept(Object o) {
        Boolean status = (Boolean) o;
        // The status is only unboxed; nothing else is done with it.
        status.booleanValue();
    }
}
