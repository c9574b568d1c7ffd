/*
 * Ties the billing client to a lifecycle and sends purchases and the user's status to a server
 * through PurchaseService. On construction it registers the billing client as an observer of the
 * lifecycle and watches its purchases LiveData with a PurchasesObserver that receives this
 * manager. Each request method builds an RxJava chain that does the network work on the io
 * scheduler, hands the result to a consumer on the main thread, prints any error, and keeps its
 * Disposable in disposables.
 */
package app.data.parse

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.billing.BillingSkus
import com.android.billingclient.api.Purchase
import com.quavovia.kids.LingoSkillApplication
import com.quavovia.kids.util.BillingClientLifecycle
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class BillingPurchaseManager(
    lifeCycle: Lifecycle,
    val lifecycleOwner: LifecycleOwner,
    val billingClientLifecycle: BillingClientLifecycle
) {

    @JvmField
    val subscriptionSkus: List<String> = BillingSkus.SUBSCRIPTION_SKUS
    @JvmField
    val productSkus: List<String> = BillingSkus.LIFETIME_SKUS
    @JvmField
    val disposables = CompositeDisposable()

    init {
        lifeCycle.addObserver(billingClientLifecycle)
        billingClientLifecycle.purchasesLiveData.observe(
            lifecycleOwner,
            PurchasesObserver(this)
        )
    }

    /**
     * Sends element [0] of skus, so an empty list throws before any request starts.
     */
    fun verifyPurchase(it: Purchase) {
        // The server reply goes through VerifyPurchaseMapper, which gets the purchase, before
        // LoginRefreshConsumer sees it.
        disposables.add(
            PurchaseService().verifySubscription(
                it.skus[0],
                it.purchaseToken,
                it.originalJson
            ).map(VerifyPurchaseMapper(it)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(LoginRefreshConsumer(this), Throwable::printStackTrace)
        )
    }

    fun acknowledgePurchase(it: Purchase) {
        // Unlike verifyPurchase, this sends the order id instead of the original JSON, calls
        // PurchaseService.verifyPurchase and maps the reply with AcknowledgeMapper.
        disposables.add(
            PurchaseService().verifyPurchase(
                it.skus[0],
                it.purchaseToken,
                it.orderId
            ).map(AcknowledgeMapper(it)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(LoginRefreshConsumer(this), Throwable::printStackTrace)
        )
    }

    fun restorePurchases() {
        // Requests the status for the uid of the current environment instance and passes the
        // parsed result to the shared StatusConsumer.
        disposables.add(
            PurchaseService().fetchUserStatus(LingoSkillApplication.getEnvInstance().uid).map(PurchaseStatusParser.INSTANCE)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(StatusConsumer.INSTANCE, Throwable::printStackTrace)
        )
    }

    // The billing client and the verification under the names their callers use.
    val billingClient: BillingClientLifecycle
        get() = billingClientLifecycle

    /**
     * Holds the same object that the billingClient getter returns.
     */
    @JvmField
    val billingHelper: BillingClientLifecycle = billingClientLifecycle

    fun syncPurchase(it: Purchase) = verifyPurchase(it)

}
