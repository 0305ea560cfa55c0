/*
 * Holds one category record and makes it Parcelable so it can be passed in Intents or Bundles;
 * writeToParcel and createFromParcel must handle the fields in the same order.
 */
package com.torlarex.hdsport.models

import android.os.Parcel
import android.os.Parcelable

data class Category(var id:Int=0,var type:Int=0,var category:String="",var ssc:Int = 1,var url:String?=null):Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(type)
        parcel.writeString(category)
        parcel.writeInt(ssc)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Category> {
        override fun createFromParcel(parcel: Parcel): Category {
            // The category string was written from a non-null property, so the !! holds, while url
            // may come back null.
            return Category(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Category?> {
            return arrayOfNulls(size)
        }
    }
}
