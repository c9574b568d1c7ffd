/*
 * Maps a question record linked to a sentence by sentenceId; unlike LdSentenceModel010, it has no
 * answer field.
 */
package com.quavovia.kids.`object`

import com.google.gson.annotations.SerializedName

data class LdSentenceModel090(
        @SerializedName("Id")
        var id: Long = 0,
        @SerializedName("SentenceId")
		var sentenceId: Long = 0,
        @SerializedName("SentenceStem")
		var sentenceStem: String = "",
        @SerializedName("Options")
		var options: String = ""
)
