package app.data.dao

import com.quavovia.kids.`object`.BillingStatus

interface BillingStatusDao {

    /**
     * Nullable return, so callers must handle a sku with no stored status.
     */
    fun findStatus(sku: String): BillingStatus?

    fun saveStatus(status: BillingStatus)

    fun clear()

    // The same calls under the names their callers use.
    fun getByKey(sku: String): BillingStatus? = findStatus(sku)
    fun insert(status: BillingStatus) = saveStatus(status)
}
