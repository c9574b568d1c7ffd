/*
 * Maps a LingoResponse to a Boolean success flag. On success it saves one BillingStatus for each
 * entry of user_purchase_status through MembershipManager. A status of 0 means success; any other
 * status returns false and saves nothing.
 */
package app.data.parse;

import app.audio.MembershipManager;
import com.ralnedex.lingoskill.http.object.LingoResponse;
import com.quavovia.kids.object.BillingStatus;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.Gson;

public final class PurchaseStatusParser implements Function {
  public static final PurchaseStatusParser INSTANCE = new PurchaseStatusParser();

  @Override
  public final Object apply(Object obj) throws JSONException {
    LingoResponse lingoResponse = (LingoResponse) obj;
    Intrinsics.checkNotNullParameter(lingoResponse, "response");
    lingoResponse.getBody();
    JSONObject root = new JSONObject(lingoResponse.getBody());
    // getInt throws JSONException when status is missing or not numeric, which fails the stream
    // instead of returning false.
    boolean success = root.getInt("status") == 0;
    if (root.getInt("status") == 0) {
      JSONObject states = root.getJSONObject("user_purchase_status");
      // Each entry is decoded by Gson and saved before the next one is read, so a failure partway
      // through leaves the earlier entries saved.
      Iterator<String> keys = states.keys();
      while (keys.hasNext()) {
        String key = keys.next();
        if (key != null) {
          String stateJson = states.getJSONObject(key).toString();
          BillingStatus billingStatus = new Gson().fromJson(stateJson, BillingStatus.class);
          // the key of each entry is stored as the language name
          billingStatus.setLanguageName(key);
          MembershipManager.getInstance().saveStatus(billingStatus);
        }
      }
    }
    return Boolean.valueOf(success);
  }
}
