/*
 * Refills the owner's test model list from a regex string parsed by TestModelParser with the
 * owner's review flag. call() returns whether anything was added.
 */
package app.lesson.download;

import app.audio.TestModelParser;

import com.quavovia.kids.LingoSkillApplication;
import com.quavovia.kids.object.TestModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class RegexModelLoader implements Callable {
    public final LessonDownloadViewModel owner;
    public final String regex;

    public RegexModelLoader(LessonDownloadViewModel owner, String regex) {
        this.owner = owner;
        this.regex = regex;
    }

    @Override
    public final Object call() {
        LessonDownloadViewModel owner = this.owner;
        String regex = this.regex;
        // Clearing before adding makes each call replace the previous models instead of appending
        // to them.
        owner.testModels.clear();
        ArrayList<TestModel> testModels = owner.testModels;
        // In single test mode only the first parsed model is kept.
        List<TestModel> parsed = new TestModelParser().parseTestModels(regex, owner.isReview);
        // If five models are parsed, subList(0, min(1, size)) keeps only the first. If none are
        // parsed, it is an empty range with no error, and addAll then returns false.
        return testModels.addAll(LingoSkillApplication.isOneQuestionMode
                ? parsed.subList(0, Math.min(1, parsed.size()))
                : parsed);
    }
}
