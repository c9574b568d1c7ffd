/*
 * Receives Play Billing callbacks as a lifecycle observer, purchase listener and connection
 * listener, and funnels owned or newly bought purchases into processPurchases. That method keeps
 * only purchased items whose signed JSON verifies against the embedded RSA public key.
 * Verification uses SHA1withRSA over the UTF-8 bytes of the JSON. mBillingClient is lateinit and
 * is read by the callbacks and by destroy, so it must be assigned before any of them run.
 * Otherwise Kotlin throws UninitializedPropertyAccessException.
 */
package com.ralnedex.lingoskill.billing.util

import android.text.TextUtils
import android.util.Base64
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import java.io.IOException
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.SignatureException
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec

class BillingManager : LifecycleObserver, PurchasesUpdatedListener, BillingClientStateListener {

    private lateinit var mBillingClient: BillingClient

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun create() {
        throw NullPointerException()
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // A null list with OK does nothing, and USER_CANCELED is ignored.
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> if (purchases != null) {
                processPurchases(purchases.toSet())
            }
            BillingClient.BillingResponseCode.USER_CANCELED -> {
            }
            // For an already owned item, reloads the subscription purchases and reprocesses them.
            // Only SUBS are queried, so in-app items are not included.
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                val ownedPurchases = HashSet<Purchase>()
                mBillingClient.queryPurchases(BillingClient.SkuType.SUBS).purchasesList?.let { ownedPurchases.addAll(it) }
                processPurchases(ownedPurchases)
            }
            // The Boolean result of queryPurchases is discarded here.
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> queryPurchases()
            else -> "onPurchasesUpdated() got unknown resultCode: ${billingResult.responseCode}"
        }
    }

    /**
     * Verifies the purchase signature against the app's public key.
     *
     * @return true if the signature is valid.
     */
    private fun verifyValidSignature(signedData: String, signature: String): Boolean {
        return verifyPurchase(BASE_64_ENCODED_PUBLIC_KEY, signedData, signature)
    }

    private fun verifyPurchase(base64PublicKey: String, signedData: String, signature: String): Boolean {
        // If any input is empty, this returns false before key parsing is attempted.
        if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(base64PublicKey) || TextUtils.isEmpty(signature)) {
            return false
        }
        // A malformed key makes generatePublicKey throw IOException, which propagates out through
        // processPurchases.
        val key = generatePublicKey(base64PublicKey)
        return verify(key, signedData, signature)
    }

    @Throws(IOException::class)
    private fun generatePublicKey(encodedPublicKey: String): PublicKey {
        try {
            val decodedKey = Base64.decode(encodedPublicKey, Base64.DEFAULT)
            val keyFactory = KeyFactory.getInstance("RSA")
            return keyFactory.generatePublic(X509EncodedKeySpec(decodedKey))
        } catch (e: NoSuchAlgorithmException) {
            // Missing RSA support is rethrown as an unchecked exception.
            throw RuntimeException(e)
        } catch (e: InvalidKeySpecException) {
            throw IOException("Invalid key specification: $e")
        }
    }

    /**
     * Returns false for an undecodable Base64 signature, an invalid key or a signature error. Only
     * a missing algorithm is rethrown, as RuntimeException.
     */
    private fun verify(publicKey: PublicKey, signedData: String, signature: String): Boolean {
        val signatureBytes: ByteArray = try {
            Base64.decode(signature, Base64.DEFAULT)
        } catch (e: IllegalArgumentException) {
            return false
        }
        try {
            val signatureAlgorithm = Signature.getInstance("SHA1withRSA")
            signatureAlgorithm.initVerify(publicKey)
            // The bytes fed in must match exactly what was signed, so the JSON is encoded as
            // UTF-8.
            signatureAlgorithm.update(signedData.toByteArray(Charsets.UTF_8))
            return signatureAlgorithm.verify(signatureBytes)
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        } catch (e: InvalidKeyException) {
            return false
        } catch (e: SignatureException) {
            return false
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroy() {
        // Ends the connection on ON_DESTROY.
        mBillingClient.endConnection()
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Only a successful setup loads the subscription purchases; other result codes are
        // ignored.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            val ownedPurchases = HashSet<Purchase>()
            mBillingClient.queryPurchases(BillingClient.SkuType.SUBS).purchasesList?.let { ownedPurchases.addAll(it) }
            processPurchases(ownedPurchases)
        }
    }

    override fun onBillingServiceDisconnected() {
        queryPurchases()
    }

    /**
     * Returns true when the subscription list is non-empty or null. When it is empty, the result
     * is whether the in-app list is also empty. So one in-app item with no subscriptions gives
     * false, and no purchases at all gives true.
     */
    fun queryPurchases(): Boolean {
        val subResult = mBillingClient.queryPurchases(BillingClient.SkuType.SUBS)
        if (subResult.purchasesList?.size == 0) {
            mBillingClient.queryPurchases(BillingClient.SkuType.INAPP).run {
                return  purchasesList?.size == 0
            }
        } else {
            return  true
        }
    }

    /**
     * Collects PURCHASED items with valid signatures into newBatch. Pending purchases and items
     * whose signature fails are left out.
     */
    fun processPurchases(purchasesList: Set<Purchase>) {
        val newBatch = HashSet<Purchase>(purchasesList.size)
        "processPurchases newBatch content $purchasesList"
        for (purchase in purchasesList) {
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                // originalJson is the signed payload and signature is its Base64 signature, in the
                // form verifyPurchase expects.
                val isVerifySuccess = verifyValidSignature(purchase.originalJson, purchase.signature)
                if (isVerifySuccess) {
                    newBatch.add(purchase)
                    val isAcknowledged = purchase.isAcknowledged
                    if (!isAcknowledged) {
                        "${purchase.skus[0]} isAcknowledged : true"
                    } else {
                        "${purchase.skus[0]} isAcknowledged : false"
                    }
                }
            } else if (purchase.purchaseState == Purchase.PurchaseState.PENDING) {
                "Received a pending purchase of SKU: ${purchase.skus[0]}"
            }
        }
    }

    companion object {
        /**
         * Base64-encoded X.509 RSA public key used for every signature check.
         */
        private const val BASE_64_ENCODED_PUBLIC_KEY = "YOUR_BASE64_ENCODED_PUBLIC_KEY"
    }
}
