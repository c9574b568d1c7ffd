/*
 * Wraps the callback-based acknowledgePurchase call as a suspend function: the callback completes
 * a deferred value, and the caller suspends until that result arrives.
 */
package app.billing

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingResult
import com.quavovia.kids.util.BillingClientLifecycle
import kotlinx.coroutines.CompletableDeferred

suspend fun BillingClientLifecycle.ackPurchaseCoroutine(params: AcknowledgePurchaseParams): BillingResult {
    val deferred = CompletableDeferred<BillingResult>()
    billingClient.acknowledgePurchase(params) {
        deferred.complete(it)
    }
    return deferred.await()
}
