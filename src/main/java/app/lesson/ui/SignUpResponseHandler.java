package app.lesson.ui;

import android.widget.Toast;

import com.ralnedex.lingoskill.http.object.LingoResponse;
import com.quavovia.kids.LingoSkillApplication;
import com.quavovia.kids.ui.LdSignUpActivityActivity;
import com.quavovia.kids.ui.worker.SyncProgressWorker;

/**
 * Handles the sign-up reply. A status of 0 stores the new account and starts a progress sync. Any
 * other status shows the server's error text and closes the wait dialog.
 */
public final class SignUpResponseHandler implements f.c.o.b_2 {

    public final LdSignUpActivityActivity activity;
    public final String email;
    public final String nickname;

    @Override
    public final void d(Object obj) {
        LdSignUpActivityActivity this$0 = this.activity;
        String $email = this.email;
        String $nickname = this.nickname;
        LingoResponse it = (LingoResponse) obj;
        int zeroIndex = LdSignUpActivityActivity.zeroIndex;
        h.m.c.h_2.e(this$0, "this$0");
        h.m.c.h_2.e($email, "$email");
        h.m.c.h_2.e($nickname, "$nickname");
        b.g.g.q outputJson = b.g.a.e.b.b_2.f0(it.getBody()).d();
        // The body must be a JSON object with an integer "status". On 0 it must also carry a
        // string "uid", otherwise "error".
        if (outputJson.j("status").c() == 0) {
            String uid = outputJson.j("uid").h();
            h.m.c.h_2.d(uid, "uid");
            LingoSkillApplication companion = LingoSkillApplication.nullInstance;
            LingoSkillApplication.getEnvInstance().uid = uid;
            LingoSkillApplication.getEnvInstance().nickName = $nickname;
            LingoSkillApplication.getEnvInstance().email = $email;
            LingoSkillApplication.getEnvInstance().accountType = "email";
            // The names listed here must match the four fields assigned just above.
            LingoSkillApplication.getEnvInstance().updateEntries(new String[]{"uid", "nickName", "email", "accountType"});
            d.e0.s request = new d.e0.m_2.a(SyncProgressWorker.class).a();
            h.m.c.h_2.d(request, "OneTimeWorkRequestBuilder<SyncProgressWorker>()\n            .build()");
            d.e0.m_2 workRequest = (d.e0.m_2) request;
            d.e0.v.l_2 workManager = d.e0.v.l_2.b(this$0);
            // Queued under the fixed name "SyncProgressWorker" with KEEP, so any other request
            // using that name shares the slot.
            workManager.a("SyncProgressWorker", d.e0.f_2.KEEP, workRequest);
            // SignUpWorkObserver is attached for this request's id, with the activity passed
            // along.
            workManager.c(workRequest.a).e(this$0, new SignUpWorkObserver(this$0));
            return;
        }
        // A duration of 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this$0, outputJson.j("error").h(), 0).show();
        b.a.a.e_2 dialog = this$0.loadingDialog;
        // The dialog may never have been created; in that case there is nothing to close.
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
