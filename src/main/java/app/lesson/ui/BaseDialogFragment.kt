/*
 * Shows a full-screen subscription dialog and turns billing results into background work whose
 * completion is reported back on the main thread. onViewCreated fills the lateinit product lists,
 * view model and billing manager, then subscribes observers to the billing manager's connection
 * and purchase LiveData and to the remote config. Purchases reach handlePurchases, which sorts
 * each one by its first SKU into a subscription path or a lifetime path; both run a Completable on
 * the io scheduler. Every Rx subscription started here goes into disposables, and a wait dialog is
 * created lazily and reused.
 */
package app.lesson.ui

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import app.audio.DisposableHolder
import app.data.parse.PurchaseService
import app.info.AutoDisposeHelper
import app.lesson.download.RemoteConfigViewModel
import com.android.billingclient.api.Purchase
import com.ideerkids.R
import com.quavovia.kids.LingoSkillApplication
import com.quavovia.kids.util.BillingClientLifecycle
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import com.afollestad.materialdialogs.customview.customView
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.internal.operators.completable.CompletableFromAction
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicBoolean

class BaseDialogFragment : DialogFragment() {

    val logTag = "LdSubscriptionFragment"
    @JvmField
    val processing = AtomicBoolean(false)
    /**
     * Every subscription that handlePurchases and checkPurchaseStatus start is registered here
     * through AutoDisposeHelper.addTo.
     */
    @JvmField
    val disposables = DisposableHolder()
    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mRemoteConfigVM: RemoteConfigViewModel
    @JvmField
    var waitDialog: MaterialDialog? = null
    @JvmField
    var purchaseDisposable: Disposable? = null
    lateinit var mBillingManager: BillingClientLifecycle
    /**
     * Both SKU lists are set in onViewCreated, so handlePurchases must not run before the view is
     * created or it throws on the lateinit access.
     */
    lateinit var lifeItems: List<String>
    lateinit var subItems: List<String>

    companion object {
        const val REQUEST_NONE = 0
    }

    /**
     * A SKU found in subItems is handled only while auto-renewing; for example "android_month_3"
     * with isAutoRenewing false fails the first test and, not being in lifeItems, is skipped.
     */
    fun handlePurchases(purchases: List<Purchase>) {
        for (purchase in purchases) {
            // Whatever purchaseDisposable holds is disposed before each purchase in the list is
            // processed.
            purchaseDisposable?.dispose()

            // Gson throws JsonSyntaxException on malformed originalJson, which stops the remaining
            // purchases in the loop.
            val origin = Gson().fromJson(purchase.originalJson, com.quavovia.kids.`object`.SubOriginalJson::class.java)

            // Only the first element of skus is checked; an empty list throws
            // IndexOutOfBoundsException.
            if (subItems.contains(purchase.skus[0]) && purchase.isAutoRenewing) {
                // The acknowledge action runs on an io thread, and PurchaseSyncRunnable is invoked
                // on the main thread once it completes.
                val subAndPurchaseSet: Disposable =
                    CompletableFromAction(PurchaseAcknowledgeAction(origin, purchase))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(PurchaseSyncRunnable(this, purchase))
                AutoDisposeHelper.addTo(subAndPurchaseSet, disposables)

            } else if (lifeItems.contains(purchase.skus.get(0))) {
                val result = CompletableFromAction(SaveLifetimeMembershipTask(origin))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(PurchaseStartRunnable(this, purchase))
                AutoDisposeHelper.addTo(result, disposables)
            }
        }
    }

    /**
     * Fetches status for the current uid, maps it through BillingStatusParser, and hands success
     * to BillingStatusConsumer and errors to DismissDialogConsumer, both on the main thread.
     */
    fun checkPurchaseStatus() {
        val disposable: Disposable =
            PurchaseService().fetchUserStatus(LingoSkillApplication.env.uid)
                .map(BillingStatusParser.instance)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(BillingStatusConsumer(this), DismissDialogConsumer(this))
        AutoDisposeHelper.addTo(disposable, disposables)
    }

    fun hideLoadingDialog() {
        waitDialog?.dismiss()
    }

    fun dismissWaitDialog() = hideLoadingDialog()

    /**
     * The early return covers a null view, either before onCreateView or after onDestroyView, and
     * a layout without card_quarterly.
     */
    fun showWaitDialog() {
        if (view?.findViewById<CardView>(R.id.card_quarterly) == null) return

        // Built once and reused on later calls.
        if (waitDialog == null) {
            waitDialog = MaterialDialog(requireContext(), ModalDialog).apply {
                // custom view with the library defaults for all other options
                customView(R.layout.dialog_wait)
                // Back presses and outside taps can't close it; only hideLoadingDialog does.
                cancelable(false)
            }
        }
        waitDialog?.show()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        // With a non-null container, the two-argument inflate attaches the layout and returns the
        // container, so the listener lands on whichever view is returned.
        return inflater.inflate(R.layout.ld_fragment_subscription, container).apply {
            setOnClickListener(DismissDialogClickListener(this@BaseDialogFragment))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Keeps the wait dialog from outliving the fragment's view.
        hideLoadingDialog()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or   // 0x00000100
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or    // 使 navigation bar 悬浮在内容顶上
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or   // 使 status bar 悬浮在内容顶上
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY

        // Clearing FLAG_NOT_FOCUSABLE lets the dialog window take input focus.
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)

        // Apply Immersive Mode
        dialog?.window?.decorView?.setOnSystemUiVisibilityChangeListener(
            FullscreenVisibilityListener(this),
        )

        // Colour 0 is fully transparent, so only the inflated layout is drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // In pad style the root background is made transparent.
        if (LingoSkillApplication.env.padStyle) {
            getView()?.findViewById<ConstraintLayout>(R.id.root_parent)!!.setBackgroundColor(
                LingoSkillApplication.applicationContext().resources
                    .getColor(
                        R.color.transparent,
                        null
                    )
            )
        }

        // Scoped to this fragment, so the instance survives configuration changes with it.
        mRemoteConfigVM = ViewModelProvider(this).get(RemoteConfigViewModel::class.java)

        // Setting a click listener makes the scroll view clickable, so taps inside it are consumed
        // and don't reach the root's listener.
        getView()?.findViewById<NestedScrollView>(R.id.scroll_view)!!.setOnClickListener(EmptyClickListener.instance)

        // handlePurchases sorts each purchase by matching its first SKU against these two lists.
        subItems = listOf("android_month_1", "android_month_3", "android_month_12")
        lifeItems = listOf("android_lifetime")

        mBillingManager = LingoSkillApplication.billingClientLifecycle
        // The billing manager follows the fragment's lifecycle, while the LiveData observers below
        // follow the view lifecycle and are removed when the view is destroyed.
        lifecycle.addObserver(mBillingManager)
        mBillingManager.connectedLiveData.observe(viewLifecycleOwner, BillingStateObserver(this))
        mBillingManager.purchasesLiveData.observe(viewLifecycleOwner, PurchaseObserver(this))
        mRemoteConfigVM.stringListLiveData.observe(viewLifecycleOwner, TimeCounterObserver(this))

        getView()?.findViewById<ImageView>(R.id.iv_close)!!.setOnClickListener(DialogDismissListener(this))
    }
}

/** The subscription dialog under the name its Kotlin callers use. */
typealias SubscriptionFragment = BaseDialogFragment
