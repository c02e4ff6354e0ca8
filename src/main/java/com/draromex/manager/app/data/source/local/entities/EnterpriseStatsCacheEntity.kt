/*
 * Holds one cached set of enterprise statistics for a date range: sawmill output, board and sales
 * figures, and a lastUpdated timestamp.
 */
package com.draromex.manager.app.data.source.local.entities

import java.time.LocalDate

/**
 * The id defaults to 0, so a new instance can be built without one, and the class is immutable, so
 * changes go through copy.
 */
data class EnterpriseStatsCacheEntity(
    val id: Long = 0,
    val startDate: LocalDate,
    val endDate: LocalDate,
    val periodDisplay: String,
    val sawmill: String,
    val master: String,
    val woodReceipt: Float,
    val woodSawing: Float,
    val boardVolume: Float,
    val boardCount: Int,
    val outputCoefficient: Float,
    val totalWood: Float,
    val totalCars: Int,
    val hasDetails: Boolean,
    val totalRevenue: Float,
    val soldBoardVolume: Float,
    val soldBoardCount: Int,
    val salesCount: Int,
    val salesCountWithIndividuals: Int,
    val lastUpdated: Long
)
