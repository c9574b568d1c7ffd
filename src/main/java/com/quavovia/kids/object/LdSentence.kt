/*
 * Describes one sentence record that Gson reads from JSON, mapping capitalised keys onto
 * camel-case properties.
 */
package com.quavovia.kids.`object`

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also provides a no-argument constructor, and keys
 * absent from the JSON keep these defaults.
 */
data class LdSentence(
		@SerializedName("SentenceId")
		var sentenceId: Long = 0,
        @SerializedName("Sentence")
		var sentence: String = "",
        @SerializedName("SentencePortion")
        var sentencePortion: String = "",
        @SerializedName("WordList")
		var wordList: String = "",
        @SerializedName("Translations")
		var translations: String = "",
        @SerializedName("MainPic")
		var mainPic: String = "",
        @SerializedName("DirCode")
		var dirCode: String = "",
        @SerializedName("Lessons")
        var lessons: String = ""
)
