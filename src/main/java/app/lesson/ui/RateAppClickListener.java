package app.lesson.ui;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import com.quavovia.kids.ui.LdLeftMenuActivity;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RateAppClickListener implements View.OnClickListener {
    public final LdLeftMenuActivity activity;

    @Override
    public final void onClick(View view) {
        LdLeftMenuActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(activity, "context");
        Intrinsics.checkNotNullParameter("com.ideerkids", "packageName");
        Intrinsics.checkNotNullParameter(activity, "context");
        List<PackageInfo> installedPackages = activity.getApplication().getPackageManager().getInstalledPackages(8192);
        Intrinsics.checkNotNullExpressionValue(installedPackages, "packageManager.getInstalledPackages(PackageManager.GET_UNINSTALLED_PACKAGES)");
        Iterator<PackageInfo> iterator = installedPackages.iterator();
        int value;
        int handled;
        int marketFound;
        while (true) {
            boolean hasNext = iterator.hasNext();
            // value and handled are reset on every pass, but only their values after the loop
            // matter: handled starts at 0, and marketFound is 1 only when a store package was
            // seen.
            value = 1;
            handled = 0;
            if (!hasNext) {
                marketFound = 0;
                break;
            }
            PackageInfo info = iterator.next();
            if (Intrinsics.areEqual(info.packageName, "com.google.market") || Intrinsics.areEqual(info.packageName, "com.android.vending")) {
                marketFound = 1;
                break;
            }
        }
        // Prefer the Play Store app; fall back to the store web page below.
        if (marketFound != 0) {
            try {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(Intrinsics.stringPlus("market://details?id=", "com.ideerkids")));
                List<ResolveInfo> list = activity.getPackageManager().queryIntentActivities(intent, 0);
                Intrinsics.checkNotNullExpressionValue(list, "context.packageManager.queryIntentActivities(dlIntent, 0)");
                Iterator<ResolveInfo> iterator1 = list.iterator();
                while (true) {
                    if (iterator1.hasNext()) {
                        ResolveInfo info = iterator1.next();
                        String packageName = info.activityInfo.applicationInfo.packageName;
                        if (!Intrinsics.areEqual(packageName, "com.android.vending") && !Intrinsics.areEqual(packageName, "com.google.market")) {
                            continue;
                        }
                        ActivityInfo activityInfo = info.activityInfo;
                        intent.setComponent(new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name));
                        activity.startActivity(intent);
                    } else {
                        // value becomes 0 when no store activity resolved, so handled ends at 0
                        // and the web fallback runs; after a successful start it stays 1.
                        value = 0;
                    }
                    handled = value;
                    break;
                }
            } catch (Exception e) {
                // handled is assigned only after startActivity returns, so an exception here
                // leaves it at 0 and the web page is tried next.
                e.printStackTrace();
            }
        }
        if (handled == 0) {
            try {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(Intrinsics.stringPlus("https://play.google.com/store/apps/details?id=", "com.ideerkids")));
                // If no app can open the web link, the ActivityNotFoundException is swallowed and
                // the tap does nothing.
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
            }
        }
    }

    public RateAppClickListener(LdLeftMenuActivity activity) {
        this.activity = activity;
    }
}
