/*
 * Robolectric test that Category, Subcategory and Tv come back equal after an Intent carrying them
 * is written to a Parcel and read back.
 */
package com.torlarex.hdsport.models

import android.content.Intent
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ParcelTest {
    @Test
    fun extrasKeepEveryFieldAcrossAParcel() {
        val category = Category(7, 2, "Football", 3, "http://a.example/c")
        // The null last argument checks that a null field survives the trip too.
        val subcategory = Subcategory(8, 7, "Premier", 2, null)
        val tv = Tv(9, 8, "Channel", "bG9nbw==", "yt-id")
        val sent = Intent().putExtra("Cat", category).putExtra("SubCat", subcategory).putExtra("Tv", tv)

        val parcel = Parcel.obtain()
        sent.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val received = Intent.CREATOR.createFromParcel(parcel)
        // The received extras need a class loader that can load the app's model classes before
        // getParcelableExtra unparcels them.
        received.setExtrasClassLoader(javaClass.classLoader)

        assertEquals(category, received.getParcelableExtra<Category>("Cat"))
        assertEquals(subcategory, received.getParcelableExtra<Subcategory>("SubCat"))
        assertEquals(tv, received.getParcelableExtra<Tv>("Tv"))
    }
}
