package com.draromex.manager.app

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onAllNodesWithText
import org.junit.Test

class StartTest : AppTestSupport() {
    /**
     * Job 1: a fresh app opens on Login; once a remembered login ("Запомнить пароль" is on by
     * default) has allowed offline access, the app reopened opens on Statistics without Login.
     */
    @Test
    fun opensOnLoginThenOnStatisticsOnceOfflineAccessIsAllowed() {
        waitForText("Имя пользователя")
        rule.onAllNodesWithText("Статистика").assertCountEquals(0)
        login()
        waitForText("Статистика")

        reopenApp()
        waitForText("Статистика")
        rule.onAllNodesWithText("Имя пользователя").assertCountEquals(0)
    }
}
