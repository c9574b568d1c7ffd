/*
 * Starts recording on the quiz fragment when the emitted Boolean is true, and a false value does
 * nothing. Any other value type makes the cast throw.
 */
package app.lesson.ui;

import h.m.c.h_2;

public final class OnStatusTrueConsumer implements f.c.o.b_2 {
    public final QuizFragment fragment;

    public OnStatusTrueConsumer(QuizFragment quizFragment) {
        this.fragment = quizFragment;
    }

    @Override
    public final void d(Object obj) {
        QuizFragment quizFragment = this.fragment;
        Boolean bool = (Boolean) obj;
        h_2.e(quizFragment, "this$0");
        h_2.d(bool, "it");
        if (bool.booleanValue()) {
            quizFragment.startRecording();
        }
    }
}
