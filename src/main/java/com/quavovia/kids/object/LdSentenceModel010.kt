/*
 * Maps one question record linked to a sentence by sentenceId, holding a stem, options text and a
 * numeric answer, from capitalised JSON keys.
 */
package com.quavovia.kids.`object`

import com.google.gson.annotations.SerializedName

data class LdSentenceModel010(
        @SerializedName("Id")
        var id: Long = 0,
        @SerializedName("SentenceId")
		var sentenceId: Long = 0,
        @SerializedName("SentenceStem")
		var sentenceStem: String = "",
        @SerializedName("Options")
		var options: String = "",
        @SerializedName("Answer")
        var answer: Long = 0
)
