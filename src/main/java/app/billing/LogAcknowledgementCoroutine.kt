/*
 * Walks a list of purchases, acknowledges each PURCHASED one that is not yet acknowledged, and
 * keeps only PURCHASED items. Each acknowledgement runs on the IO dispatcher and is awaited before
 * the next purchase is examined, so acknowledgements happen one at a time in list order. The kept
 * list is then posted to both purchaseUpdates and purchases on the lifecycle object.
 */
package app.billing

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.Purchase
import com.quavovia.kids.util.BillingClientLifecycle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun logAcknowledgementCoroutine(
    purchases: List<Purchase>,
    billingClientLifecycle: BillingClientLifecycle
) {
    val validPurchases = ArrayList<Purchase>()
    purchases.forEach {
        "logAcknowledgementStatus $it"
        val isValid = when (it.purchaseState) {
            Purchase.PurchaseState.PURCHASED -> {
                // Acknowledge the purchase if it hasn't already been acknowledged.
                if (!it.isAcknowledged) {
                    val params = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(it.purchaseToken)
                    val ackPurchaseResult = withContext(Dispatchers.IO) {
                        billingClientLifecycle.ackPurchaseCoroutine(params.build())
                    }
                    val responseCode = ackPurchaseResult.responseCode
                    val debugMessage = ackPurchaseResult.debugMessage
                }
                // A PURCHASED item counts as valid whatever the acknowledgement result was.
                true
            }
            // Pending, unspecified and any other state are all dropped from the result.
            Purchase.PurchaseState.UNSPECIFIED_STATE, Purchase.PurchaseState.PENDING -> {
                false
            }
            else -> {
                false
            }
        }
        if (isValid) {
            validPurchases.add(it)
        }
    }
    "acknowledgePurchase finished, size : ${validPurchases.size}"
    // Both streams receive the same list instance.
    billingClientLifecycle.purchaseUpdates.postValue(validPurchases)
    billingClientLifecycle.purchases.postValue(validPurchases)
}
