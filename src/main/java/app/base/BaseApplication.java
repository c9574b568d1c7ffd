/*
 * Application base class that installs MultiDex in attachBaseContext, before onCreate. On create
 * it registers the app-wide LifecycleCallbacks and publishes itself through the static fields
 * instance, appContext and context, which stay null until onCreate has run. The StrictMode VM
 * policy is built from an empty builder, so it enables no VM checks.
 */
package app.base;

import android.content.Context;
import android.os.StrictMode;

import app.info.LifecycleCallbacks;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

public abstract class BaseApplication extends MultiDexApplication {
    public static BaseApplication instance;
    public static Context appContext;
    public static Context context;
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
        appContext = this;
        context = this;
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        if (instance!=null) instance=null;
    }
}
