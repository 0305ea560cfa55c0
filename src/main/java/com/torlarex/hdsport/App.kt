/*
 * Sets up the ad SDK and preferences at app start, then zeroes the stored last-ad time.
 */
package com.torlarex.hdsport

import android.app.Application
import com.facebook.ads.AudienceNetworkAds

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        AudienceNetworkAds.initialize(this)
        // This must run before the assignment below, because that setter writes through DbUtil's
        // lateinit preferences.
        DbUtil.init(this)

        lastAdShowTime = 0
    }
}
