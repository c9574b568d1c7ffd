package app.data.parse;

import com.android.billingclient.api.Purchase;
import com.ralnedex.lingoskill.http.object.LingoResponse;
import com.quavovia.kids.LingoSkillApplication;

import app.audio.MembershipManager;
import io.reactivex.functions.Function;

import org.json.JSONException;

/**
 * Maps the reply to an in-app purchase verification (purchase_gp_deepbuy, the user_status shape)
 * to whether its "status" is 0. An accepted purchase's statuses are saved; a refused one marks its
 * order id as the last invalid one and clears membership, as VerifyPurchaseMapper does for
 * subscriptions.
 */
public final class AcknowledgeMapper implements Function {
    public final Purchase purchase;

    public AcknowledgeMapper(Purchase purchase) {
        this.purchase = purchase;
    }

    @Override
    public final Object apply(Object obj) throws JSONException {
        LingoResponse lingoResponse = (LingoResponse) obj;
        LingoSkillApplication.getEnvInstance().hasSyncSubInfo = true;
        LingoSkillApplication.getEnvInstance().updateEntry("hasSyncSubInfo");
        Boolean status = (Boolean) PurchaseStatusParser.INSTANCE.apply(lingoResponse);
        if (!status) {
            LingoSkillApplication.getEnvInstance().lastInvalidOrderId = purchase.getOrderId();
            LingoSkillApplication.getEnvInstance().updateEntry("lastInvalidOrderId");
            MembershipManager.getInstance().clearAll();
        }
        return status;
    }
}
