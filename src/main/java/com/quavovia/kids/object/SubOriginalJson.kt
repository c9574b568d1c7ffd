package com.quavovia.kids.`object`

/**
 * A Play purchase's original JSON as Gson reads it: the product, when it was bought, and its state
 * (0 = purchased).
 */
data class SubOriginalJson(
    var productId: String = "",
    var purchaseTime: Long = 0,
    var purchaseState: Int = 0
)
