/*
 * Carries a user profile both as Gson JSON and as an Android Parcelable, so it can be passed
 * between components. The Parcel constructor and writeToParcel must handle the five fields in the
 * same order: three strings, then two ints.
 */
package com.quavovia.kids.`object`

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LdProfile (

    @SerializedName("id") var  id : String,
    @SerializedName("name") var  name : String = "",
    @SerializedName("default_lan") var  default_lan : String = "",
    @SerializedName("age_index") var  age_index : Int = 0,
    @SerializedName("image_index") var  image_index : Int = 0

) : Parcelable {
    /**
     * A null string read from the parcel becomes an empty string, so id stays non-null even though
     * it has no default.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(default_lan)
        parcel.writeInt(age_index)
        parcel.writeInt(image_index)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR because Android looks up that static field to rebuild
     * parcels.
     */
    companion object CREATOR : Parcelable.Creator<LdProfile> {
        override fun createFromParcel(parcel: Parcel): LdProfile {
            return LdProfile(parcel)
        }

        override fun newArray(size: Int): Array<LdProfile?> {
            return arrayOfNulls(size)
        }
    }
}
