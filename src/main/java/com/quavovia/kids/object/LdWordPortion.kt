package com.quavovia.kids.`object`

import com.google.gson.annotations.SerializedName as b_2

/**
 * Because all seven properties have defaults, the JVM class also gets a no-argument constructor.
 */
data class LdWordPortion(
    @b_2("PortionId")
    var portionId: Long = 0,
    @b_2("Portion")
    var portion: String = "",
    @b_2("Zhuyin")
    var zhuyin: String = "",
    @b_2("Luoma")
    var luoma: String = "",
    @b_2("Description")
    var description: String = "",
    @b_2("PortionTips")
    var portionTips: String = "",
    @b_2("SourceId")
    var sourceId: Long = 0
)
