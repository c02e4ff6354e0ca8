package com.draromex.manager.app

import android.content.Context
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.test.core.app.ApplicationProvider
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.double
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.math.abs
import kotlin.random.Random

/** Receipts (jobs 11, 12) and their timber entry (jobs 13, 14), from the statistics screen's shortcuts. */
class ReceiptsTest : AppTestSupport() {

    private val gost: Map<Pair<Int, Double>, Double> by lazy {
        Json.parseToJsonElement(java.io.File("src/main/assets/gost_table.json").readText()).jsonArray.associate {
            val e = it.jsonObject
            (e["diameter"]!!.jsonPrimitive.int to e["length"]!!.jsonPrimitive.double) to e["volume"]!!.jsonPrimitive.double
        }
    }

    private fun volumeText(volume: Double) = " ${"%.3f".format(volume)} м"

    private fun serverReceipts(carNumber: String): List<JsonObject> = Backend.call("GET", "/api/v2/receipts/?skip=0&limit=1000")
        .jsonObject["data"]!!.jsonArray.map { it.jsonObject }
        .filter { it["car_number"]!!.jsonPrimitive.content == carNumber }

    /** Posts a receipt on the stand-in as the given user (its owner), dated [date]. */
    private fun postReceipt(car: String, date: LocalDate, email: String = MANAGER, password: String = MANAGER_PASSWORD,
                            logs: String = "[]", volume: Double = 2.5) =
        Backend.callAs(email, password, "POST", "/api/v2/receipts/", """{"car_number": "$car", "provider_id": "${Backend.firstId("providers")}",
            "carrier_id": "${Backend.firstId("carriers")}", "date": "$date", "content_volume": $volume, "version": 0, "logs": $logs}""")

    /** The icon button (by its description) in the same list item as the (leftmost) text, i.e. the nearest one by height. */
    private fun rowButton(text: String, description: String): SemanticsNodeInteraction {
        val top = rule.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().minBy { it.boundsInRoot.left }.boundsInRoot.top
        val buttons = rule.onAllNodesWithContentDescription(description)
        val index = buttons.fetchSemanticsNodes().withIndex().minBy { abs(it.value.boundsInRoot.top - top) }.index
        return buttons[index]
    }

    private fun SemanticsNodeInteraction.press() = performSemanticsAction(SemanticsActions.OnClick)

    /** In an open date picker dialog, picks [date] (in the shown month or the one before) and confirms. */
    private fun pickDate(date: LocalDate) {
        waitForText("Select date")
        if (date.month != LocalDate.now().month) rule.onNodeWithContentDescription("Change to previous month").performClick()
        rule.onNodeWithText(date.format(DateTimeFormatter.ofPattern("MMMM d, yyyy", Locale.US)), substring = true).performClick()
        rule.onNodeWithText("OK").performClick()
    }

    private fun car() = "Т" + Random.nextInt(100000, 999999)

    /** Waits for a condition on the stand-in while the app's main looper runs (so its coroutines and navigation go on). */
    private fun waitForServer(condition: () -> Boolean) = waitUntilTrue("the stand-in's change", condition = condition)

    /** Whether the receipts list holds an item with the text (scrolled to it: the list composes only what is on screen). */
    private fun inList(text: String) = runCatching {
        val list = rule.onNode(hasScrollToIndexAction()).performScrollToNode(hasText(text))
        // With the item's first line at the list's top, its buttons below that line are shown too.
        val offset = rule.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().minOf { it.boundsInRoot.top } -
            list.fetchSemanticsNode().boundsInRoot.top
        list.performSemanticsAction(SemanticsActions.ScrollBy) { it(0f, offset) }
    }.isSuccess

    private fun waitForListItem(text: String) = rule.waitUntil(60_000) { inList(text) }

    private fun waitForClickable(text: String) =
        rule.waitUntil(60_000) { rule.onAllNodes(hasText(text) and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }

    /** On the statistics screen, chooses the master (shown once the reference lists have come after the login). */
    private fun chooseMaster(master: String) {
        waitForClickable("Приёмки")
        if (rule.onAllNodes(hasText(master) and hasClickAction()).fetchSemanticsNodes().isNotEmpty()) return
        rule.onAllNodes(hasText("Все") and hasClickAction())[0].performClick()
        waitForText(master)
        rule.onNodeWithText(master).performClick()
        waitForClickable("Приёмки")
    }

    /** Logs in, chooses the master on the statistics screen and opens its receipts list by the shortcut. */
    private fun openReceipts(master: String) {
        login()
        chooseMaster(master)
        rule.onNode(hasText("Приёмки") and hasClickAction()).performScrollTo().performClick()
        waitForText("Назад")
    }

    /**
     * Logs in and opens a new receipt by the statistics screen's "add" shortcut of the receipts card. The screen
     * stores the new receipt as it opens (its timbers are keyed to it); a user's first tap comes after that.
     */
    private fun openNewReceipt() {
        login()
        awaitLists()
        addReceipt()
    }

    /** From the statistics screen: a new receipt by the receipts card's "add" shortcut, once it is stored. */
    private fun addReceipt() {
        chooseMaster("Иван Петров")
        rule.onAllNodes(hasText("Добавить") and hasClickAction())[0].performScrollTo().performClick()
        waitForText("Номер машины")
        waitUntilTrue("the new receipt stored") { newReceipts() > 0 }
    }

    /** How many receipts the app holds that the server has not seen. */
    private fun newReceipts(): Long {
        val database = ApplicationProvider.getApplicationContext<Context>().getDatabasePath("databaseV8.db").path
        return SQLiteDatabase.openDatabase(database, null, SQLiteDatabase.OPEN_READONLY).use {
            DatabaseUtils.queryNumEntries(it, "receipts", "sync_status = 'PENDING_CREATE'")
        }
    }

    /** The leftmost clickable node with the text (a row of the list, not the diameter grid on the right). */
    private fun leftmost(text: String): SemanticsNodeInteraction {
        val nodes = rule.onAllNodes(hasText(text) and hasClickAction())
        return nodes[nodes.fetchSemanticsNodes().withIndex().minBy { it.value.boundsInRoot.left }.index]
    }

    /** The cell of the diameter grid (the scrolling list on the right) with the diameter, scrolled to. */
    private fun diameterCell(diameter: Int): SemanticsNodeInteraction {
        val lists = rule.onAllNodes(hasScrollToIndexAction())
        val grid = lists[lists.fetchSemanticsNodes().withIndex().maxBy { it.value.boundsInRoot.left }.index]
        grid.performScrollToNode(hasText("$diameter"))
        val cells = rule.onAllNodes(hasText("$diameter") and hasClickAction())
        return cells[cells.fetchSemanticsNodes().withIndex().maxBy { it.value.boundsInRoot.left }.index]
    }

    /** On a new receipt: quick fill with the diameters (length 6 m by default), saved back to the receipt. */
    private fun quickFill(vararg diameters: Int) {
        rule.onNodeWithText("Добавить\nтычковку").performClick()
        waitForText("Очистить")
        diameters.forEach { diameterCell(it).performClick() }
        waitForText("${diameters.size}, шт")
        rule.onNodeWithText("Сохранить").performClick()
        waitForText("Номер машины")
    }

    @Test
    fun receiptsOfThePeriodAndMasterShowAndOneDeletedIsGoneOnTheServer() {
        val (car, old, others) = listOf(car(), car(), car())
        // The ones not to show go first, so they are pulled before the one awaited.
        postReceipt(old, LocalDate.now().minusDays(10))
        postReceipt(others, LocalDate.now(), "master1@example.org", "master1")
        postReceipt(car, LocalDate.now())
        val drafts = serverReceipts("").size
        // A new receipt left by the back arrow is dropped, so no sync sends it.
        openNewReceipt()
        rule.onNodeWithContentDescription("Назад").performClick()
        // So is one left by the system's back.
        addReceipt()
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        waitUntilTrue("the new receipts dropped") { newReceipts() == 0L }
        chooseMaster("Иван Петров")
        rule.onNode(hasText("Приёмки") and hasClickAction()).performScrollTo().performClick()
        waitForListItem(car)
        assertTrue(!inList(old) && !inList(others))
        assertEquals(drafts, serverReceipts("").size)
        inList(car)
        rowButton(car, "Удалить").press()
        rule.onNodeWithText("Удалить").performClick()
        rule.waitUntil(60_000) { !inList(car) && serverReceipts(car).isEmpty() }

        // A master without receipts today: the empty list is pulled too, and brings a new one in.
        rule.onNodeWithText("Назад").performClick()
        waitForClickable("Приёмки")
        rule.onNodeWithText("Иван Петров").performScrollTo().performClick()
        waitForText("Сергей Волков")
        rule.onNodeWithText("Сергей Волков").performClick()
        waitForClickable("Приёмки")
        rule.onNode(hasText("Приёмки") and hasClickAction()).performScrollTo().performClick()
        waitForText("Сегодня приёмок нет")
        val pulled = car()
        val id = postReceipt(pulled, LocalDate.now(), "master2@example.org", "master2").jsonObject["id"]!!.jsonPrimitive.content
        try {
            // A pull past the box's threshold (the short list's height isn't enough); one made while a sync
            // runs is dropped (the repository runs one at a time): pull again, as a user would.
            rule.waitUntil(60_000) {
                rule.onNode(hasScrollToIndexAction()).performTouchInput { swipeDown(endY = top + 400f) }
                runCatching { rule.waitUntil(5_000) { inList(pulled) } }.isSuccess
            }
        } finally {
            Backend.call("DELETE", "/api/v2/receipts/$id")
        }
    }

    @Test
    fun newReceiptIsSavedToTheServerAndEditedThereUnderItsServerId() {
        val suffix = Random.nextInt(100000, 999999)
        val provider = "Поставщик $suffix"
        val carrier = "Перевозчик $suffix"
        Backend.call("POST", "/api/v1/lists/providers/bulk", """{"company_name": "MyCompany", "providers": [{"provider_name": "$provider", "phone": ""}]}""")
        Backend.call("POST", "/api/v1/lists/carriers/bulk", """{"company_name": "MyCompany", "carriers": [{"carrier_name": "$carrier"}]}""")
        val car = car()
        val date = LocalDate.now().minusDays(1)
        openNewReceipt()
        listOf(provider, carrier).forEachIndexed { index, name ->
            rule.onAllNodes(hasSetTextAction())[index].performClick().performTextInput(name)
            val option = hasText(name) and hasClickAction() and !hasSetTextAction()
            rule.waitUntil(60_000) { rule.onAllNodes(option).fetchSemanticsNodes().isNotEmpty() }
            rule.onNode(option).performClick()
        }
        rule.onNodeWithText(LocalDate.now().format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))).performClick()
        pickDate(date)
        waitForText(date.format(DateTimeFormatter.ofPattern("dd.MM.yyyy")))
        quickFill(24)
        // Without a car number the receipt is refused.
        rule.onNodeWithContentDescription("Сохранить").performClick()
        waitForText("Заполните все обязательные поля")
        field("Введите номер машины").performTextInput(car)
        rule.onNodeWithContentDescription("Сохранить").performClick()
        waitForText("Приёмка добавлена")

        waitForServer { serverReceipts(car).isNotEmpty() }
        val sent = serverReceipts(car).single()
        val id = sent["id"]!!.jsonPrimitive.content
        assertEquals(provider, sent["provider"]!!.jsonObject["provider_name"]!!.jsonPrimitive.content)
        assertEquals(carrier, sent["carrier"]!!.jsonObject["carrier_name"]!!.jsonPrimitive.content)
        assertEquals(date.toString(), sent["date"]!!.jsonPrimitive.content)
        assertEquals(gost[24 to 6.0]!!, sent["content_volume"]!!.jsonPrimitive.double, 1e-5)
        val log = sent["logs"]!!.jsonArray.single().jsonObject
        assertEquals(1, log["quantity"]!!.jsonPrimitive.int)
        assertEquals(24, log["log"]!!.jsonObject["diameter"]!!.jsonPrimitive.int)

        // The list shows the period from the route (today); the receipt is dated yesterday.
        rule.onNodeWithText("с " + LocalDate.now().format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))).performClick()
        pickDate(date)
        waitForListItem(car)
        rowButton(car, "Редактировать").press()
        rule.waitUntil(60_000) { rule.onAllNodes(hasText(car) and hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        val edited = car()
        rule.onNode(hasText(car) and hasSetTextAction()).performTextReplacement(edited)
        rule.onNodeWithContentDescription("Сохранить").performClick()
        waitForText("Изменения сохранены")
        waitForServer { serverReceipts(edited).isNotEmpty() }
        assertEquals(id, serverReceipts(edited).single()["id"]!!.jsonPrimitive.content)
        assertTrue(serverReceipts(car).isEmpty())
    }

    @Test
    fun quickFillAddsLogsByDiameterAndHandsTheGostVolumeBackToTheReceipt() {
        openNewReceipt()
        rule.onNodeWithText("Добавить\nтычковку").performClick()
        waitForText("Очистить")
        diameterCell(24).performClick()
        diameterCell(24).performClick()
        diameterCell(30).performClick()
        val volume = 2 * gost[24 to 6.0]!! + gost[30 to 6.0]!!
        waitForText("3, шт")
        waitForText(volumeText(volume), substring = true)
        rule.onNodeWithText("Сохранить").performClick()
        waitForText("Номер машины")
        // The volume came back, and the logs are the receipt's: its full list holds them.
        rule.onNodeWithText(volumeText(volume), substring = true).performClick()
        waitForText("Очистить")
        waitForText("3, шт")
        waitForText(volumeText(volume), substring = true)
    }

    @Test
    fun fullListAddsIncreasesDecreasesAndDeletesLogsAndTheVolumeFollowsToTheServer() {
        val v24 = gost[24 to 6.0]!!
        val v30 = gost[30 to 6.0]!!
        val pine = Backend.firstId("tree_types")
        val car = car()
        postReceipt(car, LocalDate.now(), logs = """[{"length": 6.0, "diameter": 24, "tree_type_id": "$pine", "quantity": 2},
            {"length": 6.0, "diameter": 30, "tree_type_id": "$pine", "quantity": 1}]""", volume = 2 * v24 + v30)
        login()
        waitForClickable("Приёмки")
        rule.onNode(hasText("Приёмки") and hasClickAction()).performScrollTo().performClick()
        waitForListItem(car)
        rowButton(car, "Редактировать").press()
        rule.waitUntil(60_000) { rule.onAllNodes(hasText(car) and hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText(volumeText(2 * v24 + v30), substring = true).performScrollTo().performClick()
        waitForText("3, шт")
        // Logs of the receipt's tree type: a diameter already listed adds to its row.
        val varieties = Backend.call("GET", "/api/v1/lists/tree_types").jsonObject["data"]!!.jsonArray
            .map { it.jsonObject["tree_name"]!!.jsonPrimitive.content }
        val pineName = varieties[0]
        val chooser = rule.onNode(hasClickAction() and varieties.map { hasText(it) }.reduce { a, b -> a or b })
        if (!hasText(pineName).matches(chooser.fetchSemanticsNode())) {
            chooser.performClick()
            rule.onNode(hasText(pineName) and hasClickAction() and !hasSetTextAction()).performClick()
        }
        diameterCell(24).performClick()
        waitForText(volumeText(3 * v24 + v30), substring = true)
        leftmost("30").performClick()
        waitForText(volumeText(3 * v24 + 2 * v30), substring = true)
        rowButton("30", "Уменьшить ствол").press()
        waitForText(volumeText(3 * v24 + v30), substring = true)
        rowButton("24", "Удалить ствол").press()
        waitForText(volumeText(v30), substring = true)
        waitForText("1, шт")
        rule.onNodeWithText("Сохранить").performClick()
        waitForText("Номер машины")
        waitForText(volumeText(v30), substring = true)
        rule.onNodeWithContentDescription("Сохранить").performClick()
        waitForServer { serverReceipts(car).single()["version"]!!.jsonPrimitive.int == 2 }
        val sent = serverReceipts(car).single()
        assertEquals(v30, sent["content_volume"]!!.jsonPrimitive.double, 1e-5)
        val log = sent["logs"]!!.jsonArray.single().jsonObject
        assertEquals(30, log["log"]!!.jsonObject["diameter"]!!.jsonPrimitive.int)
        assertEquals(1, log["quantity"]!!.jsonPrimitive.int)
    }

    @Test
    fun quickFillTakesGostVolumeBetweenTableLengthsAndDropsRowsDecreasedFromOneOrCleared() {
        openNewReceipt()
        rule.onNodeWithText("Добавить\nтычковку").performClick()
        waitForText("Очистить")
        field("Длина, м").performTextReplacement("6.3")
        diameterCell(24).performClick()
        diameterCell(24).performClick()
        diameterCell(30).performClick()
        fun between(d: Int) = gost[d to 6.0]!! + (6.3f.toDouble() - 6.0) * (gost[d to 6.5]!! - gost[d to 6.0]!!) / 0.5
        waitForText(volumeText(2 * between(24) + between(30)), substring = true)
        waitForText("3, шт")
        rowButton("24", "Decrease").press()
        waitForText(volumeText(between(24) + between(30)), substring = true)
        rowButton("24", "Decrease").press()
        waitForText(volumeText(between(30)), substring = true)
        rule.onNodeWithText("Очистить").performClick()
        rule.onNodeWithText("Удалить").performClick()
        waitForText("0, шт")
        waitForText(volumeText(0.0), substring = true)
    }
}
