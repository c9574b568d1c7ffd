/*
 * Gson-mapped unit record with a name, description, lesson list, level and sort position.
 */
package com.quavovia.kids.`object`

import com.google.gson.annotations.SerializedName

data class LdUnit(var unitId: Long = 0,
                  @SerializedName("UnitName") var unitName: String = "",
                  @SerializedName("Description") var description: String = "",
                  @SerializedName("LessonList") var lessonList: String = "",
                  @SerializedName("LevelId") var levelId: Long = 0,
                  @SerializedName("SortIndex") var sortIndex: Int = 0)
