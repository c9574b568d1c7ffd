package app.base;

import android.content.Context;
import android.os.StrictMode;

import app.info.LifecycleCallbacks;

import d.t.MultiDex;
import d.t.MultiDexApplication;

public abstract class BaseApplication extends MultiDexApplication {
    public static BaseApplication instance;
    public final String simpleName = this.getClass().getSimpleName();
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(new LifecycleCallbacks());
        instance = this;
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        if (instance!=null) instance=null;
    }
}
