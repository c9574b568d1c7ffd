package app.data.parse;

import com.android.billingclient.api.Purchase;
import com.ralnedex.lingoskill.http.object.LingoResponse;
import com.quavovia.kids.LingoSkillApplication;
import com.quavovia.kids.object.BillingStatus;

import app.audio.MembershipManager;
import app.billing.ProductUtil;
import h.m.c.h_2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Maps a purchase-verification response to whether its "status" is 0, and updates local membership
 * to match.
 */
public final class VerifyPurchaseMapper implements f.c.o.c_2 {
    public final Purchase purchase;

    public VerifyPurchaseMapper(Purchase purchase) {
        this.purchase = purchase;
    }

    @Override
    public final Object d(Object obj) throws JSONException {
        Purchase purchase = this.purchase;
        LingoResponse lingoResponse = (LingoResponse) obj;
        h_2.e(purchase, "$purchase");
        h_2.e(lingoResponse, "lingoResponse");
        // The sync flag is set and persisted before parsing, so it stays set even if the body is
        // not valid JSON or has no "status".
        LingoSkillApplication.getEnvInstance().hasSyncSubInfo = true;
        LingoSkillApplication.getEnvInstance().updateEntry("hasSyncSubInfo");
        JSONObject jsonObject = new JSONObject(lingoResponse.getBody());
        Boolean bool = jsonObject.getInt("status") == 0;
        if (bool.booleanValue()) {
            // Status 0 with any of the three fields absent or null clears membership instead of
            // saving a partial status.
            if (!jsonObject.has("product_id") || !jsonObject.has("expired_date") || !jsonObject.has("expired_date_ms") || jsonObject.isNull("product_id") || jsonObject.isNull("expired_date") || jsonObject.isNull("expired_date_ms")) {
                MembershipManager.getInstance().clearAll();
            } else {
                String productId = jsonObject.getString("product_id");
                BillingStatus billingStatus = new BillingStatus();
                h_2.d(productId, "productId");
                billingStatus.setLanguageName(ProductUtil.getProductCode(productId));
                billingStatus.setProductid(productId);
                String expiredDate = jsonObject.getString("expired_date");
                h_2.d(expiredDate, "jsonObject.getString(\"expired_date\")");
                billingStatus.setExpired_date_str(expiredDate);
                String expiredDateMs = jsonObject.getString("expired_date_ms");
                h_2.d(expiredDateMs, "jsonObject.getString(\"expired_date_ms\")");
                billingStatus.setExpired_date_ms(expiredDateMs);
                billingStatus.getLanguageName();
                billingStatus.getProductid();
                MembershipManager.getInstance().saveStatus(billingStatus);
            }
        } else {
            // Any non-zero status records this purchase's order id as the last invalid one, then
            // clears membership.
            LingoSkillApplication.getEnvInstance().lastInvalidOrderId = purchase.a();
            LingoSkillApplication.getEnvInstance().updateEntry("lastInvalidOrderId");
            MembershipManager.getInstance().clearAll();
        }
        return bool;
    }
}
