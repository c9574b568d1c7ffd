/*
 * RxJava error consumer bound to the application instance. accept casts its argument to Throwable
 * before it checks that the captured application is non-null, so a non-Throwable value fails with
 * ClassCastException. The message it reads is discarded.
 */
package app.error;

import com.quavovia.kids.LingoSkillApplication;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorConsumer implements Consumer {

    public final LingoSkillApplication app;
    @Override
    public final void accept(Object val) {
            LingoSkillApplication application = app;
            Throwable t = (Throwable)val;
            LingoSkillApplication instance = LingoSkillApplication.nullInstance;
            Intrinsics.checkNotNullParameter(application, "this$0");
            t.getMessage();
    }

    public ErrorConsumer(LingoSkillApplication app) {
        super();
        this.app = app;
    }
}
