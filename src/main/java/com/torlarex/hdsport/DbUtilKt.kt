@file:JvmName("DbUtilKt")

package com.torlarex.hdsport

/**
 * Top-level alias so callers can write lastAdShowTime without the DbUtil prefix.
 */
var lastAdShowTime: Long
  get() = DbUtil.lastAdShowTime
  set(value) {
    DbUtil.lastAdShowTime = value
  }
