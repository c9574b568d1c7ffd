/*
 * Gson-mapped portion record holding text, Zhuyin, Luoma, description, tips and a SourceId, each
 * read from its capitalized JSON key.
 */
package com.quavovia.kids.`object`

import com.google.gson.annotations.SerializedName

/**
 * Since every parameter has a default, Kotlin emits a no-argument constructor, so missing keys
 * stay 0 or empty.
 */
data class LdSentencePortion(@SerializedName("PortionId") var portionId: Long = 0,
                             @SerializedName("Portion") var portion: String = "",
                             @SerializedName("Zhuyin") var zhuyin: String = "",
                             @SerializedName("Luoma") var luoma: String = "",
                             @SerializedName("Description") var description: String = "",
                             @SerializedName("PortionTips") var portionTips: String = "",
                             @SerializedName("SourceId") var sourceId: Long = 0)
