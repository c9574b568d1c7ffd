/*
 * Maps each emitted lesson to the observable from the owner's loadTestModels, passing the lesson's
 * last regex when useLast is true and its normal regex otherwise.
 */
package app.lesson.download;

import com.quavovia.kids.object.LdLesson;

public final class LessonRegexMapper implements io.reactivex.functions.Function<Object, io.reactivex.Observable<Boolean>> {
    public final boolean useLast;
    public final LessonDownloadViewModel owner;

    public LessonRegexMapper(boolean useLast, LessonDownloadViewModel owner) {
        this.useLast = useLast;
        this.owner = owner;
    }

    @Override
    public final io.reactivex.Observable<Boolean> apply(Object o) {
        boolean useLast = this.useLast;
        LessonDownloadViewModel owner = this.owner;
        // Any input that is not an LdLesson throws ClassCastException.
        LdLesson lesson = (LdLesson) o;
        return useLast ? owner.loadTestModels(lesson.getLastRegex()) : owner.loadTestModels(lesson.getNormalRegex());
    }
}
