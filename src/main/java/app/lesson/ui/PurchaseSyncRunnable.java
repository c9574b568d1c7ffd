/*
 * As an RxJava Action, this sends the purchase's first SKU, its token and its original JSON to
 * PurchaseService.verifySubscription. Each response is mapped through VerifyPurchaseMapper, the
 * request runs on the io scheduler, and results arrive on the main thread. LoginStatusConsumer
 * handles each mapped value and ErrorDismissConsumer handles an error, both built around the
 * fragment. The resulting Disposable is kept in two places on the fragment: its disposables
 * container and purchaseDisposable.
 */
package app.lesson.ui;

import com.android.billingclient.api.Purchase;

import app.data.parse.PurchaseService;
import app.data.parse.VerifyPurchaseMapper;
import app.info.AutoDisposeHelper;
import io.reactivex.functions.Action;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.disposables.Disposable;

public final class PurchaseSyncRunnable implements Action {
    /**
     * This is the fragment that owns the subscription and is handed to both result consumers.
     */
    public final BaseDialogFragment billingManager;
    /**
     * A Play Billing purchase whose SKU list must hold at least one entry.
     */
    public final Purchase purchase;

    public PurchaseSyncRunnable(BaseDialogFragment subscriptionFragment, Purchase purchase) {
        this.billingManager = subscriptionFragment;
        this.purchase = purchase;
    }

    @Override
    public final void run() {
        BaseDialogFragment subscriptionFragment = this.billingManager;
        Purchase purchase = this.purchase;
        // Each check throws NullPointerException carrying the given name if the captured value is
        // null.
        Intrinsics.checkNotNullParameter(subscriptionFragment, "this$0");
        Intrinsics.checkNotNullParameter(purchase, "$purchase");
        // Only the element at index 0 of purchase.getSkus() is sent, so any further entries are
        // ignored. An empty list throws before any request is made. VerifyPurchaseMapper also
        // receives the purchase, while the two consumers after it receive only the fragment.
        Disposable disposable = new PurchaseService().verifySubscription((String) purchase.getSkus().get(0), purchase.getPurchaseToken(), purchase.getOriginalJson()).map(new VerifyPurchaseMapper(purchase)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LoginStatusConsumer(subscriptionFragment), new ErrorDismissConsumer(subscriptionFragment), Functions.EMPTY_ACTION, Functions.emptyConsumer());
        // The long string is only the message for the NullPointerException thrown if subscribe
        // returned null, and it has no effect otherwise. subscribeOn placed after map still moves
        // the whole upstream, including the request and the mapping, onto Schedulers.io().
        // observeOn then switches only the two consumers to the main thread.
        Intrinsics.checkNotNullExpressionValue(disposable, "SubscriptionService()\n            .purchaseNew(purchase.skus[0], purchase.purchaseToken, purchase.originalJson)\n            .map { lingoResponse ->\n                val jsonObject = JSONObject(lingoResponse.body)\n                Log.d(\"BillingManager\", jsonObject.toString())\n                val status = jsonObject.getInt(\"status\") == 0\n                if (status) {\n                    LingoSkillApplication.env.hasSyncSubInfo = true\n                    LingoSkillApplication.env.updateEntry(\"hasSyncSubInfo\")\n                    if (LingoSkillApplication.env.isUnloginUser) {\n                        if (jsonObject.has(\"product_id\") && jsonObject.has(\"expired_date\") && jsonObject.has(\n                                \"expired_date_ms\"\n                            )\n                            && !jsonObject.isNull(\"product_id\")\n                            && !jsonObject.isNull(\"expired_date\")\n                            && !jsonObject.isNull(\"expired_date_ms\")\n                        ) {\n                            val productId = jsonObject.getString(\"product_id\")\n                            if (subItems.contains(productId)) {\n                                val billingStatus = BillingStatus()\n                                billingStatus.languageName =\n                                    PhoneUtil.getLanguageProduct(purchase.skus[0])\n                                billingStatus.productid = productId\n                                billingStatus.expired_date_str =\n                                    jsonObject.getString(\"expired_date\")\n                                billingStatus.setExpired_date_ms(jsonObject.getString(\"expired_date_ms\"))\n\n                                BillingStatusService.newInstance()\n                                    .updateBillingStatus(billingStatus)\n                            }\n                        } else {\n                            BillingStatusService.newInstance().clear()\n                        }\n                    }\n                }\n                status\n            }\n            .subscribeOn(Schedulers.io())\n            .observeOn(AndroidSchedulers.mainThread())\n            .subscribe({ status ->\n                if (status) {\n                    if (LingoSkillApplication.env.isUnloginUser) {\n                        hideLoadingDialog()\n                        dialog?.dismiss()\n//                        EventBus.getDefault()\n//                            .post(RefreshTabEvent(RefreshTabEvent.REFRESH_SUB_SUCCESS))\n//                        startActivity(\n//                            Intent(\n//                                requireContext(),\n//                                SubscriptionSuccessActivity::class.java\n//                            )\n//                        )\n                        return@subscribe\n                    }\n                    getPurchaseStatus()\n                } else {\n                    hideLoadingDialog()\n                }\n            }, {\n                hideLoadingDialog()\n                dialog?.dismiss()\n            })");
        // Added to the fragment's disposables through AutoDisposeHelper.addTo, and also kept in
        // purchaseDisposable below, so the same subscription can be reached through either.
        AutoDisposeHelper.addTo(disposable, subscriptionFragment.disposables);
        // Assigned after addTo. The earlier purchaseDisposable reference is replaced, and this
        // line does not dispose it.
        subscriptionFragment.purchaseDisposable = disposable;
    }
}
