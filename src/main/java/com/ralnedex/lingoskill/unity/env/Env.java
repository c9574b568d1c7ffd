/*
 * Holds app-wide settings as one shared Env whose public fields are read from and saved through
 * ConfPersistUtil. The first getEnv call reads the stored entries. On the first run in a process
 * it then records whether this is a phone or a pad and detects a new install or upgrade. It also
 * assigns random UUIDs for a missing login account or installation id, and saves each change.
 * Later calls return the same instance; getSimpleEnv only reads stored entries. Callers change a
 * field, then pass its name to updateEntry or updateEntries to persist it.
 */
package com.ralnedex.lingoskill.unity.env;

import android.content.Context;
import android.content.pm.PackageManager;

import app.base.BaseApplication;

import com.ideerkids.R;
import com.quavovia.kids.LingoSkillApplication;

import kotlin.jvm.internal.Intrinsics;

import java.util.UUID;

public class Env {
    public static final String CONF_NAME = "conf";
    public static final boolean DISABLE_ENCRYPT = false;
    /**
     * Static and true until the first readConf finishes, so the device and version checks run at
     * most once per process.
     */
    public static boolean appStartup = true;
    /**
     * Cached shared instance; it is created and cleared only inside the synchronized getEnvCore.
     */
    private static Env env;
    public int keyLanguage = -1;
    public int locateLanguage = -1;
    public String deviceLanguage = null;
    public int curAppVersion = 0;
    public int prevAppVersion = 0;
    public boolean firstInstallOrUpgrade = false;
    public boolean hasReadWhatsNew = false;
    public boolean hasClickedMembershipTab = false;
    public boolean padStyle = false;
    public long lastUpdatePromptTime = 0;
    public boolean isNewUser = false;
    public String installationGuid = null;
    public String loginAccount = null;
    /**
     * The guest marker; readConf resets it to this value whenever it creates a new account id.
     */
    public String accountType = "unlogin_user";
    public String prevLoginAccount = null;
    public String prevAccountType = null;
    public String nickName = null;
    public String email = null;
    public String uid = null;
    /**
     * Initial value, which ConfPersistUtil.readEntries can overwrite when a stored value exists.
     */
    public String defaultProfileId = "profile_1";
    public boolean isAudioEffectOn = true;
    public boolean isSpeechRecognizeOn = true;
    public boolean hasSyncSubInfo = false;
    public String lastInvalidOrderId = "";
    public long newTimeDiscountBegin = 0;
    public int audioSpeed = 100;
    public String learnAlarmTime = "19:00";

    private Env() {
    }

    /**
     * Any exception from getEnvCore is printed and swallowed, so this can return null and callers
     * must check for it.
     */
    public static Env getEnv() {
        Env envCore = null;
        try {
            envCore = getEnvCore();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return envCore;
    }

    /**
     * Class-level lock so only one thread builds the instance. The new object is published before
     * readConf and cleared if readConf returns false. Later calls run refresh, which has no body,
     * and return the same object.
     */
    private static synchronized Env getEnvCore() {
        if (env == null) {
            Env newEnv = new Env();
            env = newEnv;
            if (!newEnv.readConf(newEnv)) {
                env = null;
            }
        } else {
            env.refresh();
        }
        return env;
    }

    /**
     * Without the lock: returns the cached instance if one exists, else a fresh, uncached object
     * filled only from stored entries, with no startup checks and no new UUIDs.
     */
    public static Env getSimpleEnv() {
        if (env != null) {
            return env;
        }
        Env newEnv = new Env();
        ConfPersistUtil.readEntries(newEnv);
        return newEnv;
    }

    private static void judgePhoneOrPad(Env env) {
        // The device_type string resource decides the layout; "pad" sets padStyle true and any
        // other value false, and both cases persist the result.
        if (BaseApplication.appContext.getResources().getString(R.string.device_type).equals("pad")) {
            env.padStyle = true;
            env.updateEntry("padStyle");
            return;
        }
        env.padStyle = false;
        env.updateEntry("padStyle");
    }

    private boolean readConf(Env env) {
        int verCode;
        ConfPersistUtil.readEntries(env);
        if (appStartup) {
            try {
                // A failure here is ignored and leaves padStyle as it was read from storage.
                judgePhoneOrPad(env);
            } catch (Exception e) {
            }
            try {
                LingoSkillApplication instance = LingoSkillApplication.nullInstance;
                Context context = LingoSkillApplication.appContext;
                Intrinsics.checkNotNull(context);
                PackageManager packageManager = context.getPackageManager();
                Context packageContext = LingoSkillApplication.appContext;
                Intrinsics.checkNotNull(packageContext);
                verCode = packageManager.getPackageInfo(packageContext.getPackageName(), 0).versionCode;
            } catch (Exception e) {
                // Any failure to read the installed version leaves verCode at -1.
                verCode = -1;
            }
            int curAppVersion = env.curAppVersion;
            // Examples: stored 0 (first install) sets isNewUser; stored 5 with installed 6 is an
            // upgrade with prevAppVersion 5; stored 6 with installed 6 changes nothing. With
            // stored 0 and verCode -1, the branch still runs and stores -1.
            if (curAppVersion == 0 || verCode > curAppVersion) {
                env.prevAppVersion = curAppVersion;
                env.firstInstallOrUpgrade = true;
                env.hasReadWhatsNew = false;
                env.lastUpdatePromptTime = System.currentTimeMillis();
                // Checked before curAppVersion is overwritten two lines below, since the new value
                // would hide a first install.
                if (env.curAppVersion == 0) {
                    env.isNewUser = true;
                }
                env.curAppVersion = verCode;
                env.updateEntries(new String[]{"curAppVersion", "lastUpdatePromptTime", "isNewUser", "prevAppVersion", "firstInstallOrUpgrade", "hasReadWhatsNew"});
            }
            // Cleared whether or not the version branch ran, so the checks are not repeated.
            appStartup = false;
        }
        if (env.loginAccount == null) {
            // A missing account gets a random UUID as a guest account with no nickname.
            env.loginAccount = UUID.randomUUID().toString();
            env.accountType = "unlogin_user";
            env.nickName = null;
            env.updateEntries(new String[]{"loginAccount", "accountType", "nickName"});
        }
        if (env.installationGuid == null) {
            // Generated only once: once saved, the stored value is read back on later starts.
            env.installationGuid = UUID.randomUUID().toString();
            env.updateEntry("installationGuid");
        }
        return true;
    }

    public boolean isUnloginUser() {
        // True when the account type is the guest marker that readConf assigns to a random-UUID
        // account.
        return env.accountType.equals("unlogin_user");
    }

    public void refresh() {
    }

    public void updateEntries(String[] keys) {
        // Keys are field names, as in the calls above.
        ConfPersistUtil.updateEntries(keys, this);
    }

    public void updateEntry(String key) {
        ConfPersistUtil.updateEntry(this, key);
    }
}
