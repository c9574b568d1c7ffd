package app.sync

import com.google.gson.JsonElement
import com.google.gson.JsonObject

// Gson's members under the names ProfileSyncResponseHandler calls them by.

internal fun JsonObject.j(memberName: String): JsonElement = get(memberName)

internal fun JsonElement.d(): JsonObject = asJsonObject

internal fun JsonElement.c(): Int = asInt

internal fun JsonElement.h(): String = asString

/** The members by name, in order. */
internal val JsonObject.a: Map<String, JsonElement>
    get() = entrySet().associate { it.key to it.value }
