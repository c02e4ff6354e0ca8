/*
 * Declares two private file-level constants: the service base URL and a 2000 ms latency.
 */
package com.torbero.manager.app.data.source.network.retrofit

private const val BASE_URL = "https://api.timberapp.example"
private const val SERVICE_LATENCY_IN_MILLIS = 2000L
