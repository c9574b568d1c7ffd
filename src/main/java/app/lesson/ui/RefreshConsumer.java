/*
 * Calls advance() on the sentence test fragment for each Long emission, such as a timer tick. The
 * emitted value does not change what advance does.
 */
package app.lesson.ui;

public final class RefreshConsumer implements io.reactivex.functions.Consumer
{
    public final SentenceTestFragment3 fragment;

    @Override
    public final void accept(Object o)
    {
        SentenceTestFragment3 fragment = this.fragment;
        Long value = (Long) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.advance();
    }

    public RefreshConsumer(SentenceTestFragment3 fragment)
    {
        this.fragment = fragment;
    }
}
