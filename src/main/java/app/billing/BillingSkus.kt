package app.billing

// SKU ids of the products sold in the app.
object BillingSkus {
    /**
     * Subscription SKUs.
     */
    val SUBSCRIPTION_SKUS = listOf(
        "android_month_1",
        "android_month_3",
        "android_month_12"
    )

    val LIFETIME_SKUS = listOf(
        "android_lifetime"
    )
}
