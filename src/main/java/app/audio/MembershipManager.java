/*
 * Answers membership questions from billing rows kept in the user database, each stored under a
 * product key. The keys "basic_member", "basic_member_lifetime" and "lifetime_membership" are read
 * for membership. recordPurchase writes a row that saveStatus inserts, and isActive accepts a row
 * only while its expiry time in milliseconds is in the future.
 */
package app.audio;

import app.base.BaseApplication;

import com.quavovia.kids.LingoSkillApplication;
import com.quavovia.kids.db.LdUserInfoDatabase;
import com.quavovia.kids.object.BillingStatus;
import com.quavovia.kids.object.SubOriginalJson;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MembershipManager {

    public static MembershipManager instance;

    /**
     * Lazily creates the single shared instance, checking again inside the class lock so two
     * threads racing on first use build only one.
     */
    public static MembershipManager getInstance() {
        if (instance == null) {
            synchronized (MembershipManager.class) {
                if (instance == null) {
                    instance = new MembershipManager();
                }
            }
        }
        return instance;
    }

    public void clearAll() {
        LdUserInfoDatabase.Companion.getDatabase(BaseApplication.instance).getUserDao().clear();
    }

    public final BillingStatus getStatus(String str) {
        return LdUserInfoDatabase.Companion.getDatabase(BaseApplication.instance).getUserDao().getByKey(str);
    }

    public boolean isMember() {
        // Any one of the three keys being active is enough, and the application-wide unlock flag
        // grants membership even with no rows at all.
        return (isActive(getStatus("basic_member")) || isActive(getStatus("basic_member_lifetime")) || isActive(getStatus("lifetime_membership")) || LingoSkillApplication.isMemberUnlocked);
    }

    public boolean isActive(BillingStatus billingStatus) {
        // A row without a readable expiry date (blank or null) is not active.
        try {
        return billingStatus != null && System.currentTimeMillis() < Long.parseLong(billingStatus.getExpired_date_ms());
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * The checks run in a fixed order, and the first active key decides the answer even if a later
     * one is also active. Any exception, such as a row with no origin type, leaves the result
     * false.
     */
    public boolean isLocalMember() {
        boolean z = false;
        try {
            if (isActive(getStatus("basic_member"))) {
                z = getStatus("basic_member").getFrom_type().equals("Local");
            } else if (isActive(getStatus("lifetime_membership"))) {
                z = getStatus("lifetime_membership").getFrom_type().equals("Local");
            } else if (isActive(getStatus("basic_member_lifetime"))) {
                z = getStatus("basic_member_lifetime").getFrom_type().equals("Local");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return z;
    }

    public void recordPurchase(SubOriginalJson subOriginalJson, String str) {
        try {
            BillingStatus billingStatus = new BillingStatus();
            billingStatus.setLanguageName(str);
            billingStatus.setProductid(subOriginalJson.getProductId());
            // A local purchase stays valid for 100 years.
            long purchaseTime = subOriginalJson.getPurchaseTime() + 3153600000000L;
            billingStatus.setExpired_date_str(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(purchaseTime)));
            // isActive reads this millisecond string, not the formatted date above.
            billingStatus.setExpired_date_ms(String.valueOf(purchaseTime));
            billingStatus.setFrom_type("Local");
            getInstance().saveStatus(billingStatus);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void saveStatus(BillingStatus billingStatus) {
        LdUserInfoDatabase.Companion.getDatabase(BaseApplication.instance).getUserDao().insert(billingStatus);
    }
}
