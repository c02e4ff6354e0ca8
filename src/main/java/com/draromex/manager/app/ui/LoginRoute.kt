/*
 * Hosts the login screen and, once the screen reports a successful login, sends the user to the
 * manager's main screen through the navigation action used for leaving login.
 */
package com.draromex.manager.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import com.torbero.manager.app.login.LoginScreen

internal class LoginRoute(private val navActions: TodoNavigationActions) {
    @Composable
    operator fun invoke(contentScope: AnimatedContentScope, entry: NavBackStackEntry) {
        LoginScreen(
            onLoginSuccess = remember(navActions) {
                { navActions.navigateToMainScreenManagerFromLogin() }
            }
        )
    }
}
