package com.draromex.manager.app.ui

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalDensity
import dagger.hilt.android.AndroidEntryPoint

/**
 * MainActivity
 *
 *  Аннотация AndroidEntryPoint разрешает внедрять зависимости через Hilt
 */

@AndroidEntryPoint
class MainActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Called before setContent so the content is laid out edge to edge, behind the system
        // bars.
        enableEdgeToEdge()

        setContent {
            // Every composable below reads this density instead of the device one, so all dp and
            // sp sizes scale by densityView().
            CompositionLocalProvider(LocalDensity provides
                previewDesignSystem.densityView(), content = {
                PreviewDesignSystem(
                    app = GlobalScope.application,
                    avigrament =  avigrament()
                )
            }

            )
        }

    }
}
