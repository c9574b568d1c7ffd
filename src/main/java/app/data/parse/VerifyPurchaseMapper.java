/*
 * Maps a purchase-verification response to a Boolean that is true exactly when the body's status
 * is 0. Before parsing, it marks hasSyncSubInfo as true and passes that field name to updateEntry;
 * PurchaseSyncConsumer reads both hasSyncSubInfo and lastInvalidOrderId. With a valid status and
 * all three fields present, it builds a BillingStatus and saves it through MembershipManager.
 * Otherwise it clears stored membership, and an invalid status also records the purchase's order
 * id.
 */
package app.data.parse;

import com.android.billingclient.api.Purchase;
import com.ralnedex.lingoskill.http.object.LingoResponse;
import com.quavovia.kids.LingoSkillApplication;
import com.quavovia.kids.object.BillingStatus;

import app.audio.MembershipManager;
import app.info.AppInfo;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;
import io.reactivex.functions.Function;

public final class VerifyPurchaseMapper implements Function {
    public final Purchase purchase;

    public VerifyPurchaseMapper(Purchase purchase) {
        this.purchase = purchase;
    }

    @Override
    public final Object apply(Object obj) throws JSONException {
        Purchase purchase = this.purchase;
        LingoResponse lingoResponse = (LingoResponse) obj;
        Intrinsics.checkNotNullParameter(purchase, "$purchase");
        Intrinsics.checkNotNullParameter(lingoResponse, "lingoResponse");
        // Set before the body is parsed, so the flag stays set even when parsing then throws.
        LingoSkillApplication.getEnvInstance().hasSyncSubInfo = true;
        LingoSkillApplication.getEnvInstance().updateEntry("hasSyncSubInfo");
        JSONObject jsonObject = new JSONObject(lingoResponse.getBody());
        // Throws JSONException when "status" is missing or is not a number; any value other than 0
        // counts as invalid.
        Boolean bool = jsonObject.getInt("status") == 0;
        if (bool.booleanValue()) {
            // If any of the three fields is absent or JSON null, stored membership is cleared
            // instead of a partial status being saved, and true is still returned.
            if (!jsonObject.has("product_id") || !jsonObject.has("expired_date") || !jsonObject.has("expired_date_ms") || jsonObject.isNull("product_id") || jsonObject.isNull("expired_date") || jsonObject.isNull("expired_date_ms")) {
                MembershipManager.getInstance().clearAll();
            } else {
                String productId = jsonObject.getString("product_id");
                BillingStatus billingStatus = new BillingStatus();
                Intrinsics.checkNotNullExpressionValue(productId, "productId");
                // The language name comes from AppInfo.getProductCode applied to the product id.
                billingStatus.setLanguageName(AppInfo.getProductCode(productId));
                billingStatus.setProductid(productId);
                String expiredDate = jsonObject.getString("expired_date");
                Intrinsics.checkNotNullExpressionValue(expiredDate, "jsonObject.getString(\"expired_date\")");
                billingStatus.setExpired_date_str(expiredDate);
                String expiredDateMs = jsonObject.getString("expired_date_ms");
                Intrinsics.checkNotNullExpressionValue(expiredDateMs, "jsonObject.getString(\"expired_date_ms\")");
                billingStatus.setExpired_date_ms(expiredDateMs);
                billingStatus.getLanguageName();
                billingStatus.getProductid();
                MembershipManager.getInstance().saveStatus(billingStatus);
            }
        } else {
            // Recording this order id makes PurchaseSyncConsumer skip the lifetime-membership path
            // for the same order later.
            LingoSkillApplication.getEnvInstance().lastInvalidOrderId = purchase.getOrderId();
            LingoSkillApplication.getEnvInstance().updateEntry("lastInvalidOrderId");
            MembershipManager.getInstance().clearAll();
        }
        return bool;
    }
}
