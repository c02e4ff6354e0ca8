/*
 * Shows BoardSortScreen with the route's title, passing a callback that navigates to the main
 * manager screen.
 */
package com.draromex.manager.app.ui

import androidx.compose.runtime.Composable
import com.draromex.manager.app.ui.manager.editlists.BoardSortScreen

@Composable
internal fun BoardSortRouteScreen(
    arg: AddEditBoardSorts,
    navActions: TodoNavigationActions,
) {
    BoardSortScreen(
        arg.title,
        { navActions.navigateToMainScreenManager() },
    )
}
