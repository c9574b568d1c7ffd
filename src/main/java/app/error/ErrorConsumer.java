package app.error;

import com.quavovia.kids.LingoSkillApplication;

import f.c.o.Consumer;

import h.m.c.Intrinsics;

public final class ErrorConsumer implements Consumer {

    public final LingoSkillApplication app;
    @Override
    public final void accept(Object val) {
            LingoSkillApplication application = app;
            Throwable t = (Throwable)val;
            LingoSkillApplication instance = LingoSkillApplication.nullInstance;
            Intrinsics.e(application, "this$0");
            t.getMessage();
    }

    public ErrorConsumer(LingoSkillApplication app) {
        super();
        this.app = app;
    }
}
