/*
 * Holds one profile's lesson progress as a Gson-mapped record; each property reads and writes the
 * JSON key named in its annotation.
 */
package com.quavovia.kids.`object`

import com.google.gson.annotations.SerializedName

/**
 * profile_id has no default, so every Kotlin caller must pass it when constructing this class.
 */
data class LdProgress(
	@SerializedName("id")
	var id: Long = 0,
	@SerializedName("profile_id")
	var profile_id: String,
	@SerializedName("lan")
	var lan: String = "",
	@SerializedName("lessonstar_a")
	var lessonstar_a: String = "",
	@SerializedName("lessonstar_b")
	var lessonstar_b: String = "",
	@SerializedName("lessonstar_c")
	var lessonstar_c: String = "",
	@SerializedName("main_a")
	var main_a: String = "1:1:1",
	@SerializedName("main_b")
	var main_b: String = "1:1:1",
	@SerializedName("main_c")
	var main_c: String = "1:1:1",
)
