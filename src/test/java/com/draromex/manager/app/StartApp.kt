package com.draromex.manager.app

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import backend.BackendStub
import com.draromex.manager.app.ui.MainActivity
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command (not a test: its name keeps it out of `mvn test`). Robolectric is the
 * app's host here: it launches the real MainActivity against the backend stand-in, prints the
 * screen's text and writes a PNG of it to target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    companion object {
        /** Before the application is made, since the app reads the base URL at its start. */
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            val port = BackendStub().start(0)
            System.setProperty("manager.api.baseUrl", "http://127.0.0.1:$port")
        }
    }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun start() {
        rule.waitForIdle()
        println(rule.onRoot().printToString(maxDepth = Int.MAX_VALUE))
        val view = rule.activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen written to target/screen.png")
    }
}
