/*
 * Gson record whose annotations name the JSON key each property reads; since every property has a
 * default, a missing key leaves zero or an empty string.
 */
package com.quavovia.kids.`object`

import com.google.gson.annotations.SerializedName

data class LdWordPortion(
    @SerializedName("PortionId")
    var portionId: Long = 0,
    @SerializedName("Portion")
    var portion: String = "",
    @SerializedName("Zhuyin")
    var zhuyin: String = "",
    @SerializedName("Luoma")
    var luoma: String = "",
    @SerializedName("Description")
    var description: String = "",
    @SerializedName("PortionTips")
    var portionTips: String = "",
    @SerializedName("SourceId")
    var sourceId: Long = 0
)
