package com.torbero.manager.app.util

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.DrawerState
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.draromex.manager.app.R
import com.draromex.manager.app.ui.AddEditAgents
import com.draromex.manager.app.ui.AddEditBoardSorts
import com.draromex.manager.app.ui.AddEditCarriers
import com.draromex.manager.app.ui.AddEditProviders
import com.draromex.manager.app.ui.AddEditTreeTypes
import com.draromex.manager.app.ui.EditFactory
import com.draromex.manager.app.ui.EditMaster
import com.draromex.manager.app.ui.EnterpriseStats
import com.draromex.manager.app.ui.TodoNavigationActions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The caller owns drawerState and may pass its own scope; by default a scope is remembered for
 * this composition, so close requests are cancelled if the drawer leaves the composition. The
 * content lambda is passed straight through and drawn behind the drawer.
 */
@Composable
fun AppModalDrawer(
    drawerState: DrawerState,
    currentRoute: Any?,
    navigationActions: TodoNavigationActions,
    scope: CoroutineScope = rememberCoroutineScope(),
    content: @Composable () -> Unit
) {
    // Each lambda fixes the string id handed to its navigation method, and AppDrawer builds its
    // selection check from the same id. If one side changes without the other, that entry stops
    // highlighting.
    ModalNavigationDrawer(
        drawerContent = {
            AppDrawer(
                currentRoute = currentRoute,
                navigateToAddEditCarriers = {
                    navigationActions.navigateToAddEditCarriers(
                        R.string.add_carrier
                    )
                },
                navigateToAddEditAgents = { navigationActions.navigateToAddEditAgents(R.string.add_agent) },
                navigateToAddEditProviders = { navigationActions.navigateToAddEditProviders(R.string.add_provider) },
                navigateToAddEditTreeTypes = {
                    navigationActions.navigateToAddEditTreeTypes(
                        R.string.add_tree_type
                    )
                },
                navigateToAddEditBoardSorts = {
                    navigationActions.navigateToAddEditBoardSorts(
                        R.string.add_board_sort
                    )
                },
                navigateToEditMasters = { navigationActions.navigateToEditMasters(R.string.edit_masters) },
                navigateToEditFactories = {
                    navigationActions.navigateToEditFactories(
                        R.string.edit_factories
                    )
                },

                navigateToMainScreenManager = { navigationActions.navigateToMainScreenManager() },
                closeDrawer = { scope.launch { drawerState.close() } },
            )
        },
        drawerState = drawerState,
        content = content
    )
}

/**
 * Stateless: all behaviour comes in as lambdas, and selection comes from currentRoute. Keeping
 * navigation out of this function lets it be previewed or tested with no-op callbacks.
 */
@Composable
private fun AppDrawer(
    currentRoute: Any?,
    navigateToAddEditCarriers: () -> Unit,
    navigateToAddEditAgents: () -> Unit,
    navigateToAddEditProviders: () -> Unit,
    navigateToAddEditTreeTypes: () -> Unit,
    navigateToAddEditBoardSorts: () -> Unit,
    navigateToEditMasters: () -> Unit,
    navigateToEditFactories: () -> Unit,

    navigateToMainScreenManager: () -> Unit,
    closeDrawer: () -> Unit,
    modifier: Modifier = Modifier
) {
    Surface(color = MaterialTheme.colorScheme.background) {
        Column(modifier.fillMaxSize()) {
            DrawerHeader()
            // Selection is found by comparing currentRoute with == against a newly built
            // AddEditCarriers(0, R.string.add_carrier). Whether it highlights therefore depends on
            // how that route type defines equality and on the route holding exactly these
            // arguments.
            DrawerButton(
                painterResource(R.drawable.baseline_fire_truck_24),
                stringResource(R.string.Carriers),
                currentRoute == AddEditCarriers(0, R.string.add_carrier),

                ) {
                // Navigation is requested before the close animation starts. Because closeDrawer
                // only launches a coroutine, the new screen can begin composing while the drawer
                // slides away.
                navigateToAddEditCarriers()
                closeDrawer()
            }

            // A divider separates each pair of entries; they carry no behaviour.
            Divider()

            DrawerButton(
                painterResource(R.drawable.baseline_real_estate_agent_24),
                stringResource(R.string.Agents),
                currentRoute == AddEditAgents(0, R.string.add_agent),

                ) {
                navigateToAddEditAgents()
                closeDrawer()
            }

            Divider()

            DrawerButton(
                painterResource(R.drawable.truck),
                stringResource(R.string.Providers),
                currentRoute == AddEditProviders(0, R.string.add_provider),

                ) {
                navigateToAddEditProviders()
                closeDrawer()
            }

            Divider()

            DrawerButton(
                painterResource(R.drawable.logs),
                stringResource(R.string.Tree_types),
                currentRoute == AddEditTreeTypes(0, R.string.add_tree_type),

                ) {
                navigateToAddEditTreeTypes()
                closeDrawer()
            }

            Divider()

            DrawerButton(
                painterResource(R.drawable.wood),
                stringResource(R.string.Board_sorts),
                currentRoute == AddEditBoardSorts(0, R.string.add_board_sort),

                ) {
                navigateToAddEditBoardSorts()
                closeDrawer()
            }

            Divider()

            // The Factories entry is placed before Masters, though the parameter list names them
            // the other way round. The order of calls here alone decides their on-screen order.
            DrawerButton(
                painterResource(R.drawable.factory),
                stringResource(R.string.factories),
                currentRoute == EditFactory(0, R.string.edit_factories),

                ) {
                navigateToEditFactories()
                closeDrawer()
            }

            Divider()

            DrawerButton(
                painterResource(R.drawable.man),
                stringResource(R.string.masters),
                currentRoute == EditMaster(0, R.string.edit_masters),

                ) {
                navigateToEditMasters()
                closeDrawer()
            }

            Divider()

            // Two dividers in a row draw a heavier break before the statistics entry than between
            // the other entries.
            Divider()

            // This route is built with no arguments, so it matches any currentRoute equal to a
            // default EnterpriseStats instance.
            DrawerButton(
                painterResource(R.drawable.stat),
                stringResource(R.string.Manager),
                currentRoute == EnterpriseStats(),

                ) {
                navigateToMainScreenManager()
                closeDrawer()
            }


        }
    }
}

/**
 * Fills the full width at a fixed height taken from dimension resources and centres the app icon
 * in both directions. The padding is applied after the height, so it shrinks the space inside
 * rather than adding to the header's height.
 */
@Composable
private fun DrawerHeader(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.background)
            .height(dimensionResource(id = R.dimen.header_height))
            .padding(dimensionResource(id = R.dimen.header_padding)),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // The image's width comes from a dimension resource and its height follows the painter's
        // aspect ratio. The rounded clip uses another dimension resource as its corner radius.
        Image(
            painter = painterResource(R.drawable.app_icon_1),
            contentDescription = stringResource(R.string.lumbers_header_image_content_description),
            Modifier
                .width(dimensionResource(id = R.dimen.header_image_width))
                .clip(RoundedCornerShape(dimensionResource(id = R.dimen.header_image_clip)))
        )
    }
}

/**
 * One tint colours both the icon and the label, so a selected entry changes as a whole. The whole
 * row is a single TextButton, and action runs on a click anywhere across its width.
 */
@Composable
private fun DrawerButton(
    painter: Painter,
    label: String,
    isSelected: Boolean,
    modifier: Modifier = Modifier,
    action: () -> Unit
) {
    val tint = if (isSelected) {
        MaterialTheme.colorScheme.secondary
    } else {
        // Unselected entries use the theme's onSurface colour at 60% opacity, which dims them
        // against the selected entry's secondary colour.
        MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f)
    }
    TextButton(
        onClick = action,
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(id = R.dimen.horizontal_margin))
    ) {
        Row(
            Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon has a null content description because the label Text in the same button
            // already names the entry. Its 32dp size is fixed and does not follow the text style.
            Icon(
                painter = painter,
                contentDescription = null,
                modifier = Modifier.size(32.dp),
                tint = tint
            )
            // A fixed 16dp gap keeps every label at the same horizontal offset, since all icons
            // are the same size.
            Spacer(Modifier.width(16.dp))
            Text(
                text = label, color = tint, style = MaterialTheme.typography.bodySmall
            )
        }
    }
}
