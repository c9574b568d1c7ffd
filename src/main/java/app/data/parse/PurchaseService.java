package app.data.parse;

import android.content.Context;
import android.content.pm.PackageManager;

import app.api.ApiClient;
import com.ralnedex.lingoskill.http.object.LingoResponse;
import com.ralnedex.lingoskill.http.object.PostContent;
import com.quavovia.kids.LingoSkillApplication;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the request JSON, encrypts it and maps each reply through parseResponse.
 */
public class PurchaseService extends ApiClient {
  public interface PurchaseApi {
    @n.f0.k_2({
      "Accept: application/json"
    })
    @n.f0.o_2("purchase_user_status.aspx")
    f.c.g_2<n.x<String>> fetchUserStatus(@n.f0.a PostContent postContent);

    @n.f0.k_2({
      "Accept: application/json"
    })
    @n.f0.o_2("purchase_gp_deepbuy.aspx")
    f.c.g_2<n.x<String>> verifyPurchase(@n.f0.a PostContent postContent);

    @n.f0.k_2({
      "Accept: application/json"
    })
    @n.f0.o_2("purchase_gp_renew.aspx")
    f.c.g_2<n.x<String>> verifySubscription(@n.f0.a PostContent postContent);
  }

  public PurchaseApi api = createService2(PurchaseApi.class);

  public f.c.g_2<LingoResponse> fetchUserStatus(String uid) {
    PostContent postContent;
    JSONObject json = new JSONObject();
    // A failed put is only logged. The request still goes out with whatever fields were set.
    try {
      json.put("uid", uid);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    try {
      postContent = encryptRequest(json.toString());
    } catch (Exception e) {
      e.printStackTrace();
      postContent = null;
    }
    return this.api.fetchUserStatus(postContent).j(this::parseResponse);
  }

  public f.c.g_2<LingoResponse> verifyPurchase(String productId, String purchaseToken, String orderId) {
    PostContent postContent;
    JSONObject json = new JSONObject();
    try {
      // Users who are not logged in are sent the fixed uid "unlogin_user" in place of their own.
      if (LingoSkillApplication.getInstance().isUnloginUser()) {
        json.put("uid", "unlogin_user");
      } else {
        json.put("uid", LingoSkillApplication.getInstance().uid);
      }
      json.put("package_Name", "com.example.app");
      json.put("product_Id", productId);
      json.put("purchase_Token", purchaseToken);
      json.put("purchase_orderid", orderId);
      // "from" is "Android-" plus the version name, for example "Android-2.3". An unreadable or
      // empty name gives just "Android-".
      StringBuilder builder = new StringBuilder().append("Android-");
      String version = "";
      try {
        Context context = LingoSkillApplication.instance2;
        h.m.c.h_2.c(context);
        PackageManager packageManager = context.getPackageManager();
        Context appContext = LingoSkillApplication.instance2;
        h.m.c.h_2.c(appContext);
        String versionName = packageManager.getPackageInfo(appContext.getPackageName(), 0).versionName;
        h.m.c.h_2.d(versionName, "pi.versionName");
        if (!h.m.c.h_2.a(versionName, "")) {
          version = versionName;
        }
      } catch (Exception ignored) {
        // the version stays empty when it cannot be read
      }
      json.put("from", builder.append(version).toString());
    } catch (JSONException e) {
      e.printStackTrace();
    }
    json.toString();
    try {
      postContent = encryptRequest(json.toString());
    } catch (Exception e) {
      e.printStackTrace();
      postContent = null;
    }
    return this.api.verifyPurchase(postContent).j(this::parseResponse);
  }

  public f.c.g_2<LingoResponse> verifySubscription(String productId, String purchaseToken, String originalJson) {
    PostContent postContent;
    JSONObject json = new JSONObject();
    try {
      if (LingoSkillApplication.getInstance().isUnloginUser()) {
        json.put("uid", "unlogin_user");
      } else {
        json.put("uid", LingoSkillApplication.getInstance().uid);
      }
      json.put("package_Name", "com.example.app");
      json.put("product_Id", productId);
      json.put("purchase_Token", purchaseToken);
      // originalJson must be valid JSON. Otherwise original_Json is left out, and the fields put
      // before it remain.
      json.put("original_Json", new JSONObject(originalJson));
    } catch (JSONException e) {
      e.printStackTrace();
    }
    json.toString();
    try {
      postContent = encryptRequest(json.toString());
    } catch (Exception e) {
      e.printStackTrace();
      postContent = null;
    }
    return this.api.verifySubscription(postContent).j(this::parseResponse);
  }
}
