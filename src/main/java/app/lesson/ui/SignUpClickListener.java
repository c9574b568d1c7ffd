/*
 * Click handler for the email sign-up screen. It trims and validates the email, password and
 * confirmation fields and stops at the first failure, with focus and an error on that field.
 * Otherwise it shows a wait dialog the user cannot cancel, builds a JSON body from the account
 * fields, the activity's LawInfo values and an app version prefixed with "android-", and posts it
 * through AccountApi on the io scheduler. Replies arrive on the main thread: SignUpResponseHandler
 * handles them, while a stream error only dismisses the dialog.
 */
package app.lesson.ui;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.ideerkids.R;
import com.ralnedex.lingoskill.http.object.PostContent;
import com.quavovia.kids.LingoSkillApplication;
import com.quavovia.kids.object.LawInfo;
import com.quavovia.kids.ui.LdSignUpActivityActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.data.parse.AccountApi;
import app.data.parse.TertiaryResponseMapper;
import app.info.AutoDisposeHelper;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.ModalDialog;
import com.afollestad.materialdialogs.customview.DialogCustomViewExtKt;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SignUpClickListener implements View.OnClickListener {

    public final LdSignUpActivityActivity activity;

    @Override
    public final void onClick(View view) {
        LdSignUpActivityActivity this$0 = activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // String.valueOf turns a null getText() into the text "null", so the field values read
        // here are never null; the nickname is trimmed but not validated.
        String nickname = StringsKt.trim(String.valueOf(((AppCompatEditText) this$0.findViewById(R.id.edit_nickname)).getText())).toString();
        String email = StringsKt.trim(String.valueOf(((AppCompatEditText) this$0.findViewById(R.id.edit_email)).getText())).toString();

        String emailString = email;
        Intrinsics.checkNotNullParameter(emailString, "emailString");

        // The pattern accepts a local part of word characters and listed symbols, optionally split
        // by dots, then @. After that come one or more labels, each ending in a dot, and a final
        // label of 2 to 6 letters. For example, a final label "org" passes, but a one-letter or
        // seven-letter final label fails.
        String emailReg = "^[\\w!#$%&'*+/=?`{|}~^-]+(?:\\.[\\w!#$%&'*+/=?`{|}~^-]+)*@(?:[a-zA-Z0-9-]+\\.)+[a-zA-Z]{2,6}$";

        Pattern pattern = Pattern.compile(emailReg);
        Matcher matcher = pattern.matcher(emailString);

        // On a mismatch, focus and an error message go to the email field, and no dialog or
        // request is started.
        if (!matcher.matches()) {
            ((AppCompatEditText) this$0.findViewById(R.id.edit_email)).requestFocus();
            ((AppCompatEditText) this$0.findViewById(R.id.edit_email)).setError(this$0.getString(R.string.format_not_correct));
            return;
        }
        String pwd = StringsKt.trim(String.valueOf(((AppCompatEditText) this$0.findViewById(R.id.edit_pwd)).getText())).toString();
        // The length check counts the trimmed password, so "  12345  " counts as 5 characters and
        // is rejected; the trimmed value is also the one sent.
        if (pwd.length() < 6) {
            ((AppCompatEditText) this$0.findViewById(R.id.edit_pwd)).requestFocus();
            ((AppCompatEditText) this$0.findViewById(R.id.edit_pwd)).setError(this$0.getString(R.string.the_password_can_not_be_less_than_6_digits));
            return;
        }
        // The confirmation is compared with the raw, untrimmed password text, so spaces typed in
        // only one of the fields make them unequal even when the trimmed texts match.
        if (!Intrinsics.areEqual(String.valueOf(((AppCompatEditText) this$0.findViewById(R.id.edit_confirm_pwd)).getText()), String.valueOf(((AppCompatEditText) this$0.findViewById(R.id.edit_pwd)).getText()))) {
            ((AppCompatEditText) this$0.findViewById(R.id.edit_confirm_pwd)).requestFocus();
            ((AppCompatEditText) this$0.findViewById(R.id.edit_confirm_pwd)).setError(this$0.getString(R.string.two_password_are_inconsistent));
            return;
        }

        // The wait dialog is created on the first valid click and cached on the activity for later
        // clicks. cancelable(false) stops the user from closing it, so only the response and error
        // handlers dismiss it.
        MaterialDialog dialog = this$0.loadingDialog;
        if (dialog == null) {
            MaterialDialog dialog1 = new MaterialDialog(this$0, ModalDialog.INSTANCE);
            DialogCustomViewExtKt.customView(dialog1, R.layout.dialog_wait, null, false, false, false, false);
            dialog1.cancelable(false);
            dialog1.show();
            this$0.loadingDialog = dialog1;
        } else {
            dialog.show();
        }

        JsonObject inputObject = new JsonObject();
        inputObject.addProperty("email", email);
        inputObject.addProperty("nickname", nickname);
        inputObject.addProperty("password", pwd);
        LawInfo lawInfo = this$0.lawInfo;
        // With no LawInfo, law_age is the empty string; otherwise the integer age is sent as text,
        // so 13 becomes "13".
        String lawAge = String.valueOf(lawInfo == null ? "" : Integer.valueOf(lawInfo.getLawAge()));
        inputObject.addProperty("law_age", lawAge);
        LawInfo lawInfo1 = this$0.lawInfo;
        // Each remaining law field falls back to "" when LawInfo or the field itself is null, so
        // every law key is present in the body.
        String lawRegin = "";
        if (lawInfo1 != null) {
            String it = lawInfo1.getLawRegin();
            if (it != null) {
                lawRegin = it;
            }
        }
        inputObject.addProperty("law_from", lawRegin);
        LawInfo lawInfo2 = this$0.lawInfo;
        String lawGuardianEmail = "";
        if (lawInfo2 != null) {
            String it = lawInfo2.getLawGuardianEmail();
            if (it != null) {
                lawGuardianEmail = it;
            }
        }
        inputObject.addProperty("law_guardian_email", lawGuardianEmail);
        LawInfo lawInfo3 = this$0.lawInfo;
        String lawGuardianName = "";
        if (lawInfo3 != null) {
            String it = lawInfo3.getLawGuardianName();
            if (it != null) {
                lawGuardianName = it;
            }
        }
        inputObject.addProperty("law_guardian_name", lawGuardianName);
        // App version name, or empty when it cannot be read
        String version = "";
        // If the application context is null, checkNotNull throws and the outer catch leaves
        // version empty; the body then carries uversion "android-".
        try {
            LingoSkillApplication companion = LingoSkillApplication.nullInstance;
            Context context = LingoSkillApplication.appContext;
            Intrinsics.checkNotNull(context);
            PackageManager packageManager = context.getPackageManager();
            Context context1 = LingoSkillApplication.appContext;
            Intrinsics.checkNotNull(context1);
            String versionName = packageManager.getPackageInfo(context1.getPackageName(), 0).versionName;
            Intrinsics.checkNotNullExpressionValue(versionName, "pi.versionName");
            try {
                if (!Intrinsics.areEqual(versionName, "")) {
                    version = versionName;
                }
            } catch (Exception e) {
                version = versionName;
            }
        } catch (Exception ignored) {
        }
        // A version name v is sent as "android-v".
        inputObject.addProperty("uversion", Intrinsics.stringPlus("android-", version));
        AccountApi accountApi = new AccountApi();

        String inputString = inputObject.toString();
        Intrinsics.checkNotNullExpressionValue(inputString, "inputObject.toString()");
        Intrinsics.checkNotNullParameter(inputString, "content");
        PostContent postContent = null;
        try {
            // When conversion throws, the stack trace is printed and postContent stays null; the
            // request below is still built with that value.
            postContent = accountApi.toPostContent(inputString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // TertiaryResponseMapper turns each raw response into the LingoResponse that
        // SignUpResponseHandler casts to.
        Observable observable = accountApi.service.signUpEmailLaw(postContent).map(new TertiaryResponseMapper(accountApi));
        Intrinsics.checkNotNullExpressionValue(observable, "service.signUpEmailLaw(postContent)\n            .map(Function { stringResponse: Response<String> ->\n                this.getLingoResponse(\n                    stringResponse\n                )\n            })");
        // The request runs on the io scheduler and the callbacks on the main thread, which the
        // Toast and dialog calls in the handlers require.
        Disposable subscribe = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SignUpResponseHandler(this$0, email, nickname), throwable -> {
                    // The error path only dismisses the wait dialog, so the form keeps what was
                    // entered for another attempt.
                    MaterialDialog loading = this$0.loadingDialog;
                    if (loading != null) {
                        loading.dismiss();
                    }
                }, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        Intrinsics.checkNotNullExpressionValue(subscribe, "UserInfoService()\n            .signUpEmailLaw(inputObject.toString())\n            .subscribeOn(Schedulers.io())\n            .observeOn(AndroidSchedulers.mainThread())\n            .subscribe {\n                it.body.apply {\n                    val outputJson = JsonParser.parseString(this).asJsonObject\n                    if (outputJson[\"status\"].asInt == 0) {\n                        val uid = outputJson[\"uid\"].asString\n                        signUpSuccess(email, nickname, uid)\n                    } else {\n                        Toast.makeText(\n                            this@LdSignUpActivityActivity,\n                            outputJson[\"error\"].asString,\n                            Toast.LENGTH_SHORT\n                        ).show()\n                        hideLoadingDialog()\n                    }\n                }\n\n            }");
        // Because the subscription is in the activity's disposables, clearing that container
        // cancels an unfinished sign-up and its callbacks.
        AutoDisposeHelper.addTo(subscribe, this$0.disposables);
    }

    public SignUpClickListener(LdSignUpActivityActivity activity) {
        super();
        this.activity = activity;
    }
}
