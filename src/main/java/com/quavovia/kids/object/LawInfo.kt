package com.quavovia.kids.`object`

import android.os.Parcel
import android.os.Parcelable

/**
 * What the age gate learns before sign-up: the age typed, the region ("EU", "USA", "Others") and,
 * for a child under the region's age, the guardian's email and name. Travels as "extra_object".
 */
class LawInfo() : Parcelable {
    var lawAge: Int = 0
    var lawRegin: String? = null
    var lawGuardianEmail: String? = null
    var lawGuardianName: String? = null

    constructor(parcel: Parcel) : this() {
        lawAge = parcel.readInt()
        lawRegin = parcel.readString()
        lawGuardianEmail = parcel.readString()
        lawGuardianName = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(lawAge)
        parcel.writeString(lawRegin)
        parcel.writeString(lawGuardianEmail)
        parcel.writeString(lawGuardianName)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LawInfo> {
        override fun createFromParcel(parcel: Parcel): LawInfo = LawInfo(parcel)

        override fun newArray(size: Int): Array<LawInfo?> = arrayOfNulls(size)
    }
}
