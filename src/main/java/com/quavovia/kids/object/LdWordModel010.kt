package com.quavovia.kids.`object`

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every property has a default, so the JVM class also gets a no-argument constructor.
 */
data class LdWordModel010(
    @b_2("Id")
    var id: Long = 0,
    @b_2("WordId")
    var wordId: Long = 0,
    @b_2("ImageOptions")
    var imageOptions: String = "",
    @b_2("Answer")
    var answer: Long = 0
)
