/*
 * Drives the reference-list screens through the Compose UI under Robolectric and checks each save
 * by reading the backend's JSON through Backend.call. Each list is opened from the navigation
 * drawer, and a row is found by scrolling until its text appears. Names carry a random
 * six-character tag so that rows left by earlier runs never match. The factory and master renames
 * restore the seeded values in a finally block, whether or not the test passes.
 */
package com.draromex.manager.app

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.ComposeTimeoutException
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.UUID

/** Jobs 18 and 19: the reference lists reached from the drawer, against the stand-in. */
class ReferenceListsTest : AppTestSupport() {
    /**
     * Reads the first page of up to 1000 items and returns the objects under "data"; a reply
     * without "data" fails with a NullPointerException.
     */
    private fun serverItems(path: String): List<JsonObject> =
        Backend.call("GET", "$path?skip=0&limit=1000").jsonObject["data"]!!.jsonArray.map { it.jsonObject }

    /** The drawer's lower entries lie below Robolectric's small screen, so they are clicked through their action. */
    private fun openFromDrawer(entry: String) {
        rule.onNodeWithContentDescription("Меню").performClick()
        // Requiring a click action as well as the text picks the clickable drawer entry rather
        // than some other node showing the same words.
        rule.onNode(hasText(entry) and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
    }

    /** Waits until the list holds a row with this text, scrolled into view. */
    private fun row(text: String): SemanticsNodeInteraction {
        try {
            // Retries the scroll until it succeeds or 20 seconds pass; runCatching turns each
            // failed attempt, such as a row not loaded yet, into false so the wait continues.
            rule.waitUntil(20_000) {
                runCatching { rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(text)) }.isSuccess
            }
        } catch (e: ComposeTimeoutException) {
            // Rethrows the timeout with a dump of the screen, so the failure shows which rows were
            // present.
            throw AssertionError("\"$text\" not in the list; the screen:\n" + screen(), e)
        }
        return rule.onNodeWithText(text)
    }

    /** Opens a list, finds a name made on the stand-in, adds two names in one go, renames one and clears its active flag. */
    private fun walkList(entry: String, kind: String, nameKey: String, addButton: String) {
        val tag = UUID.randomUUID().toString().take(6)
        // The name is created directly on the backend, so finding it on screen proves that the
        // list was loaded from the server.
        Backend.call("POST", "/api/v1/lists/$kind/bulk", """{"company_name": "MyCompany", "$kind": [{"$nameKey": "Сервер $tag"}]}""")
        openFromDrawer(entry)
        row("Сервер $tag")
        val (first, second, renamed) = listOf("Первый $tag", "Второй $tag", "Третий $tag")
        rule.onNodeWithText(addButton).performClick()
        // Both names go into the multi-line field separated by a newline, so one save must create
        // two items.
        field("Названия, каждое с новой строки").performTextInput("$first\n$second")
        rule.onNodeWithText("Сохранить").performClick()
        row(first)
        row(second).performClick()
        field("Название").performTextReplacement(renamed)
        // Assumes the edit form holds exactly one toggleable node; clicking it clears the active
        // flag, which the server check below expects to be false.
        rule.onNode(isToggleable()).performClick()
        rule.onNodeWithText("Сохранить").performClick()
        row(renamed)

        // Indexes the server items by their name field; if two items shared a name the last would
        // win, which the tag makes unlikely.
        val onServer = serverItems("/api/v1/lists/$kind").associateBy { it[nameKey]!!.jsonPrimitive.content }
        assertEquals(true, onServer[first]!!["is_active"]!!.jsonPrimitive.boolean)
        assertEquals(false, onServer[renamed]!!["is_active"]!!.jsonPrimitive.boolean)
        // The second name must be absent because that item now carries the renamed text.
        assertEquals(null, onServer[second])
        rule.onNodeWithContentDescription("Назад").performClick()
        // Each walk ends back on the start screen so that the next walkList call can open the
        // drawer again.
        waitForText("Статистика", substring = true)
    }

    @Test
    fun fiveListsAddSeveralNamesAndEditNameAndActiveFlag() {
        login()
        waitForText("Статистика", substring = true)
        walkList("Перевозчики", "carriers", "carrier_name", "Добавить перевозчиков")
        walkList("Контрагенты", "agents", "agent_name", "Добавить агентов")
        walkList("Поставщики", "providers", "provider_name", "Добавить поставщиков")
        walkList("Породы", "tree_types", "tree_name", "Добавить породы")
        walkList("Сорта доски", "board_sorts", "sort_name", "Добавить сорта досок")
    }

    /** Renames a factory and a master on the stand-in (the seeded names are put back afterwards). */
    @Test
    fun factoryAndMasterRenamed() {
        // One tag serves both renames, keeping each new name unique on the backend.
        val tag = UUID.randomUUID().toString().take(6)
        try {
            login()
            waitForText("Статистика", substring = true)
            openFromDrawer("Пилорамы")
            row("Лесопилка на Речной").performClick()
            field("Название").performTextReplacement("Пилорама $tag")
            rule.onNodeWithText("Сохранить").performClick()
            row("Пилорама $tag")
            // Reads the change back by the fixed id factory-2 from the enterprise factories list;
            // the master is checked the same way by master-2 and full_name.
            assertEquals("Пилорама $tag", serverItems("/api/v1/enterprise/factories").first { it["id"]!!.jsonPrimitive.content == "factory-2" }["name"]!!.jsonPrimitive.content)

            rule.onNodeWithContentDescription("Назад").performClick()
            waitForText("Статистика", substring = true)
            openFromDrawer("Мастера")
            row("Сергей Волков").performClick()
            field("Название").performTextReplacement("Мастер $tag")
            rule.onNodeWithText("Сохранить").performClick()
            row("Мастер $tag")
            assertEquals("Мастер $tag", serverItems("/api/v1/enterprise/masters").first { it["id"]!!.jsonPrimitive.content == "master-2" }["full_name"]!!.jsonPrimitive.content)
        } finally {
            // Puts the seeded names back even when an assertion failed, because later runs search
            // for those rows by their original text.
            Backend.call("PUT", "/api/v1/lists/factories/factory-2", """{"name": "Лесопилка на Речной"}""")
            Backend.call("PUT", "/api/v1/lists/users/master-2/by_manager", """{"full_name": "Сергей Волков"}""")
        }
    }
}
