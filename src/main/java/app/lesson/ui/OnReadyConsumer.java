package app.lesson.ui;

public final class OnReadyConsumer implements f.c.o.b_2
{
    public final SentenceTestFragment3 fragment;

    @Override
    public final void d(Object o)
    {
        SentenceTestFragment3 fragment = this.fragment;
        Boolean ready = (Boolean) o;
        int initialIndex = SentenceTestFragment3.INITIAL_INDEX;
        h.m.c.h_2.e(fragment, "this$0");
        h.m.c.h_2.d(ready, "it");
        // Only true acts: the flag is set before startRecording is called, then
        // updateHighlight(false) runs; false does nothing.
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
