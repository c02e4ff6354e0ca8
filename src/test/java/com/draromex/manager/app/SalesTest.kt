package com.draromex.manager.app

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.ComposeTimeoutException
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyChild
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextReplacement
import java.time.LocalDate
import kotlin.math.abs
import kotlin.random.Random
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.Config

class SalesTest : AppTestSupport() {
    private val tag = Random.nextInt(100000, 999999).toString()

    /** A new item of a reference list on the stand-in; returns its id. */
    private fun newListItem(kind: String, key: String, name: String): String =
        Backend.call("POST", "/api/v1/lists/$kind/bulk", """{"company_name": "MyCompany", "$kind": [{"$key": "$name"}]}""")
            .jsonArray[0].jsonObject["id"]!!.jsonPrimitive.content

    private inner class Board(val height: Int, val width: Int, val length: Int, val treeTypeId: String, val sortId: String) {
        val key get() = """"length": $length, "width": $width, "height": $height, "tree_type_id": "$treeTypeId", "sort_id": "$sortId""""

        fun addStock(number: Int) = Backend.call("POST", "/api/v1/warehouse/boards/increase/",
            """{"boards": [{$key, "number": $number}], "date_adding": "${LocalDate.now()}"}""")

        fun setPrice(price: Int) = Backend.call("POST", "/api/v1/prices/", """{$key, "price_per_unit": $price}""")

        /** Its quantity in the stand-in's stock (0 when it is not listed). */
        fun stock(): Int = Backend.call("GET", "/api/v1/warehouse/boards/all?skip=0&limit=1000").jsonObject["data"]!!.jsonArray
            .map { it.jsonObject }
            .firstOrNull { matches(it["board"]!!.jsonObject) }?.get("quantity")?.jsonPrimitive?.content?.toInt() ?: 0

        fun matches(board: JsonObject) = board["height"]!!.jsonPrimitive.content.toDouble() == height.toDouble() &&
            board["width"]!!.jsonPrimitive.content.toDouble() == width.toDouble() &&
            board["length"]!!.jsonPrimitive.content.toDouble() == length.toDouble() &&
            board["tree_type"]!!.jsonObject["id"]!!.jsonPrimitive.content == treeTypeId

        /** The card text the app shows for this board with [number] pieces. */
        fun card(number: Int) = "${height}мм" + "x${width}мм" + "x${length}м" + "x${number}шт"
    }

    private val treeTypeId = newListItem("tree_types", "tree_name", "Порода $tag")
    private val sortId = newListItem("board_sorts", "sort_name", "Сорт $tag")
    private val agentName = "Покупатель $tag"
    private val agentId = newListItem("agents", "agent_name", agentName)

    /** A sale made on the stand-in by [email] (the manager unless told), as another device would send it. */
    private fun saleOnStandIn(car: String, lines: List<Pair<Board, Int>>, email: String = MANAGER, password: String = MANAGER_PASSWORD): String {
        val boards = lines.joinToString { (b, n) -> """{${b.key}, "quantity": $n, "price_per_unit": null}""" }
        val volume = lines.sumOf { (b, n) -> b.height * b.width * b.length * n / 1e6 }
        val body = """{"agent_id": "$agentId", "date": "${LocalDate.now()}", "content_price": null, "content_volume": $volume,
            "car_number": "$car", "notes": "", "version": 0, "existsESD": false, "boards": [$boards]}"""
        val sale = if (email == MANAGER) Backend.call("POST", "/api/v2/sales/", body)
        else Backend.callAs(email, password, "POST", "/api/v2/sales/", body)
        return sale.jsonObject["id"]!!.jsonPrimitive.content
    }

    /** Waits until a node matches [matcher], printing the screen if none comes. */
    private fun waitFor(matcher: SemanticsMatcher, unmerged: Boolean = false) = try {
        rule.waitUntil(20_000) { rule.onAllNodes(matcher, unmerged).fetchSemanticsNodes().isNotEmpty() }
    } catch (e: ComposeTimeoutException) {
        throw AssertionError("${matcher.description} not shown; the screen:\n" + screen(), e)
    }

    /** Waits until [text] is in the screen's list, scrolling the list to it. */
    private fun waitInList(text: String) {
        try {
            rule.waitUntil(20_000) { scrollTo(text) }
        } catch (e: ComposeTimeoutException) {
            throw AssertionError("\"$text\" not in the list; the screen:\n" + screen(), e)
        }
    }

    private fun scrollTo(text: String): Boolean {
        val lists = rule.onAllNodes(hasScrollToNodeAction(), useUnmergedTree = true)
        return (0 until lists.fetchSemanticsNodes().size).any {
            // From the top, since the search only goes forward.
            try { lists[it].performScrollToIndex(0).performScrollToNode(hasText(text)); true } catch (e: Throwable) { false }
        }
    }

    /** Waits until no node shows [text], in the list or elsewhere. */
    private fun waitGone(text: String) = rule.waitUntil(20_000) {
        !scrollTo(text) && rule.onAllNodes(hasText(text), useUnmergedTree = true).fetchSemanticsNodes().isEmpty()
    }

    /** Clicks the icon [description] of the list card that shows [text]. */
    private fun clickInCardOf(text: String, description: String, last: Boolean = false) {
        val top = rule.onNode(hasText(text), useUnmergedTree = true).fetchSemanticsNode().boundsInRoot.top
        val icons = rule.onAllNodesWithContentDescription(description, useUnmergedTree = true)
        // A card's icons start level with its first line of text; the first icons below that are its own.
        val near = icons.fetchSemanticsNodes().withIndex().filter { it.value.boundsInRoot.top > top - 20f }
            .sortedBy { it.value.boundsInRoot.top }
            .let { all -> all.filter { abs(it.value.boundsInRoot.top - all[0].value.boundsInRoot.top) < 1f } }
            .sortedBy { it.value.boundsInRoot.left }
        icons[(if (last) near.last() else near.first()).index].performClick()
    }

    /** From Statistics, the sales list of the statistics' period and master. */
    private fun openSalesFromStatistics() {
        waitForText("Выручка", substring = true)
        rule.onNode(hasText("Отгрузки") and hasClickAction()).performScrollTo().performClick()
        waitForText("Мастер")
    }

    /** From Statistics, step 1 of a new sale, with our agent chosen. */
    private fun newSaleWithOurAgent() {
        waitForText("Выручка", substring = true)
        // The wizard needs the reference lists, which the first login loads in the background.
        awaitLists()
        rule.onAllNodes(hasText("Добавить") and hasClickAction())[1].performScrollTo().performClick()
        waitForText("Контрагент")
        // The field first shows the default agent; then the search for ours.
        waitFor(SemanticsMatcher("a default agent") { it.config.getOrNull(SemanticsProperties.EditableText)?.text?.isNotEmpty() == true })
        rule.onAllNodes(hasSetTextAction())[0].performTextClearance()
        rule.onAllNodes(hasSetTextAction())[0].performTextInput(agentName)
        val agentItem = hasText(agentName) and hasClickAction() and !hasSetTextAction()
        waitFor(agentItem)
        rule.onNode(agentItem).performClick()
    }

    @Test
    fun salesOfThePeriodShowAndOneDeletedReturnsItsBoards() {
        val board = Board(31, 117, 3, treeTypeId, sortId)
        board.addStock(10)
        board.setPrice(5000)
        val mine = "M$tag"
        val masters = "S$tag"
        val mineId = saleOnStandIn(mine, listOf(board to 3))
        saleOnStandIn(masters, listOf(board to 2), "master1@example.org", "master1")
        assertEquals(5, board.stock())

        login()
        openSalesFromStatistics()
        waitInList(mine)
        waitInList(masters)

        // The master filter narrows the list to that master's sales.
        rule.onNodeWithText("Все").performClick()
        waitForText("Олег Соколов")
        rule.onNodeWithText("Олег Соколов").performClick()
        waitInList(masters)
        waitGone(mine)
        rule.onNodeWithText("Олег Соколов").performClick()
        rule.onNodeWithText("Иван Петров").performClick()
        waitInList(mine)
        waitGone(masters)

        // Delete the manager's sale: gone from the list and on the stand-in, its 3 boards back in stock.
        // (A delete made while a sync runs is sent by the next one, here the one the filter change starts.)
        clickInCardOf(mine, "Удалить")
        rule.onNode(hasText("Удалить") and hasClickAction()).performClick()
        waitGone(mine)
        rule.onNodeWithText("Иван Петров").performClick()
        rule.onNodeWithText("Все").performClick()
        waitInList(masters)
        waitGone(mine)
        rule.waitUntil(20_000) { Backend.call("GET", "/api/v2/sales/$mineId").jsonObject["id"] == null }
        assertEquals(8, board.stock())
    }

    @Test
    @Config(qualifiers = "w320dp-h800dp") // a phone's height: step 3's header leaves its lines no room on the default 470 px
    fun saleMadeInThreeStepsTakesBoardsFromStock() {
        val a = Board(29, 121, 4, treeTypeId, sortId)
        val b = Board(43, 97, 2, treeTypeId, sortId)
        a.addStock(10)
        a.setPrice(4000)
        b.addStock(6)
        val car = "W$tag"

        login()
        newSaleWithOurAgent()
        field("Введите номер машины").performTextInput(car)
        rule.onNodeWithText("Далее").performClick()

        // Step 2: boards from stock. B has no price yet: set it here, then take all 6; a quantity above
        // the stock is refused by the dialog. A has its price: take 4.
        waitForText("Склад")
        waitInList(b.card(6))
        // (The step's content is one clickable node that merges its texts: its parts are found in the unmerged tree.)
        rule.onNode(hasClickAction() and hasAnySibling(hasText(b.card(6))) and hasAnyChild(hasText("Нет", substring = true)), useUnmergedTree = true).performClick()
        field("Цена").performTextInput("5000")
        rule.onNodeWithText("Подтвердить").performClick()
        waitInList(b.card(6))
        waitFor(hasText("5000") and hasAnyAncestor(hasAnyChild(hasText(b.card(6)))), unmerged = true)
        takeFromStock(b, 6, 6)
        waitInList(a.card(10))
        takeFromStock(a, 10, 4)
        waitInList(a.card(6))
        rule.onNodeWithText("Далее").performClick()

        // Step 3: the two lines with their prices; one more of B is refused (none left), one more
        // of A is taken and given back.
        waitForText("Завершить")
        waitInList(a.card(4))
        waitInList(b.card(6))
        // 29·121·4·4/1e6 m³ · 4000 + 43·97·2·6/1e6 m³ · 5000 = 224.58 + 250.26
        waitForText("Цена:474")
        rule.onNodeWithContentDescription("Редактировать").performClick()
        waitInList(b.card(6))
        clickInCardOf(b.card(6), "add item")
        waitForText("Недостаточно доски на складе")
        waitInList(a.card(4))
        clickInCardOf(a.card(4), "add item")
        waitInList(a.card(5))
        clickInCardOf(a.card(5), "add item", last = true) // the "−" (the app labels both buttons "add item")
        waitInList(a.card(4))
        waitInList(b.card(6))
        rule.onNodeWithContentDescription("Редактировать").performClick()
        rule.onNodeWithText("Завершить").performClick()

        // Saved: the sales list, and the sale on the stand-in with its lines, the boards taken from stock.
        waitInList(car)
        rule.waitUntil(20_000) { standInSale(car) != null }
        val lines = standInSale(car)!!["boards"]!!.jsonArray.map { it.jsonObject }
        assertEquals(2, lines.size)
        for ((board, number, price) in listOf(Triple(a, 4, 4000.0), Triple(b, 6, 5000.0))) {
            val line = lines.single { board.matches(it["board"]!!.jsonObject) }
            assertEquals(number, line["quantity"]!!.jsonPrimitive.content.toInt())
            assertEquals(price, line["price_per_unit"]!!.jsonPrimitive.content.toDouble(), 0.01)
        }
        assertEquals(6, a.stock())
        assertEquals(0, b.stock())
    }

    /** The sale with car number [car] on the stand-in, if there is one. */
    private fun standInSale(car: String): JsonObject? =
        Backend.call("GET", "/api/v2/sales/?skip=0&limit=1000").jsonObject["data"]!!.jsonArray
            .map { it.jsonObject }.firstOrNull { it["car_number"]!!.jsonPrimitive.content == car }

    /** Step 2: the basket of [board] with [stock] pieces; one more than the stock is refused, then [number] are taken. */
    private fun takeFromStock(board: Board, stock: Int, number: Int) {
        rule.onNode(hasClickAction() and hasAnySibling(hasText(board.card(stock))) and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button), useUnmergedTree = true).performClick()
        waitForText("Количество (до $stock шт)")
        val quantity = rule.onNode(hasSetTextAction() and hasAnyAncestor(isDialog()))
        quantity.performTextInput("${stock + 1}")
        rule.onNodeWithText("OK").assertIsNotEnabled()
        quantity.performTextReplacement("$number")
        rule.onNodeWithText("OK").assertIsEnabled().performClick()
    }

    @Test
    fun saleViewShowsItsLinesAndTotals() {
        val a = Board(23, 131, 5, treeTypeId, sortId)
        val b = Board(47, 89, 3, treeTypeId, sortId)
        a.addStock(10)
        a.setPrice(3000)
        b.addStock(10)
        b.setPrice(6000)
        val car = "V$tag"
        saleOnStandIn(car, listOf(a to 4, b to 5))

        login()
        openSalesFromStatistics()
        waitInList(car)
        clickInCardOf(car, "Просмотр")

        // The header, the total price of the lines (23·131·5·4/1e6 m³ · 3000 + 47·89·3·5/1e6 m³ · 6000
        // = 180.78 + 376.47) and volume, and each line with its quantity and price.
        waitForText(car)
        waitForText(agentName)
        waitForText("Цена:557")
        waitForText("Объём: 0.123 м³")
        waitInList(a.card(4))
        waitFor(hasText("3000") and hasAnySibling(hasText(a.card(4))), unmerged = true)
        waitInList(b.card(5))
        waitFor(hasText("6000") and hasAnySibling(hasText(b.card(5))), unmerged = true)
    }

    @Test
    fun aSaleWithoutCarNumberIsRefusedAndLeftItIsDropped() {
        login()
        newSaleWithOurAgent()
        rule.onNodeWithText("Далее").performClick()
        waitForText("Заполните пользователя, контрагента и номер машины")
        rule.onNodeWithText("Назад").performClick()
        waitForText("Выручка", substring = true)

        // A sale made elsewhere after this is pulled only by a sync that first pushes the app's own
        // changes: once it shows, a kept sale would have reached the stand-in.
        val marker = "D$tag"
        val board = Board(37, 101, 3, treeTypeId, sortId)
        board.addStock(1)
        saleOnStandIn(marker, listOf(board to 1))
        openSalesFromStatistics()
        waitInList(marker)
        // The dropped sale was made with no car number (and the first agent, before ours was chosen).
        val withoutCar = Backend.call("GET", "/api/v2/sales/?skip=0&limit=1000").jsonObject["data"]!!.jsonArray
            .count { it.jsonObject["car_number"]!!.jsonPrimitive.content.isEmpty() }
        assertEquals(0, withoutCar)
    }

    @Test
    @Config(qualifiers = "w320dp-h800dp")
    fun aSaleEditedFromTheListIsUpdatedOnTheStandIn() {
        val board = Board(27, 139, 5, treeTypeId, sortId)
        board.addStock(10)
        board.setPrice(4500)
        val old = "E$tag"
        val new = "F$tag"
        val id = saleOnStandIn(old, listOf(board to 2))

        login()
        openSalesFromStatistics()
        waitInList(old)
        clickInCardOf(old, "Редактировать")
        waitFor(hasSetTextAction() and hasText(old))
        rule.onNode(hasSetTextAction() and hasText(old)).performTextReplacement(new)
        rule.onNodeWithText("Далее").performClick()
        waitForText("Склад")
        rule.onNodeWithText("Далее").performClick()
        waitForText("Завершить")
        waitInList(board.card(2))
        rule.onNodeWithText("Завершить").performClick()

        waitInList(new)
        rule.waitUntil(20_000) { Backend.call("GET", "/api/v2/sales/$id").jsonObject["car_number"]!!.jsonPrimitive.content == new }
        val sale = Backend.call("GET", "/api/v2/sales/$id").jsonObject
        assertEquals(2, sale["version"]!!.jsonPrimitive.content.toInt())
        assertEquals(listOf(2), sale["boards"]!!.jsonArray.map { it.jsonObject["quantity"]!!.jsonPrimitive.content.toInt() })
        assertEquals(8, board.stock())
    }
}
