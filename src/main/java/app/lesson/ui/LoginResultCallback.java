package app.lesson.ui;

import android.widget.Toast;

import com.ralnedex.lingoskill.http.object.LingoResponse;
import com.quavovia.kids.LingoSkillApplication;
import com.quavovia.kids.ui.LdLoginActivity;
import com.quavovia.kids.ui.worker.SyncProgressWorker;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import io.reactivex.functions.Consumer;

/**
 * A callback for the login response.  On success it stores the account data
 * and enqueues a unique progress sync work request; otherwise it shows the
 * error and hides the progress dialog.
 */
public final class LoginResultCallback implements Consumer {
    public final LdLoginActivity    activity;
    public final String             email;

    public LoginResultCallback(LdLoginActivity activity, String email) {
        this.activity  = activity;
        this.email     = email;
    }

    @Override
    public void accept(Object responseObj) {
        LingoResponse result = (LingoResponse) responseObj;
        final LdLoginActivity activity = this.activity;
        final String          email    = this.email;
        // The "status" field decides the branch: 0 is success, and any other value is an error
        // with an "error" message.
        JsonObject data = JsonParser.parseString(result.getBody()).getAsJsonObject();
        if (data.get("status").getAsInt() == 0) {
            String uidStr = data.get("uid").getAsString();
            String nickName = data.get("nickname").getAsString();

            // Store the account data and persist the changed entries.
            LingoSkillApplication.getEnv().uid            = uidStr;
            LingoSkillApplication.getEnv().nickName       = nickName;
            LingoSkillApplication.getEnv().email          = email;
            LingoSkillApplication.getEnv().accountType    = "email";
            // Only these four entries are persisted. The key strings must match the fields set
            // above.
            LingoSkillApplication.getEnv().updateEntries(new String[]{
                "uid",
                "nickName",
                "email",
                "accountType"
            });
            
            WorkRequest workRequest = new OneTimeWorkRequest.Builder(SyncProgressWorker.class).build();
            OneTimeWorkRequest oneTimeRequest = (OneTimeWorkRequest)workRequest;
            WorkManager WORK_MANAGER = WorkManager.getInstance(activity);
            // The request is enqueued as unique work named "SyncProgressWorker" with REPLACE, so an
            // existing request under that name is replaced by this one.
            WORK_MANAGER.enqueueUniqueWork("SyncProgressWorker", ExistingWorkPolicy.REPLACE, oneTimeRequest);
            // The observer watches this request by its id, with the activity as owner.
            WORK_MANAGER.getWorkInfoByIdLiveData(oneTimeRequest.getId()).observe(activity, new LoginStateObserver(activity));

        } else {
            // The progress dialog is dismissed only on error. On success it stays up.
            Toast.makeText(activity, data.get("error").getAsString(), Toast.LENGTH_SHORT).show();
            MaterialDialog progressDialog = activity.progressDialog;
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    }
}
