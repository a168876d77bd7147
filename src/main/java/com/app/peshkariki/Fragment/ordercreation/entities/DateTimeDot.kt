/*
 * Holds a time label, its zone times and a checked flag, and writes itself to and reads itself
 * from a Parcel by hand. writeToParcel and createFromParcel must keep the same order: string,
 * count, each zone time as Serializable, then the flag as 0 or 1.
 */
package com.app.peshkariki.Fragment.ordercreation.entities

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class DateTimeDot(
    @SerializedName("strTime") val strTime: String,
    @SerializedName("strZoneTime") val strZoneTimes: List<StrZoneTime>,
    val isChecked: Boolean = false
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(strTime)
        // The count tells createFromParcel how many Serializable items to read back.
        out.writeInt(strZoneTimes.size)
        for (zoneTime in strZoneTimes) out.writeSerializable(zoneTime)
        out.writeInt(if (isChecked) 1 else 0)
    }

    class Creator : Parcelable.Creator<DateTimeDot> {
        override fun createFromParcel(parcel: Parcel): DateTimeDot {
            val strTime = parcel.readString()!!
            val size = parcel.readInt()
            val zoneTimes = ArrayList<Serializable?>(size)
            for (i in 0 until size) zoneTimes.add(parcel.readSerializable())
            val isChecked = parcel.readInt() != 0
            @Suppress("UNCHECKED_CAST")
            return DateTimeDot(strTime, zoneTimes as List<StrZoneTime>, isChecked)
        }

        override fun newArray(size: Int): Array<DateTimeDot?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DateTimeDot> = Creator()
    }
}
