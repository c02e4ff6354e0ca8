/*
 * Reports whether the active network has Wi-Fi, cellular or Ethernet transport by asking
 * ConnectivityManager for its capabilities.
 */
package com.torbero.manager.app.sync

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * Online only when the active network reports Wi-Fi, cellular or Ethernet transport.
 */
fun isNetworkAvailable(context: Context): Boolean {
    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // With no active network or no capabilities, the ?. calls below give null, and null == true is
    // false, so the result is offline.
    val capabilities = cm.getNetworkCapabilities(cm.activeNetwork)
    return capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true ||
            capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true ||
            capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true
}
