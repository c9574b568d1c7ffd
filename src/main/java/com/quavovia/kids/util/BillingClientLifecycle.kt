/*
 * Holds one shared Google Play BillingClient and publishes connection state and owned purchases
 * through LiveData. The client is built and connected on ON_CREATE and reconnected on ON_RESUME,
 * and isReconnecting lets callers skip startConnection while an attempt is pending. A successful
 * setup calls queryPurchases, which fetches subscriptions and in-app items off the main thread and
 * passes the merged list to processPurchases; purchase flow results arrive in onPurchasesUpdated
 * and take the same path. onCreate must run before the launch, query and resume methods, since
 * they use the lateinit client.
 */
package com.quavovia.kids.util

import android.app.Activity
import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import app.info.addTo
import app.lifecycle.SingleLiveEvent
import app.audio.DisposableHolder
import androidx.lifecycle.MutableLiveData
import app.billing.SkuDetailsListener
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Keeps the Google Play billing connection and publishes purchase and connection state.
 */
class BillingClientLifecycle private constructor(val app: Application) :
    LifecycleObserver, PurchasesUpdatedListener, BillingClientStateListener {

    /**
     * Built once in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var billingClient: BillingClient

    val purchaseSubject = SingleLiveEvent<List<Purchase>>()

    val purchasesLiveData = MutableLiveData<List<Purchase>>()

    val connectedLiveData = MutableLiveData<Boolean>()

    /**
     * Written with setValue, so onPurchasesUpdated has to run on the main thread or LiveData
     * throws.
     */
    val responseCode = MutableLiveData<Int>()

    /**
     * Starts false so the first failed setup can flip it to true in onBillingSetupFinished.
     */
    val isConnectionError = MutableLiveData<Boolean>(false)

    /**
     * Set before each startConnection and cleared in onBillingSetupFinished, so callers skip
     * connecting while an attempt is pending.
     */
    var isReconnecting = AtomicBoolean(false)

    val disposables = DisposableHolder()

    /**
     * Launches the Google Play billing flow for the given sku. The outcome is delivered to
     * [onPurchasesUpdated].
     */
    @JvmOverloads
    fun launchBillingFlow(
        activity: Activity,
        skuDetails: SkuDetails,
        oldSkus: ArrayList<String>? = null
    ) {
        val params = BillingFlowParams.newBuilder().setSkuDetails(skuDetails)
            .build()
        val billingResult = billingClient.launchBillingFlow(activity, params)
        val debugMessage = billingResult.debugMessage
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        val code = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        responseCode.setValue(code)
        // Only OK results reach processPurchases; any other code, such as a user cancel, just
        // updates responseCode and leaves the purchase LiveData as they were.
        if (code == BillingClient.BillingResponseCode.OK) {
            if (purchases == null) {
                processPurchases(null)
            } else {
                processPurchases(purchases)
            }
        }
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Cleared on both outcomes so a later resume or query can try again after a failed setup.
        isReconnecting.set(false)
        val code = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        if (code == BillingClient.BillingResponseCode.OK) {
            connectedLiveData.postValue(true)
            isConnectionError.postValue(false)
            // The client is ready now, so this call runs the purchase query instead of connecting.
            queryPurchases()
        } else {
            // Posts only while the flag reads false, so repeated failures do not post true again.
            if (isConnectionError.value == false) {
                isConnectionError.postValue(true)
            }
        }
    }

    fun processPurchases(purchasesList: List<Purchase>?) {
        "processPurchases: ${purchasesList?.size} purchase(s)"
        // A null is posted from the caller's thread and a list from a GlobalScope coroutine;
        // postValue hands both to the main thread, and both LiveData get the same value.
        if (purchasesList == null) {
            purchaseSubject.postValue(null)
            purchasesLiveData.postValue(null)
        } else {
            GlobalScope.launch {
                purchaseSubject.postValue(purchasesList)
                purchasesLiveData.postValue(purchasesList)
            }
        }
    }

    /**
     * Queries the owned subscriptions and in-app items, or starts connecting when the client
     * isn't ready yet.
     */
    fun queryPurchases() {
        // When not ready this only starts connecting, unless an attempt is pending, and returns;
        // the query runs later from onBillingSetupFinished once setup succeeds.
        if (!billingClient.isReady) {
            if (!isReconnecting.get()) {
                isReconnecting.set(true)
                billingClient.startConnection(this)
            }
            return
        }
        val purchasesResult = ArrayList<Purchase>()
        // These billing queryPurchases calls are synchronous, so both run on an IO thread; the
        // results come back in order SUBS then INAPP.
        Observable.fromCallable {
            listOf(
                billingClient.queryPurchases(BillingClient.SkuType.SUBS),
                billingClient.queryPurchases(BillingClient.SkuType.INAPP)
            )
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                for (result in it) {
                    // A result with a null purchasesList adds nothing.
                    result.purchasesList?.apply {
                        purchasesResult.addAll(this)
                    }
                }
                // An empty merge is reported as null: with no subscriptions and no in-app items,
                // observers get null rather than an empty list.
                if (purchasesResult.isEmpty()) {
                    processPurchases(null)
                } else {
                    processPurchases(purchasesResult)
                }
            }, Throwable::printStackTrace)
            .addTo(disposables)
    }

    /**
     * Each call returns a new LiveData that stays empty until SkuDetailsListener receives the
     * async result.
     */
    fun querySkuDetails(skuType: String, skuList: List<String>): MutableLiveData<List<SkuDetails>> {
        val skuDetailsLiveData = MutableLiveData<List<SkuDetails>>()
        val params = SkuDetailsParams.newBuilder()
            .setSkusList(skuList)
            .setType(skuType)
            .build()
        billingClient.querySkuDetailsAsync(params, SkuDetailsListener(skuDetailsLiveData))
        return skuDetailsLiveData
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // The guard keeps one client when ON_CREATE arrives again, for example from a second
        // observed owner.
        if (!::billingClient.isInitialized) {
            billingClient = BillingClient.newBuilder(app.applicationContext)
                .setListener(this)
                .enablePendingPurchases()
                .build()
        }
        // Connects only if not ready and no attempt is pending; the flag is set before
        // startConnection so an onResume in between skips it.
        if (!billingClient.isReady && !isReconnecting.get()) {
            isReconnecting.set(true)
            billingClient.startConnection(this)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // Relies on onCreate having built the client; the same check retries after a disconnect or
        // a failed setup.
        if (!billingClient.isReady && !isReconnecting.get()) {
            isReconnecting.set(true)
            billingClient.startConnection(this)
        }
    }

    // Nothing to do here; the connection is started again on the next resume.
    override fun onBillingServiceDisconnected() {}

    companion object {
        /**
         * Double-checked locking: the volatile read skips the lock once set, and the second check
         * inside synchronized stops two threads building separate instances.
         */
        @Volatile
        private var instance: BillingClientLifecycle? = null

        /**
         * The app argument is used only by the first call; later calls return the existing
         * instance whatever they pass.
         */
        fun getInstance(app: Application): BillingClientLifecycle {
            return instance ?: synchronized(this) {
                instance ?: BillingClientLifecycle(app).also { instance = it }
            }
        }

    }

    // The purchase LiveData under the names other callers use.
    val purchaseUpdates get() = purchaseSubject

    /**
     * Returns the purchasesLiveData object itself, so observers of either name see the same
     * values.
     */
    val purchases get() = purchasesLiveData

}
