package com.draromex.manager.app.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import dagger.hilt.android.AndroidEntryPoint

/**
 * MainActivity
 *
 *  Аннотация AndroidEntryPoint разрешает внедрять зависимости через Hilt
 */

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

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
                mainActivityContent()
            }

            )
        }

    }
}

/**
 * The density the app's content is drawn with. No design scale is set, so the device's density
 * and font scale stand.
 */
private object previewDesignSystem {
    @Composable
    fun densityView(): Density {
        val device = LocalDensity.current
        return Density(density = device.density, fontScale = device.fontScale)
    }
}
