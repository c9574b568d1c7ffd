/*
 * Sends a password-reset request when its button is clicked. It shows a non-cancelable wait dialog
 * and builds a JSON body holding the entered address. It wraps that body through AccountApi and
 * calls forgetPasswordEmail. The response is mapped by StringResponseMapper on an IO thread and
 * delivered on the main thread to FindPasswordResultCallback; on error the wait dialog is
 * dismissed. The subscription is added to the activity's disposables.
 */
package app.lesson.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.ideerkids.R;
import com.ralnedex.lingoskill.http.object.PostContent;
import com.quavovia.kids.ui.LdFindPasswordActivity;

import app.data.parse.AccountApi;
import app.data.parse.StringResponseMapper;
import app.info.AutoDisposeHelper;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.ModalDialog;
import com.afollestad.materialdialogs.customview.DialogCustomViewExtKt;
import com.google.gson.JsonObject;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;
import kotlin.text.StringsKt;

public final class ForgotPasswordClickListener implements View.OnClickListener {
    public final LdFindPasswordActivity activity;

    public ForgotPasswordClickListener(LdFindPasswordActivity findPasswordActivity) {
        this.activity = findPasswordActivity;
    }

    @Override
    public final void onClick(View view) {
        LdFindPasswordActivity owner = this.activity;
        MaterialDialog progressDialog = owner.progressDialog;
        // The dialog is created once and stored on the activity, so later clicks show the same
        // instance again instead of building a new one.
        if (progressDialog == null) {
            MaterialDialog progressDialog2 = new MaterialDialog(owner, ModalDialog.INSTANCE);
            DialogCustomViewExtKt.customView(progressDialog2, R.layout.dialog_wait, null, false, false, false, false);
            // Not cancelable, so back presses and outside taps do not close it while the request
            // is in flight.
            progressDialog2.cancelable(false);
            progressDialog2.show();
            owner.progressDialog = progressDialog2;
        } else {
            progressDialog.show();
        }
        // The edit_nickname text, passed through StringsKt.trim, is sent as the "email" field.
        String email = StringsKt.trim(String.valueOf(((AppCompatEditText) owner.findViewById(R.id.edit_nickname)).getText())).toString();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("email", email);
        AccountApi accountApi = new AccountApi();
        String content = jsonObject.toString();
        PostContent postContent;
        // If createPostContent throws, the trace is printed and postContent is left null, and that
        // value is passed to forgetPasswordEmail as it is.
        try {
            postContent = accountApi.createPostContent(content);
        } catch (Exception exc) {
            exc.printStackTrace();
            postContent = null;
        }
        Observable observable = accountApi.service.forgetPasswordEmail(postContent).map(new StringResponseMapper(accountApi));
        Disposable disposable =
                observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FindPasswordResultCallback(owner), error -> owner.progressDialog.dismiss(), Functions.EMPTY_ACTION, Functions.emptyConsumer());
        AutoDisposeHelper.add(disposable, owner.disposables);
    }
}
