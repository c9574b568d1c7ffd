/*
 * Holds one lesson record that Gson fills from JSON keys such as LessonId. Because every parameter
 * has a default, Kotlin also emits a no-argument constructor, and absent keys stay 0 or an empty
 * string.
 */
package com.quavovia.kids.`object`

import com.google.gson.annotations.SerializedName

/**
 * The word, sentence and regex lists are kept as raw strings and are not split or parsed here.
 */
data class LdLesson (
    @SerializedName("LessonId") var  lessonId : Long = 0L,
    @SerializedName("LessonName") var  lessonName : String = "",
    @SerializedName("Description") var  description : String = "",
    @SerializedName("LevelId") var  levelId : Long = 0L,
    @SerializedName("UnitId") var  unitId : Long = 0L,
    @SerializedName("WordList") var  wordList : String = "",
    @SerializedName("SentenceList") var  sentenceList : String = "",
    @SerializedName("NormalRegex") var  normalRegex : String = "",
    @SerializedName("LastRegex") var  lastRegex : String = "",
    @SerializedName("RepeatRegex") var  repeatRegex : String = "",
    @SerializedName("SortIndex") var  sortIndex : Int = 0,
    @SerializedName("UnitSortIndex") var unitSortIndex : Int = 0
)
