/*
 * Drives the log stock and log operation screens with Compose test rules against a server reached
 * through Backend.call. Each test instance creates its own tree type, and every log it sends or
 * reads is keyed to that type. A test seeds logs by posting increases, opens the stock with
 * openLogStock and narrows it with filterToTreeType. It then checks the screen and, through
 * waitForStandIn, the quantities the server reports by (diameter, length). After each test,
 * takeLogsOff posts a decrease of every quantity still reported for the type.
 */
package com.draromex.manager.app

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyChild
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.hasScrollToIndexAction
import kotlinx.serialization.json.int
import kotlinx.serialization.json.double
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.onLast
import java.net.URI
import java.util.UUID

/** Jobs 6 and 7: the log stock (TimberStockScreen) and a log stock operation (OperationLogScreen). */
class LogStockTest : AppTestSupport() {
    /** A tree type of this test alone, so that other tests' logs on the stand-in don't mix in. */
    private val treeName = "Лиственница " + UUID.randomUUID().toString().take(6)
    /**
     * Created on first read and reused afterwards, so every request made by this instance refers
     * to the same single id in the bulk reply.
     */
    private val treeId: String by lazy {
        Backend.call("POST", "/api/v1/lists/tree_types/bulk", """{"company_name": "MyCompany", "tree_types": [{"tree_name": "$treeName"}]}""")
            .jsonArray.single().jsonObject["id"]!!.jsonPrimitive.content
    }

    /**
     * Each pair is (diameter, number of logs), and all of them share one length, so putLogs(3.5,
     * 24 to 3, 32 to 2) sends two entries in one increase request.
     */
    private fun putLogs(length: Double, vararg diameterAndNumber: Pair<Int, Int>) {
        val logs = diameterAndNumber.joinToString(",") { (d, n) ->
            """{"length": $length, "diameter": $d, "tree_type_id": "$treeId", "number": $n}"""
        }
        Backend.call("POST", "/api/v1/warehouse/logs/increase/", """{"logs": [$logs], "date_update": "2025-01-15"}""")
    }

    /** This test's logs on the stand-in: (diameter, length) to quantity. */
    private fun standInLogs(): Map<Pair<Int, Double>, Int> =
        Backend.call("GET", "/api/v1/warehouse/logs?skip=0&limit=100000").jsonObject["data"]!!.jsonArray
            .map { it.jsonObject }
            .filter { it["log"]!!.jsonObject["tree_type"]!!.jsonObject["id"]!!.jsonPrimitive.content == treeId }
            .associate {
                val log = it["log"]!!.jsonObject
                (log["diameter"]!!.jsonPrimitive.int to log["length"]!!.jsonPrimitive.double) to it["quantity"]!!.jsonPrimitive.int
            }

    /** The stand-in keeps its rows for the whole run: this test's rows are taken off after it. */
    @After
    fun takeLogsOff() {
        // Decreases each reported quantity by exactly that amount, building the request from the
        // same keys that standInLogs returns.
        val logs = standInLogs().entries.joinToString(",") { (key, number) ->
            """{"length": ${key.second}, "diameter": ${key.first}, "tree_type_id": "$treeId", "number": $number}"""
        }
        // With no rows the joined string is empty, and no decrease request is sent.
        if (logs.isNotEmpty()) Backend.call("POST", "/api/v1/warehouse/logs/decrease/", """{"logs": [$logs], "date_update": "2025-01-15"}""")
    }

    /**
     * Polls for up to 20 seconds until the server's map equals the expected one. If the wait
     * throws, the map is read once more and compared, so a failure shows both maps.
     */
    private fun waitForStandIn(expected: Map<Pair<Int, Double>, Int>) {
        try {
            waitUntilTrue("the stand-in's logs", 20_000) { standInLogs() == expected }
        } catch (e: AssertionError) {
            assertEquals(expected, standInLogs())
        }
    }

    /** Logs in and opens the log stock tab. */
    private fun openLogStock() {
        // Reading the lazy property creates the tree type before the login.
        treeId
        login()
        waitForText("Статистика", substring = true)
        awaitLists()
        rule.onNodeWithContentDescription("Timber warehouse").performClick()
        waitForText("Склад круглого леса")
        waitForText("По фильтру", substring = true)
    }

    /** Narrows the log stock to this test's tree type, once its logs are shown. */
    private fun filterToTreeType() {
        waitForText(treeName)
        rule.onNodeWithText("Все").performClick()
        // Leaving out nodes with a scroll-to-index action keeps the list itself from matching, so
        // only a clickable node carrying the name is picked.
        rule.onNode(hasText(treeName) and hasClickAction() and !hasScrollToIndexAction()).performScrollTo().performClick()
    }

    /**
     * The stock list is the node with a scroll-to-index action, searched in the unmerged tree.
     */
    private val list get() = rule.onNode(hasScrollToIndexAction(), useUnmergedTree = true)

    /**
     * Finds a button by its description whose ancestors include a node with a child reading "Ø
     * <diameter>", that is, the button inside that diameter's row.
     */
    private fun cellButton(description: String, diameter: Int) =
        rule.onNode(hasContentDescription(description) and hasAnyAncestor(hasAnyChild(hasText("Ø $diameter"))), useUnmergedTree = true)

    @Test
    fun logStockShowsLogsByDiameterWithGostVolumeAndFiltersByLength() {
        putLogs(3.5, 24 to 3, 32 to 2)
        putLogs(5.5, 26 to 1)
        openLogStock()
        filterToTreeType()

        // Three logs of Ø24 and two of Ø32 at 3.5 m, plus one Ø26 at 5.5 m, total 1.330. Filtering
        // by 3.5 m below drops the Ø26 log, leaving 1.038, so 0.292 is that single log's volume.
        waitForText("По фильтру: 1.330 м³")
        waitForText("Диаметр: 20–29 мм")
        list.performScrollToNode(hasText("Ø 32"))
        waitForText("Диаметр: 30–39 мм")

        field("Длина, м").performTextInput("3.5")
        waitForText("По фильтру: 1.038 м³")
        list.performScrollToNode(hasText("Ø 24"))
        // The Ø26 row must vanish, since its only log is 5.5 m long.
        rule.waitUntil(5_000) { rule.onAllNodesWithText("Ø 26", useUnmergedTree = true).fetchSemanticsNodes().isEmpty() }
        rule.onNode(hasText("3 шт") and hasAnyAncestor(hasAnyChild(hasText("Ø 24"))), useUnmergedTree = true).assertExists()
    }

    /** More stock rows than a page of the server (100): the rows past the first page are listed too. */
    @Test
    fun rowsPastTheFirstPageAreListed() {
        // Diameters 4 to 100 make 97 rows, and the four 3.0 m diameters below make 101 rows in
        // all, one more than a page of 100.
        putLogs(6.5, *(4..100).map { it to 1 }.toTypedArray())
        putLogs(3.0, 20 to 1, 21 to 1, 22 to 1, 23 to 2)
        openLogStock()
        filterToTreeType()
        field("Длина, м").performTextInput("3")
        waitUntilTrue("Ø 23 in the list") { runCatching { list.performScrollToNode(hasText("Ø 23")) }.isSuccess }
        rule.onNode(hasText("2 шт") and hasAnyAncestor(hasAnyChild(hasText("Ø 23"))), useUnmergedTree = true).assertExists()
    }

    @Test
    fun plusAndMinusInEditModeSendLogOperations() {
        putLogs(4.0, 28 to 5)
        openLogStock()
        filterToTreeType()
        waitForText("5 шт")

        rule.onNodeWithContentDescription("Редактировать").performClick()
        cellButton("Добавить", 28).performScrollTo().performClick()
        // One tap of the plus raises 5 to 6 on the server; the minus below returns it to 5.
        waitForStandIn(mapOf((28 to 4.0) to 6))
        waitForText("6 шт")

        cellButton("Убрать", 28).performScrollTo().performClick()
        waitForStandIn(mapOf((28 to 4.0) to 5))
        waitForText("5 шт")

        // A − that can't be sent stays pending: the operation screen doesn't list it as its own, and the
        // stock's refresh sends it once the server is back.
        Backend.stub.stop()
        try {
            cellButton("Убрать", 28).performScrollTo().performClick()
            rule.onNodeWithContentDescription("Редактировать").performClick()
            openOperation()
            waitForText("0, шт")
            rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
            waitForText("Склад круглого леса")
        } finally {
            // Restarts on the port of Backend.url, so the app reaches the server at its old
            // address.
            Backend.stub.start(URI(Backend.url).port)
        }
        rule.onNodeWithContentDescription("Обновить").performClick()
        // The refresh sends the pending minus, taking 5 down to 4.
        waitForStandIn(mapOf((28 to 4.0) to 4))
    }

    /** The diameter grid of the operation screen (the list of the operation's logs has one column). */
    private val grid = SemanticsMatcher("the diameter grid") {
        // Nodes without collection info never match, so only a collection with other than one
        // column counts as the grid.
        it.config.getOrNull(SemanticsProperties.CollectionInfo)?.let { info -> info.columnCount != 1 } ?: false
    }

    private fun tapDiameter(diameter: Int) {
        val cell = hasText("$diameter") and hasClickAction() and hasParent(grid)
        // The grid is scrolled first so the cell is composed before it is looked up and clicked.
        rule.onNode(grid).performScrollToNode(cell)
        rule.onNode(cell).performClick()
    }

    /** Opens the operation screen from the log stock and picks this test's tree type. */
    private fun openOperation() {
        rule.onNode(hasContentDescription("Добавить") and hasClickAction()).performClick()
        waitForText("Сохранить")
        val varietyButton = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and
            !hasText("Удалить все") and !hasText("Сохранить")
        // The first tree type is set when the screen opens; only then is a pick kept.
        rule.waitUntil(20_000) {
            rule.onAllNodes(varietyButton).fetchSemanticsNodes().any { node ->
                node.config.getOrNull(SemanticsProperties.Text)?.any { it.text.isNotEmpty() } == true
            }
        }
        rule.onNode(varietyButton).performClick()
        rule.onAllNodes(hasText(treeName) and hasClickAction()).onLast().performScrollTo().performClick()
        waitForText(treeName)
    }

    @Test
    fun operationAddingLogsOfTwoDiametersIsSavedAndShownInStock() {
        openLogStock()
        openOperation()
        tapDiameter(24)
        tapDiameter(24)
        tapDiameter(30)
        waitForText("3, шт")
        waitForText(" 0.967 м3")

        rule.onNodeWithText("Сохранить").performClick()
        // Taps carry no length of their own, and the server stores them at 6.0 m.
        waitForStandIn(mapOf((24 to 6.0) to 2, (30 to 6.0) to 1))
        waitForText("Склад круглого леса")
        filterToTreeType()
        waitForText("По фильтру: 0.967 м³")
        rule.onNode(hasText("2 шт") and hasAnyAncestor(hasAnyChild(hasText("Ø 24"))), useUnmergedTree = true).assertExists()
        list.performScrollToNode(hasText("Ø 30"))
        rule.onNode(hasText("1 шт") and hasAnyAncestor(hasAnyChild(hasText("Ø 30"))), useUnmergedTree = true).assertExists()
    }

    @Test
    fun cancelledOperationLeavesNothingBehind() {
        openLogStock()
        openOperation()
        tapDiameter(24)
        waitForText("1, шт")

        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        waitForText("Склад круглого леса")
        openOperation()
        // A fresh operation after back starts at zero, and the check below finds nothing of this
        // type on the server.
        waitForText("0, шт")
        assertEquals(emptyMap<Pair<Int, Double>, Int>(), standInLogs())
    }
}
