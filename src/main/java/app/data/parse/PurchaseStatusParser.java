package app.data.parse;

import app.audio.MembershipManager;
import com.ralnedex.lingoskill.http.object.LingoResponse;
import com.quavovia.kids.object.BillingStatus;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Saves one BillingStatus for each key of user_purchase_status and returns whether status was 0.
 */
public final class PurchaseStatusParser implements f.c.o.c_2 {
  public static final PurchaseStatusParser INSTANCE = new PurchaseStatusParser();

  @Override
  public final Object d(Object obj) throws JSONException {
    LingoResponse lingoResponse = (LingoResponse) obj;
    h.m.c.h_2.e(lingoResponse, "response");
    lingoResponse.getBody();
    JSONObject root = new JSONObject(lingoResponse.getBody());
    boolean success = root.getInt("status") == 0;
    // A non-zero status returns false and saves nothing. A missing status throws JSONException.
    if (root.getInt("status") == 0) {
      JSONObject states = root.getJSONObject("user_purchase_status");
      Iterator<String> keys = states.keys();
      while (keys.hasNext()) {
        String key = keys.next();
        if (key != null) {
          // Each value must be an object. Otherwise JSONException is thrown, and the entries
          // before it stay saved.
          String stateJson = states.getJSONObject(key).toString();
          BillingStatus billingStatus = new b.g.g.j_2().b(stateJson, BillingStatus.class);
          // the key of each entry is stored as the language name
          billingStatus.setLanguageName(key);
          MembershipManager.getInstance().saveStatus(billingStatus);
        }
      }
    }
    return Boolean.valueOf(success);
  }
}
