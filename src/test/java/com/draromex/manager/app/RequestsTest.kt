/*
 * Exercises the requests tab end to end. Requests and stock are made directly on the backend
 * through Backend.call, the app is driven through its Compose UI, and each outcome is read back
 * from the backend's JSON. Boards get random heights and widths, and notes get random tags, so
 * rows made by other tests on the same backend are not matched. Cards are told apart by their
 * notes text. The first card is the node highest on screen after scrolling to index 0.
 */
package com.draromex.manager.app

import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import java.util.UUID
import kotlin.random.Random

/** Requests: list, sort, refresh, delete, add with board lines, view with stock, turn into a sale (jobs 8–10). */
class RequestsTest : AppTestSupport() {
    /** A board size no other test uses, so its stock on the shared stand-in is this test's own. */
    private class Board(val height: Int = Random.nextInt(10, 99), val width: Int = Random.nextInt(300, 999), val length: Double = 6.0)

    companion object {
        /** Shipment dates later than any made before in this JVM, so the newest request is the first card by default. */
        private var shipmentYear = 2200
        /**
         * Returns the current year as a date and then increments it, so each call in this JVM
         * gives a later shipment than the one before.
         */
        private fun nextShipment() = "${shipmentYear++}-01-01"
    }

    /**
     * Returns the id of the first list item having any field exactly equal to the name; no match
     * throws NoSuchElementException.
     */
    private fun listId(kind: String, name: String) = Backend.call("GET", "/api/v1/lists/$kind").jsonObject["data"]!!.jsonArray
        .first { it.jsonObject.values.any { v -> v.jsonPrimitive.content == name } }.jsonObject["id"]!!.jsonPrimitive.content

    /**
     * Builds the shared board fields with tree type and sort ids looked up by name, then appends
     * count, the caller's quantity, number or price field; trimMargin removes the indentation up
     * to the bar.
     */
    private fun boardJson(b: Board, count: String) = """"length":${b.length},"width":${b.width},"height":${b.height},
        |"tree_type_id":"${listId("tree_types", "Сосна")}","sort_id":"${listId("board_sorts", "1 сорт")}",$count""".trimMargin()

    /** A request made on the stand-in; returns its id. */
    private fun createRequest(shipment: String, notes: String, vararg lines: Pair<Board, Int>): String {
        // Each pair becomes one board object with its quantity and a null price.
        val boards = lines.joinToString(",") { (b, n) -> "{" + boardJson(b, "\"quantity\":$n,\"price_per_unit\":null") + "}" }
        val body = """{"agent_id":"${listId("agents", "Покупатель Запад")}","date":"2025-03-01","content_price":null,
            |"content_volume":0.5,"date_of_shipment":"$shipment","notes":"$notes","version":0,"existsESD":false,
            |"recipient_id":null,"boards":[$boards]}""".trimMargin()
        // The POST's reply carries the new request's id.
        return Backend.call("POST", "/api/v2/requests/", body).jsonObject["id"]!!.jsonPrimitive.content
    }

    /** Boards put into stock on the stand-in, with a price. */
    private fun addStock(b: Board, number: Int, price: Double) {
        // Two separate calls: the first adds number pieces to stock, the second sets a price per
        // unit for the same board fields.
        Backend.call("POST", "/api/v1/warehouse/boards/increase/", """{"date_adding":"2025-03-01","boards":[{${boardJson(b, "\"number\":$number")}}]}""")
        Backend.call("POST", "/api/v1/prices/", "{" + boardJson(b, "\"price_per_unit\":$price") + "}")
    }

    /**
     * Matches the stock row on height and width only, comparing as doubles because the JSON may
     * hold integers or decimals; a missing row counts as 0.
     */
    private fun stock(b: Board): Int = Backend.call("GET", "/api/v1/warehouse/boards/all?skip=0&limit=1000").jsonObject["data"]!!.jsonArray
        .map { it.jsonObject }.firstOrNull {
            val board = it["board"]!!.jsonObject
            board["height"]!!.jsonPrimitive.content.toDouble() == b.height.toDouble() && board["width"]!!.jsonPrimitive.content.toDouble() == b.width.toDouble()
        }?.get("quantity")?.jsonPrimitive?.int ?: 0

    private fun standInRequests(): List<JsonObject> =
        Backend.call("GET", "/api/v2/requests/?skip=0&limit=1000").jsonObject["data"]!!.jsonArray.map { it.jsonObject }

    /**
     * Delegates to waitUntilTrue with the description prefixed for the failure message.
     */
    private fun waitForStandIn(what: String, condition: () -> Boolean) = waitUntilTrue("stand-in: $what", condition = condition)

    /** Waits until a list on the screen holds an item with [text], scrolled into view. */
    private fun waitForListItem(text: String) {
        try {
            rule.waitUntil(60_000) {
                // Tries every list that supports scroll-to-index in the unmerged tree, since a
                // screen may hold several; any successful scroll ends the wait, within 60 seconds.
                val lists = rule.onAllNodes(hasScrollToIndexAction(), useUnmergedTree = true)
                (0 until lists.fetchSemanticsNodes().size).any { runCatching { lists[it].performScrollToNode(hasText(text)) }.isSuccess }
            }
        } catch (e: Throwable) {
            // Catching Throwable turns any failure during the wait into an AssertionError that
            // carries a screen dump.
            throw AssertionError("\"$text\" not in a list; the screen:\n" + screen(), e)
        }
    }

    /** Logs in and opens the requests tab; with [stock], first the board stock tab, which loads the stock as a manager sees it. */
    private fun openRequests(vararg stock: Pair<Board, Int>) {
        login()
        waitForText("Статистика", substring = true)
        awaitLists()
        if (stock.isNotEmpty()) {
            // Board's length defaults to 6.0, which these texts assume. A height of 40, a width of
            // 350 and 10 pieces give "40ммx350ммx6мx10шт" (heights run 10–98 and widths 300–998).
            rule.onNodeWithContentDescription("Warehouse").performClick()
            for ((b, n) in stock) waitForListItem("${b.height}ммx${b.width}ммx6мx${n}шт")
        }
        rule.onNodeWithContentDescription("Requests").performClick()
        waitForText("Оформить заявку")
    }

    /** Index, among the nodes found, of the one highest on the screen, i.e. in the first card. */
    private fun topmost(nodes: List<SemanticsNode>) = nodes.indices.minBy { nodes[it].boundsInRoot.top }

    /** The notes of the first card of the list. */
    private fun firstCardNotes(): String {
        // Scrolling to index 0 and waiting for idle settles the first card at the top before
        // bounds are compared; topmost uses minBy, which throws when no node was found.
        rule.onNode(hasScrollToIndexAction()).performScrollToIndex(0)
        rule.waitForIdle()
        val notes = rule.onAllNodesWithText("Примечания:", substring = true, useUnmergedTree = true).fetchSemanticsNodes()
        // Returns the node's first text, the whole notes line including its prefix.
        return notes[topmost(notes)].config[SemanticsProperties.Text].first().text
    }

    /** Clicks an action button (view, edit, save, delete) of the first card. */
    private fun clickFirstCardAction(description: String) {
        val all = rule.onAllNodesWithContentDescription(description)
        // Scrolls the chosen button into view before clicking it.
        all[topmost(all.fetchSemanticsNodes())].performScrollTo().performClick()
    }

    @Test
    fun listShowsStandInRequestsAfterRefreshAndSortChangesOrder() {
        val tag = UUID.randomUUID().toString().take(6)
        // The early request is made before the app opens and has a shipment date before any
        // nextShipment value.
        createRequest("1971-01-01", "early-$tag", Board() to 5)
        openRequests()
        waitForListItem("Примечания: early-$tag")
        // Made after the list loaded, the late request appears only after the swipe-down on the
        // list refreshes it.
        createRequest(nextShipment(), "late-$tag", Board() to 5)
        rule.onNode(hasScrollToIndexAction()).performScrollToIndex(0).performTouchInput { swipeDown() }
        waitForListItem("Примечания: late-$tag")
        assertEquals("Примечания: late-$tag", firstCardNotes())

        // The sort control shows the current order as its text; clicking it and then the other
        // option switches the order, after which the early request must come first.
        rule.onNodeWithText("Убывание по дате отгрузки").performClick()
        rule.onNodeWithText("Возрастание по дате отгрузки").performClick()
        rule.waitForIdle()
        assertEquals("Примечания: early-$tag", firstCardNotes())
    }

    @Test
    fun requestDeletedFromListIsGoneOnStandIn() {
        val notes = "delete-" + UUID.randomUUID().toString().take(6)
        val id = createRequest(nextShipment(), notes, Board() to 2)
        openRequests()
        waitForListItem("Примечания: $notes")
        assertEquals("Примечания: $notes", firstCardNotes())
        clickFirstCardAction("Удалить")
        // The previous click hit the card's icon by content description; this click confirms by
        // button text.
        rule.onNodeWithText("Удалить").performClick()
        // Waits up to 60 seconds for the card to leave the screen before checking the backend.
        rule.waitUntil(60_000) { rule.onAllNodesWithText("Примечания: $notes", useUnmergedTree = true).fetchSemanticsNodes().isEmpty() }
        waitForStandIn("request $id deleted") { standInRequests().none { it["id"]!!.jsonPrimitive.content == id } }
    }

    /** On a phone-sized screen: the request form doesn't scroll and doesn't fit Robolectric's default 470 px. */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun newRequestWithTwoBoardLinesIsSavedOnStandIn() {
        val notes = "new-" + UUID.randomUUID().toString().take(6)
        openRequests()
        rule.onNodeWithText("Оформить заявку").performClick()
        waitForText("Добавить доску")
        field("Введите примечания").performTextInput(notes)
        // Each triple is height, width and count typed into the board dialog; the next button's
        // label includes a trailing space, which the exact text match needs.
        for ((height, width, count) in listOf(Triple("40", "200", "7"), Triple("25", "100", "3"))) {
            rule.onNodeWithText("Добавить доску").performClick()
            waitForText("Высота,мм")
            field("Высота,мм").performTextInput(height)
            field("Ширина,мм").performTextInput(width)
            field("Количество,шт").performTextInput(count)
            rule.onNodeWithText("Далее ").performClick()
            waitForText("Добавить доску")
        }
        // The total fits a 6 m length: 0.04×0.2×6×7 = 0.336 plus 0.025×0.1×6×3 = 0.045 gives 0.381
        // m³.
        waitForText("Объём: 0.381 м³")
        rule.onNodeWithText("Сохранить").performClick()
        waitForText("Оформить заявку")
        // Compares the saved lines as a set of height, width and quantity, so their order on the
        // backend does not matter.
        waitForStandIn("request '$notes' with its two boards") {
            val request = standInRequests().firstOrNull { it["notes"]!!.jsonPrimitive.content == notes }
            request != null && request["boards"]!!.jsonArray.map {
                val line = it.jsonObject
                val board = line["board"]!!.jsonObject
                Triple(board["height"]!!.jsonPrimitive.content.toDouble(), board["width"]!!.jsonPrimitive.content.toDouble(), line["quantity"]!!.jsonPrimitive.int)
            }.toSet() == setOf(Triple(40.0, 200.0, 7), Triple(25.0, 100.0, 3))
        }
    }

    @Test
    fun viewShowsRequestLinesWithWarehouseStock() {
        val held = Board()
        val missing = Board()
        // Only held gets stock (10 pieces against the 5 requested); missing has none, so its line
        // should show "Нет на складе".
        addStock(held, 10, 1000.0)
        val notes = "view-" + UUID.randomUUID().toString().take(6)
        createRequest(nextShipment(), notes, held to 5, missing to 3)
        // Waiting for the 10-piece row on the stock tab loads the stock before the view compares
        // the lines against it.
        openRequests(held to 10)
        waitForListItem("Примечания: $notes")
        clickFirstCardAction("Просмотр")
        waitForText(notes)
        waitForListItem("${held.height}ммx${held.width}ммx6мx5шт")
        waitForText("Есть на складе")
        waitForListItem("${missing.height}ммx${missing.width}ммx6мx3шт")
        waitForText("Нет на складе")
    }

    @Test
    fun requestTurnedIntoSaleMakesSaleTakesStockAndRemovesRequest() {
        val board = Board()
        addStock(board, 10, 1000.0)
        val notes = "sale-" + UUID.randomUUID().toString().take(6)
        val car = "А" + Random.nextInt(100, 999) + "ВС"
        val id = createRequest(nextShipment(), notes, board to 4)
        openRequests(board to 10)
        waitForListItem("Примечания: $notes")
        // This card action opens the dialog that asks for a car number.
        clickFirstCardAction("Сохранить")
        field("Номер машины").performTextInput(car)
        rule.onNodeWithText("OK").performClick()
        waitForText("Заявка успешно обработана!")
        waitForStandIn("sale for car $car") {
            Backend.call("GET", "/api/v2/sales/?skip=0&limit=1000").jsonObject["data"]!!.jsonArray.any {
                it.jsonObject["car_number"]!!.jsonPrimitive.content == car &&
                    it.jsonObject["boards"]!!.jsonArray.single().jsonObject["quantity"]!!.jsonPrimitive.int == 4
            }
        }
        // 10 in stock minus the 4 sold leaves 6.
        assertEquals(6, stock(board))
        waitForStandIn("request $id removed") { standInRequests().none { it["id"]!!.jsonPrimitive.content == id } }
    }

    @Test
    fun editedRequestIsUpdatedOnStandInWithItsLines() {
        val notes = "edit-" + UUID.randomUUID().toString().take(6)
        val board = Board()
        val id = createRequest(nextShipment(), notes, board to 2)
        openRequests()
        waitForListItem("Примечания: $notes")
        clickFirstCardAction("Редактировать")
        waitForText(notes)
        // Requiring a set-text action picks the editable notes field rather than other nodes
        // showing the same notes.
        rule.onNode(hasText(notes) and hasSetTextAction()).performTextReplacement("$notes-changed")
        rule.onNodeWithText("Сохранить").performClick()
        waitForText("Оформить заявку")
        waitForStandIn("request $id with the new notes and its line") {
            val request = standInRequests().firstOrNull { it["id"]!!.jsonPrimitive.content == id }
            request != null && request["notes"]!!.jsonPrimitive.content == "$notes-changed" &&
                request["boards"]!!.jsonArray.single().jsonObject["board"]!!.jsonObject["width"]!!.jsonPrimitive.content.toDouble() == board.width.toDouble()
        }
    }

    @Test
    fun requestWithBoardsNotInStockIsNotTurnedIntoSale() {
        val notes = "short-" + UUID.randomUUID().toString().take(6)
        val car = "К" + Random.nextInt(100, 999) + "ОР"
        // A fresh random board has no stock, so turning the request into a sale must be refused.
        val id = createRequest(nextShipment(), notes, Board() to 4)
        openRequests()
        waitForListItem("Примечания: $notes")
        clickFirstCardAction("Сохранить")
        field("Номер машины").performTextInput(car)
        rule.onNodeWithText("OK").performClick()
        waitForText("Недостаточно досок на складе")
        // Neither a sale for this car nor the request's removal may happen, and the card must
        // remain in the list.
        assertTrue(Backend.call("GET", "/api/v2/sales/?skip=0&limit=1000").jsonObject["data"]!!.jsonArray.none { it.jsonObject["car_number"]!!.jsonPrimitive.content == car })
        assertTrue(standInRequests().any { it["id"]!!.jsonPrimitive.content == id })
        waitForListItem("Примечания: $notes")
    }
}
