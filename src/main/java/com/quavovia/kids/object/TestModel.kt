package com.quavovia.kids.`object`

import android.os.Parcel
import android.os.Parcelable

/**
 * One exercise of a lesson, as TestModelParser reads it from the lesson's regex: the element type
 * and id, the exercise type picked for it, the ids of a grouped exercise's options (elemId is then
 * 0) and every type the regex allowed for the element.
 */
data class TestModel(
    var elemType: Int = 0,
    var elemId: Long = 0,
    var modelType: Int = 0,
    var optionIds: LongArray? = null,
    var typeList: IntArray = IntArray(0)
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.createLongArray(),
        parcel.createIntArray() ?: IntArray(0)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(elemType)
        parcel.writeLong(elemId)
        parcel.writeInt(modelType)
        parcel.writeLongArray(optionIds)
        parcel.writeIntArray(typeList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TestModel> {
        override fun createFromParcel(parcel: Parcel): TestModel {
            return TestModel(parcel)
        }

        override fun newArray(size: Int): Array<TestModel?> {
            return arrayOfNulls(size)
        }
    }
}
