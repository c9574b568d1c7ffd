/*
 * Gson record binding each property to its capitalized JSON key; absent keys leave the property's
 * default.
 */
package com.quavovia.kids.`object`

import com.google.gson.annotations.SerializedName

data class LdWordModel010(
    @SerializedName("Id")
    var id: Long = 0,
    @SerializedName("WordId")
    var wordId: Long = 0,
    @SerializedName("ImageOptions")
    var imageOptions: String = "",
    @SerializedName("Answer")
    var answer: Long = 0
)
