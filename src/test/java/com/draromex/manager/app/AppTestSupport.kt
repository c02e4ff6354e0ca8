package com.draromex.manager.app

import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.ComposeTimeoutException
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.printToString
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import backend.BackendStub
import com.draromex.manager.app.ui.MainActivity
import com.torbero.manager.app.data.repository.LookupRepository
import com.torbero.manager.app.sync.SyncWorker
import dagger.hilt.internal.GeneratedComponentManagerHolder
import java.lang.reflect.ParameterizedType
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URI

const val MANAGER = "manager@example.org"
const val MANAGER_PASSWORD = "manager"

/** The backend stand-in, started once per test JVM, with the app's base-URL setting pointed at it. */
object Backend {
    val stub = BackendStub()
    val url = "http://127.0.0.1:" + stub.start(0)
    private var token: String? = null

    init {
        System.setProperty("manager.api.baseUrl", url)
    }

    /** A manager's call on the stand-in, to set up data and to check what the app sent. */
    fun call(method: String, path: String, body: String? = null): JsonElement {
        val auth = token ?: (request("POST", "/api/v1/login/access-token", "grant_type=password&username=$MANAGER&password=$MANAGER_PASSWORD", null, "application/x-www-form-urlencoded")
            .jsonObject["access_token"]!!.jsonPrimitive.content).also { token = it }
        return request(method, path, body, auth, "application/json")
    }

    /** The id of the first item of a reference list on the stand-in (providers, carriers, agents…). */
    fun firstId(list: String): String =
        call("GET", "/api/v1/lists/$list").jsonObject["data"]!!.jsonArray.first().jsonObject["id"]!!.jsonPrimitive.content

    /** The same call made by another seeded user (a master, say), for data that must carry that owner. */
    fun callAs(email: String, password: String, method: String, path: String, body: String? = null): JsonElement {
        val auth = request("POST", "/api/v1/login/access-token", "grant_type=password&username=$email&password=$password", null, "application/x-www-form-urlencoded")
            .jsonObject["access_token"]!!.jsonPrimitive.content
        return request(method, path, body, auth, "application/json")
    }

    private fun request(method: String, path: String, body: String?, auth: String?, type: String): JsonElement {
        val connection = URI(url + path).toURL().openConnection() as HttpURLConnection
        connection.requestMethod = method
        auth?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
        if (body != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", type)
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        val stream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
        return Json.parseToJsonElement(stream.bufferedReader().readText())
    }
}

/**
 * WorkManager keeps its instance in statics, which outlive each test's app (every Robolectric test makes one,
 * and ManagerApp queues its sync there): drop it after each test, so the next app makes its own.
 */
fun dropWorkManager() {
    listOf("sDelegatedInstance", "sDefaultInstance").forEach {
        WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
    }
}

/** The app's own singleton of type T, from its Hilt component (which has no entry point for tests). */
inline fun <reified T> appSingleton(): T {
    val component = (ApplicationProvider.getApplicationContext<Context>() as GeneratedComponentManagerHolder).generatedComponent()
    val field = component.javaClass.declaredFields.first {
        val type = (it.genericType as? ParameterizedType)?.actualTypeArguments?.singleOrNull()
        type is Class<*> && T::class.java.isAssignableFrom(type)
    }
    field.isAccessible = true
    return (field.get(component) as javax.inject.Provider<*>).get() as T
}

/** Runs the real app (MainActivity, as the launcher starts it) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTestSupport {
    companion object {
        /** Before the application of the first test is made, since the app reads the base URL at its start. */
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            Backend.url
        }
    }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * The app's start ends with its data sync (ManagerApp queues it); a user acts after that, and so do
     * the tests. WorkManager starts workers on the main looper, which Robolectric runs only when told.
     */
    @Before
    fun awaitStartSync() {
        val workManager = WorkManager.getInstance(ApplicationProvider.getApplicationContext())
        waitUntilTrue("the end of the start sync") {
            workManager.getWorkInfosForUniqueWork(SyncWorker.TASK_SYNC_DATA).get().let { it.isNotEmpty() && it.all { w -> w.state.isFinished } }
        }
    }

    /**
     * Waits for the reference lists that the first login loads in the background: the screens that add
     * things start from their first entries, as a user finds them once the lists have arrived. The main
     * looper runs meanwhile, as it does on a device.
     */
    fun awaitLists() {
        val lookup = appSingleton<LookupRepository>()
        waitUntilTrue("the reference lists") {
            runBlocking {
                runCatching {
                    lookup.getFirstBreedId(); lookup.getFirstCarrierId(); lookup.getFirstVarietyId()
                    lookup.getFirstAgentId(); lookup.getFirstProviderId(); lookup.getFirstMasterId()
                }.isSuccess
            }
        }
    }

    @After
    fun dropWorkManagerAfterTest() = dropWorkManager()

    /** Every root of the screen (a dialog or a menu makes another), printed for a failure's message. */
    fun screen(): String = rule.onAllNodes(isRoot(), useUnmergedTree = true).printToString(Int.MAX_VALUE)

    /**
     * Waits for a condition on the app's state or the stand-in rather than on the screen; the main looper,
     * where the app's work resumes, runs meanwhile, as it does on a device.
     */
    fun waitUntilTrue(what: String, timeoutMillis: Long = 60_000, condition: () -> Boolean) {
        try {
            rule.waitUntil(timeoutMillis) { shadowOf(Looper.getMainLooper()).idle(); condition() }
        } catch (e: ComposeTimeoutException) {
            throw AssertionError("$what not seen; the screen:\n" + screen(), e)
        }
    }

    fun waitForText(text: String, substring: Boolean = false, timeoutMillis: Long = 60_000) {
        try {
            rule.waitUntil(timeoutMillis) {
                rule.onAllNodesWithText(text, substring = substring, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
            }
        } catch (e: ComposeTimeoutException) {
            throw AssertionError("\"$text\" not shown; the screen:\n" + screen(), e)
        }
    }

    fun field(label: String): SemanticsNodeInteraction = rule.onNode(hasText(label) and hasSetTextAction())

    /** Closes MainActivity and starts it again in the same process, as a user reopening the app. */
    fun reopenApp() {
        rule.activityRule.scenario.close()
        ActivityScenario.launch(MainActivity::class.java)
    }

    /** Logs in through the Login screen, as a user does. */
    fun login(email: String = MANAGER, password: String = MANAGER_PASSWORD) {
        waitForText("Логин")
        field("Имя пользователя").performTextInput(email)
        field("Пароль").performTextInput(password)
        rule.onNodeWithText("Логин").performClick()
    }
}
