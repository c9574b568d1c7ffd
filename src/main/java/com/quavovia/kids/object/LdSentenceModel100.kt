/*
 * Gson-mapped sentence record: each property reads its capitalized JSON key, and the defaults
 * stand in for any key the JSON omits.
 */
package com.quavovia.kids.`object`

import com.google.gson.annotations.SerializedName

data class LdSentenceModel100(@SerializedName("Id") var id: Long = 0,
                              @SerializedName("SentenceId") var sentenceId: Long = 0,
                              @SerializedName("SentenceStem") var sentenceStem: String = "",
                              @SerializedName("Options") var options: String = "")
