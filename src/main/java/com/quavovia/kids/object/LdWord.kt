/*
 * Gson-mapped word record: the word with its Zhuyin and Luoma forms, translations, explanation,
 * pictures, lessons and a numeric WordType, each under a capitalized JSON key.
 */
package com.quavovia.kids.`object`

import com.google.gson.annotations.SerializedName

/**
 * equals and hashCode cover all thirteen mutable fields, so editing one after the object is hashed
 * can strand it in a set.
 */
data class LdWord(@SerializedName("WordId") var wordId: Long = 0,
                  @SerializedName("Word") var word: String = "",
                  @SerializedName("Zhuyin") var zhuyin: String = "",
                  @SerializedName("Luoma") var luoma: String = "",
                  @SerializedName("WordPortion") var wordPortion: String = "",
                  @SerializedName("Translations") var translations: String = "",
                  @SerializedName("Explanation") var explanation: String = "",
                  @SerializedName("MainPic") var mainPic: String = "",
                  @SerializedName("Images") var images: String = "",
                  @SerializedName("DirCode") var dirCode: String = "",
                  @SerializedName("Lessons") var lessons: String = "",
                  @SerializedName("Pos") var pos: String = "",
                  @SerializedName("WordType") var wordType: Long = 0)
