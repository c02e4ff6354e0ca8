package com.draromex.manager.app.data.source.assets

import kotlinx.serialization.Serializable

/**
 * Единица данных  ГОСТа
 *
 * @property diameter номинальный диаметр бревна
 * @property length длина бревна
 * @property volume объём бревна
 */
@Serializable
data class GostEntry(
    val diameter: Int,
    val length: Double,
    val volume: Double
)
