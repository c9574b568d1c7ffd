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
import app.data.parse.SubscriptionService
import app.info.AutoDisposeHelper
import app.lesson.download.RemoteConfigViewModel
import com.android.billingclient.api.Purchase
import com.ideerkids.R
import com.quavovia.kids.LingoSkillApplication
import com.quavovia.kids.util.BillingClientLifecycle
import d.n.b.l_2
import java.util.concurrent.atomic.AtomicBoolean

class BaseDialogFragment : l_2() {

    val logTag = "LdSubscriptionFragment"
    val processing = AtomicBoolean(false)
    val disposables = DisposableHolder()
    lateinit var mRemoteConfigVM: RemoteConfigViewModel
    var waitDialog: b.a.a.e_2? = null
    var purchaseDisposable: f.c.n.b_2? = null
    lateinit var mBillingManager: BillingClientLifecycle
    lateinit var lifeItems: List<String>
    lateinit var subItems: List<String>

    companion object {
        const val REQUEST_NONE = 0
    }

    /**
     * A subscription is handled only if its id is in subItems and autoRenewing is true. A
     * non-renewing subscription does not match lifeItems either, so nothing is done for it.
     */
    fun handlePurchases(purchases: List<Purchase>) {
        for (purchase in purchases) {
            purchaseDisposable?.e()

            val origin = b.g.g.j_2().b(purchase.a, com.quavovia.kids.`object`.SubOriginalJson::class.java)

            // Only the first element of d() is checked; an empty list throws
            // IndexOutOfBoundsException.
            if (subItems.contains(purchase.d()[0]) && purchase.c.optBoolean("autoRenewing")) {
                val subAndPurchaseSet: f.c.n.b_2 =
                    f.c.p.e.a.a(PurchaseAcknowledgeAction(origin, purchase))
                        .e(f.c.s.a.b_4)
                        .a(f.c.m.a.a.a())
                        .b(PurchaseSyncRunnable(this, purchase))
                // Kept in disposables so the work is tied to this fragment's holder.
                AutoDisposeHelper.addTo(subAndPurchaseSet, disposables)

            } else if (lifeItems.contains(purchase.d().get(0))) {
                val result = f.c.p.e.a.a(SaveLifetimeMembershipTask(origin))
                    .e(f.c.s.a.b_4)
                    .a(f.c.m.a.a.a())
                    .b(PurchaseStartRunnable(this, purchase))
                AutoDisposeHelper.addTo(result, disposables)
            }
        }
    }

    fun checkPurchaseStatus() {
        val disposable: f.c.n.b_2 =
            SubscriptionService().purchaseStatus(LingoSkillApplication.env.uid)
                .j(BillingStatusParser2.INSTANCE)
                .o(f.c.s.a.b_4).k(f.c.m.a.a.a())
                .m(DismissDialogConsumer(this), BillingStatusConsumer(this), f.c.p.b.a.c, f.c.p.b.a.d)
        AutoDisposeHelper.addTo(disposable, disposables)
    }

    fun hideLoadingDialog() {
        waitDialog?.dismiss()
    }

    fun showWaitDialog() {
        // No dialog before the view exists, or when the layout lacks the quarterly card.
        if (view?.findViewById<CardView>(R.id.card_quarterly) == null) return

        // Built once and reused on later calls.
        if (waitDialog == null) {
            waitDialog = b.a.a.e_2(requireContext(), b.a.a.a.a).apply {
                // custom view with the library defaults for all other options
                b.a.a.f_2.e(this, R.layout.dialog_wait, null, false, false, false, false, 62)
                a(false)
            }
        }
        waitDialog?.show()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.ld_fragment_subscription, container).apply {
            setOnClickListener(DismissDialogClickListener(this@BaseDialogFragment))
        }
    }

    /**
     * The wait dialog is built on this fragment's context, so it is dismissed along with the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        hideLoadingDialog()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        // Immersive sticky: the status and navigation bars stay hidden, reappear briefly on a
        // swipe, and the layout extends beneath them.
        dialog?.window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or   // 0x00000100
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or    // 使 navigation bar 悬浮在内容顶上
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or   // 使 status bar 悬浮在内容顶上
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY

        // Without this the dialog window can't take focus or key input.
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)

        // Apply Immersive Mode
        dialog?.window?.decorView?.setOnSystemUiVisibilityChangeListener(
            FullscreenVisibilityListener(this),
        )

        // Transparent window background, so only the layout's own background shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (LingoSkillApplication.env.padStyle) {
            getView()?.findViewById<ConstraintLayout>(R.id.root_parent)!!.setBackgroundColor(
                LingoSkillApplication.applicationContext().resources
                    .getColor(
                        R.color.transparent,
                        null
                    )
            )
        }

        mRemoteConfigVM = d.q.c0(this).a(RemoteConfigViewModel::class.java)

        // A click listener makes scroll_view clickable, so taps on the content stop here. They
        // don't reach the listener set on the root in onCreateView.
        getView()?.findViewById<NestedScrollView>(R.id.scroll_view)!!.setOnClickListener(EmptyClickListener.INSTANCE)

        // Both lists are lateinit. They are assigned before the observers below are registered,
        // because LiveData can deliver its current value as soon as observation starts.
        subItems = listOf("android_month_1", "android_month_3", "android_month_12")
        lifeItems = listOf("android_lifetime")

        mBillingManager = LingoSkillApplication.getBillingClientLifecycle()
        lifecycle.a(mBillingManager)
        mBillingManager.connectedLiveData.e(requireActivity(), BillingStateObserver(this))
        mBillingManager.purchasesLiveData.e(requireActivity(), PurchaseObserver(this))
        mRemoteConfigVM.stringListLiveData.e(viewLifecycleOwner, TimeCounterObserver(this))

        getView()?.findViewById<ImageView>(R.id.iv_close)!!.setOnClickListener(DialogDismissListener(this))
    }
}
