/*
 * Gson-mapped level record, where unitList stays one raw, unparsed string.
 */
package com.quavovia.kids.`object`

import com.google.gson.annotations.SerializedName

data class LdLevel (
    @SerializedName("LevelId") var  levelId : Long = 0L,
    @SerializedName("LevelName") var  levelName : String = "",
    @SerializedName("UnitList") var  unitList : String = "")
