package com.draromex.manager.app

import org.junit.Test

class LoginTest : AppTestSupport() {
    @Test
    fun managerLogsInAndReachesStatistics() {
        login()
        rule.waitForIdle()
        waitForText("Статистика", substring = true)
    }
}
