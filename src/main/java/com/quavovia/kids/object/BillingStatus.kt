package com.quavovia.kids.`object`

/**
 * One membership of the user (table billingStatus, keyed by the membership name such as
 * "basic_member"), as the purchase server reports it or a local purchase records it. Dates are
 * strings; expired_date_ms holds epoch milliseconds.
 */
data class BillingStatus(
    var languageName: String = "",
    var orderid: String = "",
    var transactionid: String = "",
    var productid: String = "",
    var purchase_date_ms: String = "",
    var expired_date_ms: String = "",
    var purchase_date_str: String = "",
    var expired_date_str: String = "",
    var from_type: String = "",
    var grant_type: String = ""
)
