/*
 * One list row: logs sharing variety, length and diameter, counted together.
 */
package com.draromex.manager.app.ui.master.addeditreceipts

data class FillEntry(val varietyId: String, val length: Float, val diameter: Int, val count: Int = 1)
