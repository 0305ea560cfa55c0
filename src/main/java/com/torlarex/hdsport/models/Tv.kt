/*
 * Holds one TV channel entry, tied to a subcategory id, and makes it Parcelable so it can be
 * passed between Android components. Both parcel methods keep the field order id, subcategory,
 * title, logo, url.
 */
package com.torlarex.hdsport.models

import android.os.Parcel
import android.os.Parcelable

data class Tv(var id:Int=0,var subcategory:Int=0,var title:String="",var logo:String="",var url:String="") : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(subcategory)
        parcel.writeString(title)
        parcel.writeString(logo)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Tv> {
        override fun createFromParcel(parcel: Parcel): Tv {
            // All three strings come from non-null properties, so each !! read holds.
            return Tv(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Tv?> {
            return arrayOfNulls(size)
        }
    }
}
