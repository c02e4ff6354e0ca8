package com.draromex.manager.app

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.ComposeTimeoutException
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.double
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Test
import kotlin.random.Random

/** Jobs 4 and 5: the board stock (browse, refresh, filter, price, ± in edit mode) and its add/remove operation. */
class BoardStockTest : AppTestSupport() {
    /** A width no other test uses, so each test finds its own boards on the shared stand-in. */
    private val width = Random.nextInt(200, 9999)

    private fun listId(kind: String, nameKey: String, name: String): String =
        Backend.call("GET", "/api/v1/lists/$kind?skip=0&limit=100").jsonObject["data"]!!.jsonArray
            .first { it.jsonObject[nameKey]!!.jsonPrimitive.content == name }.jsonObject["id"]!!.jsonPrimitive.content

    private fun increase(height: Int, width: Int, treeType: String, sort: String, number: Int) {
        val body = """{"boards": [{"length": 6.0, "width": $width.0, "height": $height.0,
            "tree_type_id": "${listId("tree_types", "tree_name", treeType)}",
            "sort_id": "${listId("board_sorts", "sort_name", sort)}", "number": $number}], "date_adding": "2026-01-15"}"""
        Backend.call("POST", "/api/v1/warehouse/boards/increase/", body)
    }

    /** One board each of 100 heights, of a width that no test filters by: more stock rows than a page of the server. */
    private fun pageOfOtherBoards(operation: String) {
        val ids = """"tree_type_id": "${listId("tree_types", "tree_name", "Сосна")}", "sort_id": "${listId("board_sorts", "sort_name", "1 сорт")}""""
        val boards = (1..100).joinToString(",") { """{"length": 6.0, "width": ${width + 10000}.0, "height": $it.0, $ids, "number": 1}""" }
        Backend.call("POST", "/api/v1/warehouse/boards/$operation/", """{"boards": [$boards], "date_adding": "2026-01-15"}""")
    }

    /** The stand-in's stock row of a board with this height and width, or null. */
    private fun stock(height: Int, width: Int): JsonObject? =
        Backend.call("GET", "/api/v1/warehouse/boards/all?skip=0&limit=1000").jsonObject["data"]!!.jsonArray
            .map { it.jsonObject }
            .firstOrNull {
                val board = it["board"]!!.jsonObject
                board["height"]!!.jsonPrimitive.double == height.toDouble() && board["width"]!!.jsonPrimitive.double == width.toDouble()
            }

    private fun waitFor(what: String, condition: () -> Boolean) = waitUntilTrue(what, 20_000, condition)

    private fun waitForGone(text: String) {
        try {
            rule.waitUntil(20_000) { rule.onAllNodes(hasText(text, substring = true), useUnmergedTree = true).fetchSemanticsNodes().isEmpty() }
        } catch (e: ComposeTimeoutException) {
            throw AssertionError("\"$text\" still shown; the screen:\n" + screen(), e)
        }
    }

    /** The card text of a board 6 m long: height x width x length x count. */
    private fun card(height: Int, width: Int, number: Int) = "${height}ммx${width}ммx6мx${number}шт"

    /** The texts of the cards shown for boards of this height and width. */
    private fun cards(height: Int, width: Int): List<String> =
        rule.onAllNodes(hasText("${height}ммx${width}мм", substring = true), useUnmergedTree = true).fetchSemanticsNodes()
            .map { it.config[SemanticsProperties.Text].joinToString() }

    /** Top bar actions sit beside the filter-panel toggle. */
    private fun topBar(description: String) =
        rule.onNode(hasContentDescription(description) and hasAnySibling(hasContentDescription("Фильтры")))

    /** Buttons with a text: the operation screen's drop-downs (tree type, then board sort, showing the current choice) come first. */
    private val dropDowns = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and hasText("", substring = true)

    /** Opens the tree type drop-down of the operation screen and picks one. */
    private fun chooseTreeType(name: String) {
        waitFor("the drop-downs") { rule.onAllNodes(dropDowns).fetchSemanticsNodes().size >= 2 }
        rule.onAllNodes(dropDowns).onFirst().performClick()
        rule.onAllNodes(hasText(name)).onLast().performClick()
        waitForText(name)
    }

    private fun openBoardStock() {
        login()
        waitForText("Статистика", substring = true)
        awaitLists()
        rule.onNodeWithContentDescription("Warehouse").performClick()
        waitForText("Фильтры и объём")
    }

    /** Filters the stock by width and folds the filter panel away, so the cards fit on the small screen. */
    private fun showWidth(width: Int) {
        field("Ш").performTextInput("$width")
        rule.onNodeWithContentDescription("Свернуть").performClick()
    }

    @Test
    fun stockShowsStandInBoardsAfterRefreshAndFilterNarrowsIt() {
        openBoardStock()
        // This test's boards come after a page of other rows, so they are listed only from the second page.
        pageOfOtherBoards("increase")
        increase(120, width, "Сосна", "1 сорт", 12)
        increase(121, width, "Ель", "2 сорт", 5)
        showWidth(width)
        topBar("Обновить").performClick()
        waitForText(card(120, width, 12), substring = true)
        waitForText(card(121, width, 5), substring = true)
        pageOfOtherBoards("decrease")

        // The tree type filter is the second drop-down (after the board sort), both showing "Все".
        rule.onNodeWithContentDescription("Развернуть").performClick()
        rule.onAllNodesWithText("Все")[1].performClick()
        rule.onAllNodes(hasText("Ель")).onLast().performClick()
        waitForGone(card(120, width, 12))
        waitForText(card(121, width, 5), substring = true)
        // A size that is no number yet (a lone ".") matches nothing; once it is corrected the list follows again.
        field("Ш").performTextReplacement(".")
        waitForGone(card(121, width, 5))
        field("Ш").performTextReplacement("$width")
        waitForText(card(121, width, 5), substring = true)
    }

    @Test
    fun priceSetInTheDialogReachesTheStandIn() {
        increase(40, width, "Ель", "1 сорт", 3)
        openBoardStock()
        showWidth(width)
        waitForText(card(40, width, 3), substring = true)

        rule.onNodeWithText("Нет\nцены").performClick()
        field("Цена").performTextInput("1500")
        rule.onNodeWithText("Подтвердить").performClick()
        waitForText("1500")
        waitFor("stand-in: price 1500") { stock(40, width)?.get("price_per_unit")?.jsonPrimitive?.doubleOrNull == 1500.0 }

        // "Без цены" leaves only boards without a price.
        rule.onNodeWithContentDescription("Развернуть").performClick()
        rule.onNodeWithText("Без цены").performClick()
        waitForGone(card(40, width, 3))
    }

    @Test
    fun plusAndMinusInEditModeSendStockOperations() {
        increase(40, width, "Сосна", "2 сорт", 7)
        openBoardStock()
        showWidth(width)
        waitForText(card(40, width, 7), substring = true)
        rule.onNodeWithContentDescription("Редактировать").performClick()
        rule.onNode(hasContentDescription("Добавить") and hasAnySibling(hasContentDescription("Отнять"))).performClick()
        waitFor("stand-in: quantity 8") { stock(40, width)?.get("quantity")?.jsonPrimitive?.int == 8 }
        waitForText(card(40, width, 8), substring = true)

        rule.onNodeWithContentDescription("Отнять").performClick()
        waitFor("stand-in: quantity 7") { stock(40, width)?.get("quantity")?.jsonPrimitive?.int == 7 }
        waitForText(card(40, width, 7), substring = true)
    }

    /** Job 5: the add and remove operation screens change the stock; an incomplete form is refused. */
    @Test
    fun addAndRemoveOperationsChangeTheStock() {
        openBoardStock()
        topBar("Добавить").performClick()
        waitForText("Приход доски")
        rule.onNodeWithText("Далее").performClick()
        waitForText("Заполните все обязательные поля")

        chooseTreeType("Ель")
        // Height above width: the operation keeps width >= height by swapping them.
        field("Высота,мм").performTextInput("$width")
        field("Ширина,мм").performTextInput("50")
        field("Количество,шт").performTextInput("20")
        rule.onNodeWithText("Далее").performClick()
        waitForText("Фильтры и объём")
        showWidth(width)
        waitFor("stand-in: 20 boards of Ель") {
            stock(50, width)?.let {
                it["quantity"]!!.jsonPrimitive.int == 20 &&
                    it["board"]!!.jsonObject["tree_type"]!!.jsonObject["tree_name"]!!.jsonPrimitive.content == "Ель"
            } == true
        }
        waitFor("one card of 20 boards") { cards(50, width) == listOf(card(50, width, 20)) }

        rule.onNodeWithContentDescription("Убрать").performClick()
        waitForText("Списание доски")
        chooseTreeType("Ель")
        field("Высота,мм").performTextInput("50")
        field("Ширина,мм").performTextInput("$width")
        field("Количество,шт").performTextInput("8")
        rule.onNodeWithText("Далее").performClick()
        waitForText("Фильтры и объём")
        showWidth(width)
        waitFor("stand-in: 12 boards left") { stock(50, width)?.get("quantity")?.jsonPrimitive?.int == 12 }
        waitFor("one card of 12 boards") { cards(50, width) == listOf(card(50, width, 12)) }
    }
}
