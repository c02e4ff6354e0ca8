/*
 * Drives the statistics screen end to end. The helpers post receipts and sales straight to the
 * backend, either as the default caller or as a named user, before the app is used. Each test then
 * logs in through the UI, picks a period in the date pickers and waits for the summed figures to
 * appear as text. One test checks the totals for a period and under the master and sawmill
 * filters. The other stops the backend to check that a period fetched earlier still shows its last
 * figures, while a period never fetched shows the error.
 */
package com.draromex.manager.app

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isPopup
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import org.junit.Test
import org.robolectric.annotation.Config
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** In en-US, as the date picker's typed input (MMddyyyy) and its labels below are. */
@Config(qualifiers = "en-rUS")
class StatisticsTest : AppTestSupport() {
    /**
     * The date buttons show today in this form after "с " and "по ", and choosePeriod finds them
     * by that text.
     */
    private val shown = DateTimeFormatter.ofPattern("dd.MM.yyyy")

    /**
     * The car number is random, for example "С417ТТ", and the logs list is empty. When email is
     * given, password must be given too, or the !! below throws.
     */
    private fun receipt(date: String, volume: Double, email: String? = null, password: String? = null) {
        val body = """{"car_number": "С${(100..999).random()}ТТ", "provider_id": "${Backend.firstId("providers")}", "carrier_id": "${Backend.firstId("carriers")}",
            "date": "$date", "content_volume": $volume, "version": 0, "logs": []}"""
        if (email == null) Backend.call("POST", "/api/v2/receipts/", body)
        else Backend.callAs(email, password!!, "POST", "/api/v2/receipts/", body)
    }

    /**
     * The boards list is empty, so only the given content_price and content_volume matter.
     */
    private fun sale(date: String, price: Double, volume: Double, esd: Boolean, email: String? = null, password: String? = null) {
        val body = """{"agent_id": "${Backend.firstId("agents")}", "date": "$date", "content_price": $price, "content_volume": $volume,
            "car_number": "С${(100..999).random()}ТТ", "notes": "", "version": 0, "existsESD": $esd, "boards": []}"""
        if (email == null) Backend.call("POST", "/api/v2/sales/", body)
        else Backend.callAs(email, password!!, "POST", "/api/v2/sales/", body)
    }

    /** Opens the picker of the date button [current], types [date] in its input mode, then OK. */
    private fun pick(current: String, date: LocalDate) {
        rule.onNodeWithText(current).performClick()
        rule.onNodeWithContentDescription("Switch to text input mode").performClick()
        // The field already holds the button's date, so it is cleared first or the typed digits
        // would be added to it.
        rule.onNode(hasSetTextAction()).performTextClearance()
        // For example, 10 March 2011 is typed as "03102011".
        rule.onNode(hasSetTextAction()).performTextInput(date.format(DateTimeFormatter.ofPattern("MMddyyyy")))
        rule.onNodeWithText("OK").performClick()
        // Lets the dialog close and the screen recompose before the next lookup by text.
        rule.waitForIdle()
    }

    /** Chooses the period on the statistics screen: the start first (the end picker can't go before it). */
    private fun choosePeriod(start: LocalDate, end: LocalDate) {
        val today = LocalDate.now()
        // Both buttons start on today, so after the start is picked the end button still reads
        // today.
        pick("с " + today.format(shown), start)
        pick("по " + today.format(shown), end)
        // The header prints LocalDate.toString, for example "За период 2011-03-10 — 2011-03-12".
        waitForText("За период $start — $end")
    }

    @Test
    fun figuresForChosenPeriodAndMaster() {
        receipt("2011-03-10", 10.5)
        receipt("2011-03-12", 4.25)
        receipt("2011-03-11", 6.0, "master1@example.org", "master1")
        // Dated after the period end, so it must not reach the total.
        receipt("2011-03-13", 100.0)
        sale("2011-03-11", 1200.0, 2.5, esd = false)
        sale("2011-03-12", 800.0, 1.25, esd = true, email = "master1@example.org", password = "master1")
        login()
        waitForText("Статистика")
        choosePeriod(LocalDate.of(2011, 3, 10), LocalDate.of(2011, 3, 12))
        // Receipts inside the period are 10.5 + 4.25 + 6.0 = 20.75.
        waitForText("%.2f".format(20.75))
        // Sales are 1200 + 800 = 2000.
        waitForText("%.2f".format(2000.0))

        // Only the receipt and the sale of master Олег Соколов count under his filter.
        rule.onAllNodesWithText("Все")[0].performClick()
        waitForText("Олег Соколов")
        rule.onNodeWithText("Олег Соколов").performClick()
        waitForText("%.2f".format(800.0))
        waitForText("%.2f".format(6.0))
        // The unfiltered receipt total must be gone once the filter applies.
        rule.onAllNodesWithText("%.2f".format(20.75)).assertCountEquals(0)

        // His sawmill's filter (with every master) gives the same figures, the manager having no sawmill.
        rule.onNodeWithText("Олег Соколов").performClick()
        // The dropdown menu is a popup, which keeps this click off the other "Все" field labels on
        // the screen.
        rule.onNode(hasText("Все") and hasAnyAncestor(isPopup())).performClick()
        waitForText("%.2f".format(2000.0))
        // With the master set back to "Все", the second "Все" node is the sawmill field.
        rule.onAllNodesWithText("Все")[1].performClick()
        rule.onNodeWithText("Лесопилка на Северной").performClick()
        waitForText("%.2f".format(800.0))
        rule.onAllNodesWithText("%.2f".format(2000.0)).assertCountEquals(0)
    }

    @Test
    fun cachedFiguresOfThePeriodShowWhenTheServerIsUnreachable() {
        receipt("2012-05-08", 3.5)
        login()
        waitForText("Статистика")
        choosePeriod(LocalDate.of(2012, 5, 7), LocalDate.of(2012, 5, 9))
        waitForText("%.2f".format(3.5))
        // New figures for the same period replace the cached ones.
        receipt("2012-05-09", 1.25)
        rule.onNodeWithContentDescription("Обновить").performClick()
        // 3.5 + 1.25 = 4.75.
        waitForText("%.2f".format(4.75))

        val port = Backend.url.substringAfterLast(':').toInt()
        Backend.stub.stop()
        try {
            rule.onNodeWithContentDescription("Обновить").performClick()
            rule.waitForIdle()
            // The refresh fails, so this waits up to 20 s for the figures block to come back from
            // the cache.
            rule.waitUntil(20_000) { rule.onAllNodesWithText("Поступило леса, м³").fetchSemanticsNodes().isNotEmpty() }
            waitForText("%.2f".format(4.75))
            rule.onAllNodesWithText("%.2f".format(3.5)).assertCountEquals(0)
            // A period never fetched has nothing cached: the error shows, with the shortcuts.
            rule.onNodeWithText("Неделя").performClick()
            waitForText("Api call failed", substring = true)
            rule.onAllNodesWithText("Поступило леса, м³").assertCountEquals(0)
            rule.onAllNodesWithText("Приёмки").assertCountEquals(1)
        } finally {
            // Runs even when an assertion fails, so the stub is listening again afterwards.
            Backend.stub.start(port)
        }
    }
}
