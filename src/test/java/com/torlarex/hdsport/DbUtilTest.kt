/*
 * Checks that lastAdShowTime writes through to the default SharedPreferences under LastAdShowTime,
 * and that the application's onCreate sets it back to 0.
 */
package com.torlarex.hdsport

import androidx.preference.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DbUtilTest {
    @Test
    fun lastAdShowTimeIsKeptInTheDefaultPreferencesAndResetWhenTheAppStarts() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        lastAdShowTime = 1234L
        // Reading with a default of -1 shows the key itself holds the value.
        assertEquals(1234L, prefs.getLong("LastAdShowTime", -1))

        app.onCreate()
        assertEquals(0L, prefs.getLong("LastAdShowTime", -1))
    }
}
