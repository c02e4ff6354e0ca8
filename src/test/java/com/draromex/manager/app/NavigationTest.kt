package com.draromex.manager.app

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsNotDisplayed
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import org.junit.Test
import org.robolectric.annotation.Config
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** A taller screen than Robolectric's default, so that the whole drawer fits. */
@Config(qualifiers = "w360dp-h800dp")
class NavigationTest : AppTestSupport() {

    /** Clicks the [index]th node that [matcher] finds, once the statistics figures (with their shortcuts) have loaded. */
    private fun clickWhenShown(matcher: SemanticsMatcher, index: Int = 0) {
        rule.waitUntil(20_000) { rule.onAllNodes(matcher).fetchSemanticsNodes().size > index }
        rule.onAllNodes(matcher)[index].performScrollTo().performClick()
    }

    @Test
    fun everyTabAndDrawerEntryOpensItsScreen() {
        login()
        waitForText("Сегодня")
        // Bottom bar (tab icons by their content descriptions), each tab with a text only its screen shows.
        for ((tab, text) in listOf("Warehouse" to "Без цены", "Timber warehouse" to "По фильтру", "Requests" to "Оформить заявку", "Statistics" to "Сегодня")) {
            rule.onNodeWithContentDescription(tab, useUnmergedTree = true).performClick()
            waitForText(text, substring = true)
        }
        // Back from a tab returns to Statistics, and so does the drawer's Статистика entry.
        rule.onNodeWithContentDescription("Requests", useUnmergedTree = true).performClick()
        waitForText("Оформить заявку")
        rule.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        waitForText("Сегодня")
        rule.onNodeWithContentDescription("Timber warehouse", useUnmergedTree = true).performClick()
        waitForText("По фильтру", substring = true)
        rule.onNodeWithContentDescription("Меню").performClick()
        rule.onNodeWithText("Статистика").performClick()
        waitForText("Сегодня")
        // On Statistics itself the entry leaves the drawer closed too.
        rule.onNodeWithContentDescription("Меню").performClick()
        rule.onNode(hasText("Статистика") and hasClickAction()).performClick()
        rule.waitUntil(10_000) { runCatching { rule.onNodeWithText("Перевозчики").assertIsNotDisplayed() }.isSuccess }
        waitForText("Сегодня")
        // Drawer entries: each screen shows the title that its entry passes in the route; "Назад" returns.
        for ((entry, title) in listOf(
            "Перевозчики" to "Добавление перевозчиков", "Контрагенты" to "Добавление контрагентов",
            "Поставщики" to "Добавление поставщиков", "Породы" to "Добавление пород",
            "Сорта доски" to "Добавление сортов доски", "Пилорамы" to "Редактирование пилорам",
            "Мастера" to "Редактирование мастеров"
        )) {
            rule.onNodeWithContentDescription("Меню").performClick()
            rule.onNodeWithText(entry).performClick()
            waitForText(title)
            rule.onNodeWithContentDescription("Назад").performClick()
            waitForText("Сегодня")
        }
    }

    /** A receipt and a sale 20 days ago with the car number [car], owned by the user who calls. */
    private fun receiptAndSale(car: String, call: (String, String) -> Unit) {
        val date = LocalDate.now().minusDays(20)
        call("/api/v2/receipts/", """{"car_number": "$car", "provider_id": "${Backend.firstId("providers")}", "carrier_id": "${Backend.firstId("carriers")}",
            "date": "$date", "content_volume": 2.0, "version": 0, "logs": []}""")
        call("/api/v2/sales/", """{"agent_id": "${Backend.firstId("agents")}", "date": "$date", "content_price": 100.0, "content_volume": 1.0,
            "car_number": "$car", "notes": "", "version": 0, "existsESD": true, "boards": []}""")
    }

    @Test
    fun periodAndMasterChosenOnStatisticsReachTheReceiptsAndSalesLists() {
        val masterCar = "М" + (10000..99999).random()
        val managerCar = "Р" + (10000..99999).random()
        receiptAndSale(masterCar) { path, body -> Backend.callAs("master1@example.org", "master1", "POST", path, body) }
        receiptAndSale(managerCar) { path, body -> Backend.call("POST", path, body) }
        val shown = DateTimeFormatter.ofPattern("dd.MM.yyyy")
        val start = "с " + LocalDate.now().minusMonths(1).format(shown)
        login()
        waitForText("Сегодня")
        rule.onNodeWithText("Месяц").performClick()
        waitForText(start)
        rule.onAllNodesWithText("Все")[0].performClick()
        waitForText("Олег Соколов")
        rule.onNodeWithText("Олег Соколов").performClick()
        waitForText("Олег Соколов")

        // Each list opens on the month and lists the master's receipt or sale of 20 days ago, not the manager's.
        for (list in listOf("Приёмки", "Отгрузки")) {
            clickWhenShown(hasText(list) and hasClickAction())
            waitForText("Назад")
            waitForText(start)
            waitForText("по " + LocalDate.now().format(shown))
            waitForText(masterCar)
            rule.onAllNodesWithText(managerCar).assertCountEquals(0)
            rule.onNodeWithText("Назад").performClick()
            waitForText("Месяц")
        }
        // The add shortcuts open a new receipt (its title from the route) and the header of a new sale.
        for ((index, title) in listOf(0 to "Новая приёмка", 1 to "Электронный сопроводительный документ")) {
            clickWhenShown(hasText("Добавить") and hasClickAction(), index)
            waitForText(title)
            rule.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            waitForText("Месяц")
        }
    }
}
