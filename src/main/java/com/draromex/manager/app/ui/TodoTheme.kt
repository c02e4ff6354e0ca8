/*
 * Wraps the given content in MaterialTheme with one fixed light color scheme. There is no dark or
 * dynamic variant, so every screen gets these colors whatever the system settings.
 */
package com.draromex.manager.app.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
fun TodoTheme(
    content: @Composable () -> Unit
) {
    // Color slots not set here, such as onBackground or onSurface, take the defaults of
    // lightColorScheme.
    MaterialTheme(
        colorScheme = lightColorScheme(
            primary = Color(0xFF8B4513),
            onPrimary = Color.Black,
            primaryContainer = Color(0xFFFFCC80),
            onPrimaryContainer = Color.Black,
            background = Color(0xFFFFFCFB),
            surface = Color(0xFFFFF3E0),
            secondary = Color(0xFFFFA500),
            onSecondary = Color.Black,
            secondaryContainer = Color(0xFFFFD699),
            onSecondaryContainer = Color.Black,
            tertiary = Color(0xFFFFB74D),
            onTertiary = Color.Black,
            surfaceVariant = Color(0xFFFFE0B2),
            onSurfaceVariant = Color.Black,
            error = Color(0xFF9CA895),
            errorContainer = Color(0xFFFF0000),
        ),
        content = content
    )
}
