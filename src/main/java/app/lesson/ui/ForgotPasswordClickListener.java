package app.lesson.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.ideerkids.R;
import com.ralnedex.lingoskill.http.object.PostContent;
import com.quavovia.kids.ui.LdFindPasswordActivity;

import app.data.parse.AccountApi;
import app.data.parse.StringResponseMapper;
import app.info.AutoDisposeHelper;

public final class ForgotPasswordClickListener implements View.OnClickListener {
    public final LdFindPasswordActivity activity;

    public ForgotPasswordClickListener(LdFindPasswordActivity findPasswordActivity) {
        this.activity = findPasswordActivity;
    }

    @Override
    public final void onClick(View view) {
        LdFindPasswordActivity owner = this.activity;
        b.a.a.e_2 progressDialog = owner.progressDialog;
        // The wait dialog is built once, stored on the activity, and reshown on later taps.
        if (progressDialog == null) {
            b.a.a.e_2 progressDialog2 = new b.a.a.e_2(owner, b.a.a.a.a);
            b.a.a.f_2.e(progressDialog2, R.layout.dialog_wait, null, false, false, false, false, 62);
            progressDialog2.a(false);
            progressDialog2.show();
            owner.progressDialog = progressDialog2;
        } else {
            progressDialog.show();
        }
        // The edit_nickname text, passed through h.r.e_2.C, is sent as the "email" field.
        String email = h.r.e_2.C(String.valueOf(((AppCompatEditText) owner.findViewById(R.id.edit_nickname)).getText())).toString();
        b.g.g.q jsonObject = new b.g.g.q();
        jsonObject.i("email", email);
        AccountApi accountApi = new AccountApi();
        String content = jsonObject.toString();
        PostContent postContent;
        // If building the post content throws, the stack trace is printed and the request still
        // goes out with null content.
        try {
            postContent = accountApi.createPostContent(content);
        } catch (Exception exc) {
            exc.printStackTrace();
            postContent = null;
        }
        f.c.g_2 observable = accountApi.service.forgetPasswordEmail(postContent).j(new StringResponseMapper(accountApi));
        f.c.n.b_2 disposable =
                observable.o(f.c.s.a.b_4).k(f.c.m.a.a.a())
                .m(new ResetPasswordResponseConsumer(owner), f.c.p.b.a.e, f.c.p.b.a.c, f.c.p.b.a.d);
        // The request subscription is registered with the activity's disposables.
        AutoDisposeHelper.add(disposable, owner.disposables);
    }
}
