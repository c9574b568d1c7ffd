/*
 * A stateless consumer whose accept does nothing, so emissions are received and dropped. INSTANCE
 * is the shared object.
 */
package app.lesson.ui;

import com.quavovia.kids.ui.LdTestFinishActivity;

public final class ProgressIgnoringConsumer implements io.reactivex.functions.Consumer {
    public static final ProgressIgnoringConsumer INSTANCE = new ProgressIgnoringConsumer();

    @Override
    public final void accept(Object obj) {
    }
}
