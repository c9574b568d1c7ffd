/*
 * Main-thread consumer of the sign-up reply. It parses the LingoResponse body as a JSON object. A
 * status of 0 stores the uid, nickname, email and account type "email" on the application's
 * environment instance, passes those four keys to updateEntries, and enqueues a one-time
 * SyncProgressWorker that SignUpWorkObserver watches for the activity's lifecycle. Any other
 * status shows the reply's "error" text in a short Toast and dismisses the wait dialog.
 */
package app.lesson.ui;

import android.widget.Toast;

import com.ralnedex.lingoskill.http.object.LingoResponse;
import com.quavovia.kids.LingoSkillApplication;
import com.quavovia.kids.ui.LdSignUpActivityActivity;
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
import kotlin.jvm.internal.Intrinsics;

public final class SignUpResponseHandler implements Consumer {

    public final LdSignUpActivityActivity activity;
    public final String email;
    public final String nickname;

    @Override
    public final void accept(Object obj) {
        LdSignUpActivityActivity this$0 = this.activity;
        String $email = this.email;
        String $nickname = this.nickname;
        LingoResponse it = (LingoResponse) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($email, "$email");
        Intrinsics.checkNotNullParameter($nickname, "$nickname");
        // The body must parse to a JSON object with a numeric "status"; a missing key makes get
        // return null, and the following call then throws.
        JsonObject outputJson = JsonParser.parseString(it.getBody()).getAsJsonObject();
        if (outputJson.get("status").getAsInt() == 0) {
            String uid = outputJson.get("uid").getAsString();
            Intrinsics.checkNotNullExpressionValue(uid, "uid");
            LingoSkillApplication companion = LingoSkillApplication.nullInstance;
            LingoSkillApplication.getEnvInstance().uid = uid;
            LingoSkillApplication.getEnvInstance().nickName = $nickname;
            LingoSkillApplication.getEnvInstance().email = $email;
            LingoSkillApplication.getEnvInstance().accountType = "email";
            // The four names match the fields assigned just above; the assignments come first so
            // that updateEntries sees the new values.
            LingoSkillApplication.getEnvInstance().updateEntries(new String[]{"uid", "nickName", "email", "accountType"});
            WorkRequest request = new OneTimeWorkRequest.Builder(SyncProgressWorker.class).build();
            Intrinsics.checkNotNullExpressionValue(request, "OneTimeWorkRequestBuilder<SyncProgressWorker>()\n            .build()");
            OneTimeWorkRequest workRequest = (OneTimeWorkRequest) request;
            WorkManager workManager = WorkManager.getInstance(this$0);
            // Queued under the fixed name "SyncProgressWorker" with REPLACE, so an earlier request
            // under that name is replaced by this one.
            workManager.enqueueUniqueWork("SyncProgressWorker", ExistingWorkPolicy.REPLACE, workRequest);
            // With the activity as lifecycle owner, LiveData stops delivering updates once the
            // activity is destroyed. On this success path the wait dialog stays up; only the
            // branch below dismisses it.
            workManager.getWorkInfoByIdLiveData(workRequest.getId()).observe(this$0, new SignUpWorkObserver(this$0));
            return;
        }
        Toast.makeText(this$0, outputJson.get("error").getAsString(), Toast.LENGTH_SHORT).show();
        MaterialDialog dialog = this$0.loadingDialog;
        // If the dialog was never created, the failure shows only the Toast.
        if (dialog == null) {
            return;
        }
        dialog.dismiss();
    }

    public SignUpResponseHandler(LdSignUpActivityActivity activity, String email, String nickname) {
        super();
        this.activity = activity;
        this.email = email;
        this.nickname = nickname;
    }
}
