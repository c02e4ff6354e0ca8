/*
 * Reads a JSON asset of diameter–length–volume records and builds a lookup map keyed by the
 * (diameter, length) pair. Each call reopens and re-parses the asset, with no caching.
 */
package com.draromex.manager.app.data.source.assets

import android.content.Context
import kotlinx.serialization.json.Json

object GostTableLoader {

    private const val ASSET_NAME = "gost_table.json"

    fun load(context: Context): Map<Pair<Int, Double>, Double> {
        val jsonString = context.assets.open(ASSET_NAME).bufferedReader().use { it.readText() }
        val json = Json {
            // JSON fields that GostEntry does not declare are skipped instead of failing the
            // decode.
            ignoreUnknownKeys = true
        }
        val entries = json.decodeFromString<List<GostEntry>>(jsonString)
        // If two records share a diameter and length, associate keeps the later volume. Lookups
        // need an exact Double match on length.
        return entries.associate { (diameter, length, volume) ->
            (diameter to length) to volume
        }
    }
}
