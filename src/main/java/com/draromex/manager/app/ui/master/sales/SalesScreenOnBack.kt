/*
 * Wraps onBack in a new lambda that calls it through handleBack when invoked.
 */
package com.draromex.manager.app.ui.master.sales

fun salesScreenOnBack(onBack: () -> Unit): () -> Unit = { handleBack(onBack) }

private fun handleBack(onBack: () -> Unit) = onBack()
