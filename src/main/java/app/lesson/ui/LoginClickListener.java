/*
 * Handles the login button. It validates the typed email, shows a non-cancelable wait dialog,
 * sends the email and password as JSON to the account service, and hands the reply to
 * LoginResultCallback on the main thread. The request runs on the io scheduler, and its
 * subscription joins the activity's disposables so it is disposed with them. The wait dialog is
 * created once and kept on the activity for reuse on later clicks.
 */
package app.lesson.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.ideerkids.R;
import com.ralnedex.lingoskill.http.object.PostContent;
import com.quavovia.kids.ui.LdLoginActivity;

import app.data.parse.AccountApi;
import app.data.parse.QuaternaryResponseMapper;
import app.info.AutoDisposeHelper;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;

import java.util.regex.Pattern;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.ModalDialog;
import com.afollestad.materialdialogs.customview.DialogCustomViewExtKt;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;
import kotlin.text.StringsKt;

public final class LoginClickListener implements View.OnClickListener {
    public final LdLoginActivity activity;

    public LoginClickListener(LdLoginActivity ldLoginActivity) {
        this.activity = ldLoginActivity;
    }

    @Override
    public final void onClick(View view) {
        LdLoginActivity ldLoginActivity = this.activity;
        Intrinsics.checkNotNullParameter(ldLoginActivity, "this$0");
        // The email is trimmed but the password is not, so any spaces in the password are sent as
        // typed.
        String email = StringsKt.trim(String.valueOf(((AppCompatEditText) ldLoginActivity.findViewById(R.id.edit_email)).getText())).toString();
        String password = String.valueOf(((AppCompatEditText) ldLoginActivity.findViewById(R.id.edit_pwd)).getText());
        // The email field is read and trimmed again for the format check, giving the same text as
        // the email value above.
        String emailString = StringsKt.trim(String.valueOf(((AppCompatEditText) ldLoginActivity.findViewById(R.id.edit_email)).getText())).toString();
        Intrinsics.checkNotNullParameter(emailString, "emailString");
        // The pattern accepts a local part of word characters and the listed symbols, optionally
        // dot-separated, then @, then one or more domain labels each followed by a dot, and a
        // final part of 2 to 6 letters. A value with no dot after the @ fails.
        if (!Pattern.compile("^[\\w!#$%&'*+/=?`{|}~^-]+(?:\\.[\\w!#$%&'*+/=?`{|}~^-]+)*@(?:[a-zA-Z0-9-]+\\.)+[a-zA-Z]{2,6}$").matcher(emailString).matches()) {
            ((AppCompatEditText) ldLoginActivity.findViewById(R.id.edit_email)).requestFocus();
            ((AppCompatEditText) ldLoginActivity.findViewById(R.id.edit_email)).setError(ldLoginActivity.getString(R.string.format_not_correct));
            // On an invalid email, the field gets focus and an error message, and no dialog or
            // request follows.
            return;
        }
        // The dialog is built only the first time and then stored on the activity. Because of
        // cancelable(false), the user can't dismiss it while the request runs.
        MaterialDialog dialog = ldLoginActivity.progressDialog;
        if (dialog == null) {
            MaterialDialog newDialog = new MaterialDialog(ldLoginActivity, ModalDialog.INSTANCE);
            DialogCustomViewExtKt.customView(newDialog, R.layout.dialog_wait, null, false, false, false, false);
            newDialog.cancelable(false);
            newDialog.show();
            ldLoginActivity.progressDialog = newDialog;
        } else {
            dialog.show();
        }
        JsonObject inputJson = new JsonObject();
        inputJson.addProperty("email", email);
        inputJson.addProperty("password", password);
        AccountApi accountApi = new AccountApi();
        String content = inputJson.toString();
        Intrinsics.checkNotNullExpressionValue(content, "inputJson.toString()");
        Intrinsics.checkNotNullParameter(content, "content");
        PostContent postContent;
        // If building the request content throws, the exception is printed and postContent is left
        // null for the call below.
        try {
            postContent = accountApi.buildPostContent(content);
        } catch (Exception e) {
            e.printStackTrace();
            postContent = null;
        }
        Observable observable = accountApi.service.emailLogin(postContent).map(new QuaternaryResponseMapper(accountApi));
        Intrinsics.checkNotNullExpressionValue(observable, "service.emailLogin(postContent)\n            .map(Function { stringResponse: Response<String> ->\n                this.getLingoResponse(\n                    stringResponse\n                )\n            })");
        // subscribeOn(io) keeps the request off the main thread, and observeOn(mainThread) brings
        // results back for UI work. LoginResultCallback receives the activity and the trimmed
        // email. The error handler prints the error and dismisses the wait dialog, which was shown
        // above, so progressDialog is set by then.
        Disposable subscribe = observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LoginResultCallback(ldLoginActivity, email), error -> {
            ((Throwable) error).printStackTrace();
            ldLoginActivity.progressDialog.dismiss();
        }, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        Intrinsics.checkNotNullExpressionValue(subscribe, "UserInfoService()\n            .emailLogin(inputJson.toString())\n            .subscribeOn(Schedulers.io())\n            .observeOn(AndroidSchedulers.mainThread())\n            .subscribe {\n                it.body.apply {\n                    val outputJson = JsonParser.parseString(this).asJsonObject\n                    if (outputJson[\"status\"].asInt == 0) {\n                        val uid = outputJson[\"uid\"].asString\n                        val nickname = outputJson[\"nickname\"].asString\n                        loginSuccess(email, nickname, uid)\n                    } else {\n                        Toast.makeText(\n                            this@LdLoginActivity,\n                            outputJson[\"error\"].asString,\n                            Toast.LENGTH_SHORT\n                        ).show()\n                        hideLoadingDialog()\n                    }\n                }\n\n            }");
        // Adding the subscription to the activity's disposables lets it be cancelled together with
        // the activity's other subscriptions.
        AutoDisposeHelper.addTo(subscribe, ldLoginActivity.disposables);
    }
}
