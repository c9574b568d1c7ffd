/*
 * RxJava Function that turns a LingoResponse into a Boolean. The body is parsed as JSON, and a
 * status of 0 marks subscription info as synced and stores one BillingStatus per entry of
 * user_purchase_status through MembershipManager. The shared instance keeps no state, so it can be
 * reused across streams.
 */
package app.lesson.ui;

import com.ralnedex.lingoskill.http.object.LingoResponse;
import com.quavovia.kids.LingoSkillApplication;
import com.quavovia.kids.object.BillingStatus;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import app.audio.MembershipManager;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Function;
import com.google.gson.Gson;

public final class BillingStatusParser implements Function {
    public static final BillingStatusParser instance = new BillingStatusParser();

    @Override
    public final Object apply(Object obj) throws JSONException {
        LingoResponse lingoResponse = (LingoResponse) obj;
        Intrinsics.checkNotNullParameter(lingoResponse, "lingoResponse");
        JSONObject json = new JSONObject(lingoResponse.getBody());
        json.toString();
        // Any status other than 0 stores nothing and yields false; a missing status key makes
        // getInt throw JSONException.
        boolean success = json.getInt("status") == 0;
        if (success) {
            LingoSkillApplication.getEnvInstance().hasSyncSubInfo = true;
            LingoSkillApplication.getEnvInstance().updateEntry("hasSyncSubInfo");
            // If this object is absent, getJSONObject throws after hasSyncSubInfo has already been
            // set. Each key becomes the language name; for example, one key holding one object
            // yields one saved BillingStatus with that key as its name.
            JSONObject purchases = json.getJSONObject("user_purchase_status");
            Iterator<String> keys = purchases.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                if (key != null) {
                    BillingStatus status = new Gson().fromJson(purchases.getJSONObject(key).toString(), BillingStatus.class);
                    status.setLanguageName(key);
                    MembershipManager.getInstance().saveStatus(status);
                }
            }
        }
        return Boolean.valueOf(success);
    }
}
