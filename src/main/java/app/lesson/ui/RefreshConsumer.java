package app.lesson.ui;

/**
 * Each emitted value calls advance() on the fragment; the Long itself is not read.
 */
public final class RefreshConsumer implements f.c.o.b_2
{
    public final SentenceTestFragment3 fragment;

    @Override
    public final void d(Object o)
    {
        SentenceTestFragment3 fragment = this.fragment;
        Long value = (Long) o;
        int initialIndex = SentenceTestFragment3.INITIAL_INDEX;
        h.m.c.h_2.e(fragment, "this$0");
        fragment.advance();
    }

    public RefreshConsumer(SentenceTestFragment3 fragment)
    {
        this.fragment = fragment;
    }
}
