package app.lesson.ui;

import android.widget.Toast;

import com.ideerkids.R;
import com.ralnedex.lingoskill.http.object.LingoResponse;
import com.quavovia.kids.ui.LdFindPasswordActivity;

/**
 * A callback for the password reset response.  It hides the progress dialog
 * and shows either a success message or the returned error.
 */
public final class FindPasswordResultCallback implements f.c.o.b_2 {
    public final LdFindPasswordActivity activity;

    public FindPasswordResultCallback(LdFindPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void d(Object responseObj) {
        LingoResponse response = (LingoResponse) responseObj;
        final LdFindPasswordActivity activity = this.activity;
        // The dialog is dismissed before parsing, so it closes even when parsing the body throws.
        b.a.a.e_2 progress = activity.progressDialog;
        if (progress != null) {
            progress.dismiss();
        }

        b.g.g.q data = b.g.a.e.b.b_2.f0(response.getBody()).d();
        // A status of 0 shows the localized success string. Any other status shows the returned
        // "error" text. A duration of 0 is Toast.LENGTH_SHORT.
        if (data.j("status").c() == 0) {
            Toast.makeText(
                activity, 
                activity.getString(R.string.success), 
                0
            ).show();
        } else {
            Toast.makeText(
                activity, 
                data.j("error").h(), 
                0
            ).show();
        }
    }
}
