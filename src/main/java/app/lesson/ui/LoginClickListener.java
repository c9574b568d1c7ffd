package app.lesson.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.ideerkids.R;
import com.ralnedex.lingoskill.http.object.PostContent;
import com.quavovia.kids.ui.LdLoginActivity;

import app.data.parse.AccountApi;
import app.data.parse.QuaternaryResponseMapper;
import app.info.AutoDisposeHelper;
import f.c.m.a.AndroidSchedulers;
import h.m.c.h_2;

import java.util.regex.Pattern;

/**
 * Validates the email, shows the wait dialog, then posts the credentials. The result is handled on
 * the main thread.
 */
public final class LoginClickListener implements View.OnClickListener {
    public final LdLoginActivity activity;

    public LoginClickListener(LdLoginActivity ldLoginActivity) {
        this.activity = ldLoginActivity;
    }

    @Override
    public final void onClick(View view) {
        LdLoginActivity ldLoginActivity = this.activity;
        int defaultValue = LdLoginActivity.DEFAULT_VALUE;
        h_2.e(ldLoginActivity, "this$0");
        // The email field is read twice in the same way. The sent value and the checked value come
        // from one expression on the same text.
        String email = h.r.e_2.C(String.valueOf(((AppCompatEditText) ldLoginActivity.findViewById(R.id.edit_email)).getText())).toString();
        // The password is sent exactly as typed and is never checked here.
        String password = String.valueOf(((AppCompatEditText) ldLoginActivity.findViewById(R.id.edit_pwd)).getText());
        String emailString = h.r.e_2.C(String.valueOf(((AppCompatEditText) ldLoginActivity.findViewById(R.id.edit_email)).getText())).toString();
        h_2.e(emailString, "emailString");
        if (!Pattern.compile("^[\\w!#$%&'*+/=?`{|}~^-]+(?:\\.[\\w!#$%&'*+/=?`{|}~^-]+)*@(?:[a-zA-Z0-9-]+\\.)+[a-zA-Z]{2,6}$").matcher(emailString).matches()) {
            ((AppCompatEditText) ldLoginActivity.findViewById(R.id.edit_email)).requestFocus();
            ((AppCompatEditText) ldLoginActivity.findViewById(R.id.edit_email)).setError(ldLoginActivity.getString(R.string.format_not_correct));
            // An invalid email only focuses the field and shows an error. No dialog is shown and
            // no request is made.
            return;
        }
        b.a.a.e_2 dialog = ldLoginActivity.progressDialog;
        // The dialog is created once and stored on the activity. Later clicks reuse it.
        if (dialog == null) {
            b.a.a.e_2 newDialog = new b.a.a.e_2(ldLoginActivity, b.a.a.a.a);
            b.a.a.f_2.e(newDialog, R.layout.dialog_wait, null, false, false, false, false, 62);
            // Passes false so the wait dialog cannot be dismissed while the request runs.
            newDialog.a(false);
            newDialog.show();
            ldLoginActivity.progressDialog = newDialog;
        } else {
            dialog.show();
        }
        b.g.g.q inputJson = new b.g.g.q();
        inputJson.i("email", email);
        inputJson.i("password", password);
        AccountApi accountApi = new AccountApi();
        String content = inputJson.toString();
        h_2.d(content, "inputJson.toString()");
        h_2.e(content, "content");
        PostContent postContent;
        try {
            postContent = accountApi.buildPostContent(content);
        } catch (Exception e) {
            e.printStackTrace();
            // If building the post content fails, the request is still sent with null content.
            postContent = null;
        }
        f.c.g_2 observable = accountApi.service.emailLogin(postContent).j(new QuaternaryResponseMapper(accountApi));
        h_2.d(observable, "service.emailLogin(postContent)\n            .map(Function { stringResponse: Response<String> ->\n                this.getLingoResponse(\n                    stringResponse\n                )\n            })");
        // Results are observed on the Android main thread. LoginResultCallback receives the
        // response with the email that was sent.
        f.c.n.b_2 subscribe = observable.o(f.c.s.a.b_4).k(AndroidSchedulers.mainThread()).m(new LoginResultCallback(ldLoginActivity, email), f.c.p.b.a.e, f.c.p.b.a.c, f.c.p.b.a.d);
        h_2.d(subscribe, "UserInfoService()\n            .emailLogin(inputJson.toString())\n            .subscribeOn(Schedulers.io())\n            .observeOn(AndroidSchedulers.mainThread())\n            .subscribe {\n                it.body.apply {\n                    val outputJson = JsonParser.parseString(this).asJsonObject\n                    if (outputJson[\"status\"].asInt == 0) {\n                        val uid = outputJson[\"uid\"].asString\n                        val nickname = outputJson[\"nickname\"].asString\n                        loginSuccess(email, nickname, uid)\n                    } else {\n                        Toast.makeText(\n                            this@LdLoginActivity,\n                            outputJson[\"error\"].asString,\n                            Toast.LENGTH_SHORT\n                        ).show()\n                        hideLoadingDialog()\n                    }\n                }\n\n            }");
        // The subscription is added to the activity's disposables so it can be disposed with them.
        AutoDisposeHelper.addTo(subscribe, ldLoginActivity.disposables);
    }
}
