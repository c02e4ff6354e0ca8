/*
 * Turns a request's lumber lines into a sale. It first checks every line against warehouse stock,
 * then creates a sale with zero price and volume. For each priced line it adds a sale line and
 * reduces stock, then writes the summed totals back to the sale and deletes the sold lines. A
 * shortfall sets a user message and throws before any sale is created. Lines with no price stay on
 * the request, and the request itself is deleted only when every line was sold.
 */
package com.draromex.manager.app.ui.manager.requests

import com.torbero.manager.app.data.entities.Request
import com.torbero.manager.app.data.entities.RequestLumber
import com.torbero.manager.app.data.entities.WarehouseLumber
import com.draromex.manager.app.R
import java.time.LocalDate
import kotlinx.coroutines.flow.update

internal suspend fun executeRequestLumbers(
        requestLumbers: List<RequestLumber>,
        manager: RequestViewModelManager,
        carNumber: String,
        request: Request
) {

    // Lookup und validation
    val resolved = mutableMapOf<String, WarehouseLumber>()
    for (rl in requestLumbers) {
        val wl = manager.warehouseRepository.findWarehouseLumberByDimensions(
                rl.breedId, rl.varietyId, rl.height, rl.width, rl.length
        )
        // Counts the stock already claimed by earlier lines that resolved to the same warehouse
        // lumber. With 10 in stock and two lines of 6, the second line sees taken 6 and fails,
        // since 10 < 12.
        val taken = requestLumbers.filter { resolved[it.id]?.id == wl?.id }.sumOf { it.number }
        if (wl != null && wl.number >= taken + rl.number) {
            resolved[rl.id] = wl
        } else {
            manager._userMessage.update { R.string.not_enough_warehouse_lumber_message }
            throw IllegalStateException("Not enough lumber in warehouse")
        }
    }

    // Create sale
    val saleId =
            manager.saleRepository.createSale(
                    carNumber,
                    request.userId,
                    request.agentId,
                    LocalDate.now(),
                    request.notes,
                    0.0f,
                    0.0f,
                    manager.authPrefs.getUserId() ?: "1",
                    request.existsESD,
                    0
            )

    // Process lumbers
    var totalVol = 0.0f
    var totalPrice = 0.0f
    val unsold = mutableSetOf<String>()
    for (rl in requestLumbers) {
        val wl = resolved[rl.id]!!
        // The line's own price takes precedence, and the warehouse price is the fallback.
        val price = rl.pricePerUnit ?: wl.pricePerUnit

        // A line with no price is not added to the sale and does not reduce stock; it stays on the request.
        if (price == null) {
            unsold.add(rl.id)
            continue
        }

        manager.saleLumberRepository.createSaleLumber(
                saleId = saleId,
                breedId = rl.breedId,
                varietyId = rl.varietyId,
                height = rl.height,
                width = rl.width,
                length = rl.length,
                number = rl.number,
                pricePerUnit = price
        )
        manager.warehouseRepository.decreaseLumberNumber(wl.id, rl.number)

        val vol = rl.height * rl.width * rl.length
        // For example, 3 pieces of 50×100×2000 give vol 10,000,000 and add 30 to totalVol; at
        // price 2, totalPrice grows by 60.
        totalVol += rl.number * vol / 1000000.0f
        totalPrice += price * rl.number * vol / 1000000.0f
    }

    // Update sale volume/price
    manager.saleRepository.updateSaleContentPriceVolume(saleId, totalPrice, totalVol)

    // Cleanup: delete request lumbers and request
    for (rl in requestLumbers) {
        if (rl.id in unsold) continue
        manager.requestLumberRepository.deleteRequestLumber(rl.id)
    }
    if (unsold.isEmpty()) manager.requestRepository.deleteRequest(request.id)
}
