package com.draromex.manager.app

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import com.torbero.manager.app.data.userdata.AuthPreferences
import org.junit.Assert.assertNull
import org.junit.Test

class LoginTest : AppTestSupport() {
    private val worker = "worker@example.org"

    /** A manager's session changed on the stand-in: seed user worker-1 (its role, its password). */
    private fun changeWorker(json: String) = Backend.call("PUT", "/api/v1/lists/users/worker-1/by_manager", json)

    /** Runs [block] with worker-1 made a manager, so the app can log in as it; the seed is restored after. */
    private fun asPromotedWorker(block: () -> Unit) {
        changeWorker("""{"role_enum": "manager"}""")
        try {
            login(worker, "worker")
            waitForText("За сегодня")
            block()
        } finally {
            changeWorker("""{"role_enum": "worker", "password": "worker"}""")
        }
    }

    private fun refreshStatistics() = rule.onNodeWithContentDescription("Обновить").performClick()

    @Test
    fun managerLogsInAndOutThroughTheTopBar() {
        login()
        waitForText("Статистика")
        rule.onNodeWithContentDescription("Выйти").performClick()
        waitForText("Имя пользователя")
        rule.onAllNodesWithText("Статистика").assertCountEquals(0)
    }

    @Test
    fun wrongPasswordAndOtherRolesAreRefused() {
        login(worker, "worker")
        waitForText("Ошибка входа")
        // The refused user's token is not kept for later calls.
        assertNull(appSingleton<AuthPreferences>().token)
        field("Имя пользователя").performTextReplacement(MANAGER)
        field("Пароль").performTextReplacement("wrong")
        rule.onNodeWithText("Логин").performClick()
        waitForText("Ошибка входа")
        rule.onAllNodesWithText("Статистика").assertCountEquals(0)
    }

    /** A password with the form's own characters (&, +, %) logs in as typed. */
    @Test
    fun passwordWithFormCharactersLogsIn() {
        changeWorker("""{"role_enum": "manager", "password": "a&b+c%d"}""")
        try {
            login(worker, "a&b+c%d")
            waitForText("За сегодня")
        } finally {
            changeWorker("""{"role_enum": "worker", "password": "worker"}""")
        }
    }

    /** The user is no manager any more: the stand-in answers 403, and the app logs out. */
    @Test
    fun forbiddenReplyLogsOut() = asPromotedWorker {
        changeWorker("""{"role_enum": "worker"}""")
        refreshStatistics()
        waitForText("Имя пользователя")
    }

    /** The session ended (401) and the saved password no longer logs in: the app logs out, dropping what it saved. */
    @Test
    fun failedReauthLogsOut() = asPromotedWorker {
        changeWorker("""{"password": "changed"}""")
        refreshStatistics()
        waitForText("Имя пользователя")
        val prefs = appSingleton<AuthPreferences>()
        waitUntilTrue("the saved user and token dropped") { prefs.username == null && prefs.token == null }
    }

    /** The session ended (401) but the saved credentials still log in: the call is repeated, the user stays. */
    @Test
    fun endedSessionIsRenewedWithSavedCredentials() = asPromotedWorker {
        changeWorker("""{"password": "worker"}""")
        refreshStatistics()
        waitForText("За сегодня")
        rule.onAllNodesWithText("Имя пользователя").assertCountEquals(0)
    }
}
