/*
 * Builds request JSON for three purchase endpoints and encrypts it with ApiClient.encryptRequest
 * into a PostContent. It posts that body through the Retrofit PurchaseApi and maps each raw string
 * reply with parseResponse into a LingoResponse. fetchUserStatus sends only the uid. The two
 * verify methods also send a fixed package name, the product id and the token, plus either an
 * order id with a client tag or the purchase's original JSON. A JSON error is printed and the
 * request goes out with the fields put so far; an encryption failure sends a null body.
 */
package app.data.parse;

import android.content.Context;
import android.content.pm.PackageManager;

import app.api.ApiClient;
import com.ralnedex.lingoskill.http.object.LingoResponse;
import com.ralnedex.lingoskill.http.object.PostContent;
import com.quavovia.kids.LingoSkillApplication;

import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseService extends ApiClient {
  public interface PurchaseApi {
    @Headers({
      "Accept: application/json"
    })
    @POST("purchase_user_status.aspx")
    Observable<Response<String>> fetchUserStatus(@Body PostContent postContent);

    @Headers({
      "Accept: application/json"
    })
    @POST("purchase_gp_deepbuy.aspx")
    Observable<Response<String>> verifyPurchase(@Body PostContent postContent);

    @Headers({
      "Accept: application/json"
    })
    @POST("purchase_gp_renew.aspx")
    Observable<Response<String>> verifySubscription(@Body PostContent postContent);
  }

  /**
   * Created once per service through ApiClient.createService2 and shared by all three public
   * methods.
   */
  public PurchaseApi api = createService2(PurchaseApi.class);

  public Observable<LingoResponse> fetchUserStatus(String uid) {
    PostContent postContent;
    JSONObject json = new JSONObject();
    try {
      json.put("uid", uid);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    try {
      // If encryption throws, postContent stays null and the request is still sent with that body.
      postContent = encryptRequest(json.toString());
    } catch (Exception e) {
      e.printStackTrace();
      postContent = null;
    }
    // parseResponse runs on each emitted Response and turns its raw string into a LingoResponse.
    return this.api.fetchUserStatus(postContent).map(this::parseResponse);
  }

  public Observable<LingoResponse> verifyPurchase(String productId, String purchaseToken, String orderId) {
    PostContent postContent;
    JSONObject json = new JSONObject();
    try {
      // Unlogged users send the literal uid "unlogin_user" instead of the application's uid.
      if (LingoSkillApplication.getInstance().isUnloginUser()) {
        json.put("uid", "unlogin_user");
      } else {
        json.put("uid", LingoSkillApplication.getInstance().uid);
      }
      json.put("package_Name", "com.example.app");
      json.put("product_Id", productId);
      json.put("purchase_Token", purchaseToken);
      json.put("purchase_orderid", orderId);
      // The from field is "Android-" followed by the app's versionName, so a versionName of "x"
      // gives "Android-x".
      StringBuilder builder = new StringBuilder().append("Android-");
      String version = "";
      // Any failure here, including the null checks on the application context, is swallowed, so
      // the from field is still written.
      try {
        Context context = LingoSkillApplication.instance2;
        Intrinsics.checkNotNull(context);
        PackageManager packageManager = context.getPackageManager();
        Context appContext = LingoSkillApplication.instance2;
        Intrinsics.checkNotNull(appContext);
        String versionName = packageManager.getPackageInfo(appContext.getPackageName(), 0).versionName;
        Intrinsics.checkNotNullExpressionValue(versionName, "pi.versionName");
        // An empty versionName keeps the empty default, so it yields the same "Android-" tag as an
        // unreadable one.
        if (!Intrinsics.areEqual(versionName, "")) {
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
    return this.api.verifyPurchase(postContent).map(this::parseResponse);
  }

  public Observable<LingoResponse> verifySubscription(String productId, String purchaseToken, String originalJson) {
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
      // originalJson is parsed again so that it nests as a JSON object, not a quoted string.
      // Invalid JSON throws here, and the request goes out without this last field.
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
    return this.api.verifySubscription(postContent).map(this::parseResponse);
  }
}
