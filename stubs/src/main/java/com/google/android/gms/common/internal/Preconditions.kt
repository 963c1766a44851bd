// Stand-in for Google Play services' Preconditions.
package com.google.android.gms.common.internal

import android.os.Looper

object Preconditions {
    @JvmStatic fun <T> checkNotNull(value: T?, message: Any): T = value ?: throw NullPointerException(message.toString())
    @JvmStatic fun checkMainThread(message: String) = check(Looper.myLooper() == Looper.getMainLooper()) { message }
}
