package app.lesson.ui;

import android.widget.Toast;

import com.ideerkids.R;
import com.ralnedex.lingoskill.http.object.LingoResponse;
import com.quavovia.kids.ui.LdFindPasswordActivity;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import io.reactivex.functions.Consumer;

/**
 * A callback for the password reset response.  It hides the progress dialog
 * and shows either a success message or the returned error.
 */
public final class FindPasswordResultCallback implements Consumer {
    public final LdFindPasswordActivity activity;

    public FindPasswordResultCallback(LdFindPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object responseObj) {
        LingoResponse response = (LingoResponse) responseObj;
        final LdFindPasswordActivity activity = this.activity;
        // The dialog is dismissed before parsing, so it closes even when parsing the body throws.
        MaterialDialog progress = activity.progressDialog;
        if (progress != null) {
            progress.dismiss();
        }

        JsonObject data = JsonParser.parseString(response.getBody()).getAsJsonObject();
        // A status of 0 shows the localized success string. Any other status shows the returned
        // "error" text.
        if (data.get("status").getAsInt() == 0) {
            Toast.makeText(
                activity, 
                activity.getString(R.string.success), 
                Toast.LENGTH_SHORT
            ).show();
        } else {
            Toast.makeText(
                activity, 
                data.get("error").getAsString(), 
                Toast.LENGTH_SHORT
            ).show();
        }
    }
}
