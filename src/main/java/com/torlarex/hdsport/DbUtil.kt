/*
 * Persists the last ad show time as a Long in the app's default SharedPreferences, exposed again
 * as a top-level property. init must run first, or any access throws because pref is lateinit.
 */
package com.torlarex.hdsport

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager

class DbUtil {
  companion object {
    private lateinit var pref: SharedPreferences

    fun init(context: Context) {
      this.pref = PreferenceManager.getDefaultSharedPreferences(context)
    }

    var lastAdShowTime: Long
      get() {
        // Reads as 0 until a value has been stored.
        return pref.getLong("LastAdShowTime", 0L)
      }
      set(value) {
        pref.edit().putLong("LastAdShowTime", value).apply()
      }
  }
}

var lastAdShowTime: Long
  get() = DbUtil.lastAdShowTime
  set(value) {
    DbUtil.lastAdShowTime = value
  }
