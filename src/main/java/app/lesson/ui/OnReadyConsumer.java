/*
 * Handles a Boolean readiness result for the sentence test. On true it sets needsAudioPermission,
 * starts recording and then calls updateHighlight(false), in that order. On false it does nothing.
 */
package app.lesson.ui;

public final class OnReadyConsumer implements io.reactivex.functions.Consumer
{
    public final SentenceTestFragment3 fragment;

    @Override
    public final void accept(Object o)
    {
        SentenceTestFragment3 fragment = this.fragment;
        Boolean ready = (Boolean) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        // A null Boolean fails this check before the if statement tries to unbox it.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ready, "it");
        if (ready)
        {
            fragment.needsAudioPermission = true;
            fragment.startRecording();
            fragment.updateHighlight(false);
        }
    }

    public OnReadyConsumer(SentenceTestFragment3 fragment)
    {
        this.fragment = fragment;
    }
}
