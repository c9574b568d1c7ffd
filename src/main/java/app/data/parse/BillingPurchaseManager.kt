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

/**
 * Construction registers observers, so building a second instance on the same lifecycle registers
 * them twice.
 */
class BillingPurchaseManager(
    lifeCycle: Lifecycle,
    val lifecycleOwner: LifecycleOwner,
    val billingClientLifecycle: BillingClientLifecycle
) {

    val subscriptionSkus: List<String> = BillingSkus.SUBSCRIPTION_SKUS
    val productSkus: List<String> = BillingSkus.LIFETIME_SKUS
    /**
     * Holds the verify, acknowledge and restore subscriptions so they can be disposed together.
     */
    val disposables = CompositeDisposable()

    init {
        // Lets BillingClientLifecycle receive the host lifecycle's events.
        lifeCycle.addObserver(billingClientLifecycle)
        billingClientLifecycle.purchasesLiveData.observe(
            lifecycleOwner,
            PurchasesObserver(this)
        )
    }

    /**
     * Sends element [0] of d(), so an empty list throws before any request starts.
     */
    fun verifyPurchase(it: Purchase) {
        // The request runs on io and the result is consumed on the main thread. Failures are only
        // printed.
        disposables.add(
            PurchaseService().verifyPurchase(
                it.d()[0],
                it.c(),
                it.a
            ).map(VerifyPurchaseMapper(it)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(LoginRefreshConsumer(this), Throwable::printStackTrace)
        )
    }

    fun acknowledgePurchase(it: Purchase) {
        disposables.add(
            PurchaseService().acknowledgePurchase(
                it.d()[0],
                it.c(),
                it.a()
            ).map(AcknowledgeMapper(it)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(LoginRefreshConsumer2(this), Throwable::printStackTrace)
        )
    }

    /**
     * Looks up the current uid's status. A failure is printed and not retried.
     */
    fun restorePurchases() {
        disposables.add(
            PurchaseService().fetchBillingStatus(LingoSkillApplication.getEnvInstance().uid).map(PurchaseStatusParser)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(StatusConsumer, Throwable::printStackTrace)
        )
    }

}
