/*
 * Holds one subcategory record, linked to its parent by the category id, and makes it Parcelable;
 * writeToParcel and createFromParcel must keep the same field order.
 */
package com.torlarex.hdsport.models

import android.os.Parcel
import android.os.Parcelable

data class Subcategory(var id:Int=0,var category:Int=0,var subcategory:String="",var ssc:Int = 1,var url:String?=null):Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(category)
        parcel.writeString(subcategory)
        parcel.writeInt(ssc)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Subcategory> {
        override fun createFromParcel(parcel: Parcel): Subcategory {
            // Read order mirrors writeToParcel: id, category, subcategory, ssc, url. Only url may
            // be null, so only it skips the !!.
            return Subcategory(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Subcategory?> {
            return arrayOfNulls(size)
        }
    }
}
