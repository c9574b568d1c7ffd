package app.lesson.ui;

import android.widget.Toast;

import com.ralnedex.lingoskill.http.object.LingoResponse;
import com.quavovia.kids.LingoSkillApplication;
import com.quavovia.kids.ui.LdLoginActivity;
import com.quavovia.kids.ui.worker.SyncProgressWorker;

/**
 * A callback for the login response.  On success it stores the account data
 * and enqueues a unique progress sync work request; otherwise it shows the
 * error and hides the progress dialog.
 */
public final class LoginResultCallback implements f.c.o.b_2 {
    public final LdLoginActivity    activity;
    public final String             email;

    public LoginResultCallback(LdLoginActivity activity, String email) {
        this.activity  = activity;
        this.email     = email;
    }

    @Override
    public void d(Object responseObj) {
        LingoResponse result = (LingoResponse) responseObj;
        final LdLoginActivity activity = this.activity;
        final String          email    = this.email;
        // The "status" field decides the branch: 0 is success, and any other value is an error
        // with an "error" message.
        b.g.g.q data = b.g.a.e.b.b_2.f0(result.getBody()).d();
        if (data.j("status").c() == 0) {
            String uidStr = data.j("uid").h();
            String nickName = data.j("nickname").h();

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
            
            d.e0.s workRequest = new d.e0.m_2.a(SyncProgressWorker.class).a();
            d.e0.m_2 oneTimeRequest = (d.e0.m_2)workRequest;
            d.e0.v.l_2 WORK_MANAGER = d.e0.v.l_2.b(activity);
            // The request is enqueued as unique work named "SyncProgressWorker" with KEEP, so an
            // existing request under that name is kept instead of this one.
            WORK_MANAGER.a("SyncProgressWorker", d.e0.f_2.KEEP, oneTimeRequest);
            // The observer watches this request by its id, with the activity as owner.
            WORK_MANAGER.c(oneTimeRequest.a).e(activity, new LoginStateObserver(activity));

        } else {
            // The progress dialog is dismissed only on error. On success it stays up.
            Toast.makeText(activity, data.j("error").h(), 0).show();
            b.a.a.e_2 progressDialog = activity.progressDialog;
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    }
}
