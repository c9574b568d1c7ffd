/*
 * Builds a JSON snapshot of every stored profile's English progress, together with the app version
 * and the user id. Profiles come from the profile DAO. Each one is looked up in the session DAO
 * for "en", and a default progress record is used when none is stored. The object returned has
 * three keys: appversion, progress keyed by profile id, and uid.
 */
package app.sync;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.quavovia.kids.LingoSkillApplication;
import com.quavovia.kids.db.LdUserInfoDatabase;
import com.quavovia.kids.object.LdProfile;
import com.quavovia.kids.object.LdProgress;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class ProgressBackupTask implements Callable<JSONObject> {
    public static final ProgressBackupTask instance = new ProgressBackupTask();
    /** The name SyncProgressWorker knows it by. */
    public static final ProgressBackupTask INSTANCE = instance;

    @Override
    public final JSONObject call() throws JSONException {
        String appVerName;
        JSONObject pInfo = new JSONObject();
        LdUserInfoDatabase.Companion companion = LdUserInfoDatabase.Companion;
        LingoSkillApplication companion2 = LingoSkillApplication.companion;
        LingoSkillApplication application = LingoSkillApplication.instance2;
        Intrinsics.checkNotNull(application);
        // If the profile list is empty, the progress object is empty; the database is fetched
        // again through getDatabase on every iteration.
        List<LdProfile> profiles = companion.getDatabase(application).getProfileDao().getAllProfiles();
        for (LdProfile profile : profiles) {
            LdUserInfoDatabase.Companion companion3 = LdUserInfoDatabase.Companion;
            LingoSkillApplication companion4 = LingoSkillApplication.companion;
            LingoSkillApplication application2 = LingoSkillApplication.instance2;
            Intrinsics.checkNotNull(application2);
            LdProgress progress = companion3.getDatabase(application2).getSessionDao().getProgress(profile.getId(), "en");
            if (progress == null) {
                // A profile with no saved English progress still appears in the output, carrying
                // the fixed values passed to this constructor.
                progress = new LdProgress(0L, profile.getId(), "en", "", "", "", "1:1:1", "1:1:1", "1:1:1");
            }
            JSONObject enProgress = new JSONObject();
            enProgress.put("lessonstar_a", progress.getLessonstar_a());
            enProgress.put("lessonstar_b", progress.getLessonstar_b());
            enProgress.put("lessonstar_c", progress.getLessonstar_c());
            enProgress.put("main_a", progress.getMain_a());
            enProgress.put("main_b", progress.getMain_b());
            enProgress.put("main_c", progress.getMain_c());
            // Each profile becomes {"en": {six progress fields}, "name", "image_index",
            // "age_index", "default_lan"} under its own id.
            JSONObject pInfoUser = new JSONObject();
            pInfoUser.put("en", enProgress);
            pInfoUser.put("name", profile.getName());
            pInfoUser.put("image_index", profile.getImage_index());
            pInfoUser.put("age_index", profile.getAge_index());
            pInfoUser.put("default_lan", profile.getDefault_lan());
            // JSONObject.put replaces an existing key, so two profiles with the same id leave only
            // the last one.
            pInfo.put(profile.getId(), pInfoUser);
        }
        JSONObject jsonObject = new JSONObject();
        try {
            LingoSkillApplication companion5 = LingoSkillApplication.companion;
            Context applicationContext = LingoSkillApplication.instance2;
            Intrinsics.checkNotNull(applicationContext);
            PackageManager packageManager = applicationContext.getPackageManager();
            Context applicationContext2 = LingoSkillApplication.instance2;
            Intrinsics.checkNotNull(applicationContext2);
            // A failed lookup, or a null versionName caught by the check below, sets the version
            // to an empty string, so appversion reads just "android-".
            PackageInfo pi = packageManager.getPackageInfo(applicationContext2.getPackageName(), 0);
            String str = pi.versionName;
            Intrinsics.checkNotNullExpressionValue(str, "pi.versionName");
            appVerName = str;
        } catch (Exception unused) {
            appVerName = "";
        }
        // The version is written as "android-" followed by the package's version name.
        jsonObject.put("appversion", Intrinsics.stringPlus("android-", appVerName));
        jsonObject.put("progress", pInfo);
        LingoSkillApplication companion7 = LingoSkillApplication.companion;
        // The uid comes from getEnvInstance at the time of the call, not from any profile.
        jsonObject.put("uid", LingoSkillApplication.getEnvInstance().uid);
        return jsonObject;
    }
}
