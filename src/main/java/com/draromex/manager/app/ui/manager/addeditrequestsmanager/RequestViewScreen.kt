/*
 * Shows one request read-only. RequestViewScreen collects the view model's user name, request
 * state and lines state and hands their values to ViewRequestContentManager. That composable lists
 * the request's fields and totals, then one ProductItemCardView per board line. The totals row,
 * size box, volume helper and empty view are the ones the edit screen uses, so both screens format
 * sizes, volumes and prices the same way. Nothing here changes the request: the only calls into
 * the view model are lookups, logout and marking a snackbar message as shown.
 */
package com.draromex.manager.app.ui.manager.addeditrequestsmanager

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.draromex.manager.app.R
import com.draromex.manager.app.ui.master.addsales.InfoChip
import com.draromex.manager.app.ui.master.addsales.PriceBadge
import com.torbero.manager.app.data.entities.RequestLumber
import com.torbero.manager.app.util.BottomOneButtonsBar
import com.torbero.manager.app.util.LoadingContent
import com.torbero.manager.app.util.RequestTopAppBar
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Read-only view of a request with its board lines and whether the warehouse holds each of them.
 */
@Composable
fun RequestViewScreen(
    onNavigateBack: () -> Unit,
    onOpenDrawer: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: ViewRequestViewModelManager = hiltViewModel(),
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
) {
    // The placeholder shows until the flow emits, and the elvis in the top bar covers a later
    // null.
    val userName by viewModel.userName.collectAsState(initial = "Не зарегистрирован")
    // Delegated with by, so each read below gets the current value.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val uiStateLumbers by viewModel.uiStateLumbers.collectAsStateWithLifecycle()

    // Same top bar as the edit screen, with today's date for both date arguments and a no-op date
    // callback. The bottom bar can only go back.
    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            RequestTopAppBar(
                onOpenDrawer,
                Modifier,
                listOf(LocalDate.now().toString()),
                {},
                LocalDate.now().toString(),
                userName ?: "Не зарегистрирован",
                { viewModel.logout() }
            )
        },
        bottomBar = { BottomOneButtonsBar(onNavigateBack, "Назад") },
        snackbarHost = { SnackbarHost(snackbarHostState) }
    ) { paddingValues ->
        ViewRequestContentManager(
            loading = uiState.isLoading,
            items = uiStateLumbers.items,
            noSuchLumbers = R.string.no_such_lumbers,
            appIcon2 = R.drawable.app_icon_2,
            modifier = Modifier.padding(paddingValues),
            notes = uiState.notes,
            agentId = uiState.agentId,
            dateOfShipment = uiState.dateOfShipment,
            contentPrice = uiStateLumbers.contentPrice,
            viewModel = viewModel,
            contentVolume = uiStateLumbers.contentVolume,
            existsESD = uiState.existsESD
        )
    }

    (uiState.userMessage ?: uiStateLumbers.userMessage)?.let { userMessage ->
        val snackbarText = stringResource(userMessage)
        // The request state's message takes precedence over the lines state's. The effect is keyed
        // on the text, so a new text restarts it, while the same text staying set does not show it
        // twice.
        LaunchedEffect(key1 = snackbarText) {
            // showSnackbar suspends until the snackbar is dismissed, so the message is marked
            // shown only after that. If the effect leaves composition first, it is cancelled
            // before the call.
            snackbarHostState.showSnackbar(snackbarText)
            viewModel.snackbarMessageShown()
        }
    }
}

/**
 * The request's agent, shipment date, notes and ESD flag, its totals, then its board lines.
 */
@Composable
fun ViewRequestContentManager(
    loading: Boolean,
    items: List<RequestLumber>,
    @StringRes noSuchLumbers: Int,
    @DrawableRes appIcon2: Int,
    modifier: Modifier = Modifier,
    notes: String,
    agentId: String,
    dateOfShipment: LocalDate,
    contentPrice: Double?,
    viewModel: ViewRequestViewModelManager,
    contentVolume: Double,
    existsESD: Boolean,
) {
    // Reading the agent list here recomposes the view once it loads.
    val agentPairs by viewModel.agentPairs.collectAsStateWithLifecycle()
    // A linear search by id. While agentPairs is still empty, or when no pair matches, the
    // fallback text shows.
    val agentTitle = agentPairs.firstOrNull { it.first == agentId }?.second ?: "Invalid id of agent"
    val dateFormatter = remember { DateTimeFormatter.ofPattern("dd.MM.yyyy") }

    // Rows sit 2dp apart, closer than the edit form's 8dp.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = dimensionResource(R.dimen.horizontal_margin)),
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.Start
    ) {
        RequestInfoRow("Контрагент", agentTitle)
        RequestInfoRow("Дата отгрузки", dateOfShipment.format(dateFormatter))
        RequestInfoRow("Примечания", notes)
        RequestInfoRow("ЭСД", if (existsESD) "Да" else "Нет")
        // Shared with the edit screen, so a null total price shows the no-price text.
        RequestTotalsRow(contentVolume, contentPrice)
        // onRefresh does nothing here; the lines change only when uiStateLumbers emits.
        LoadingContent(
            loading = loading,
            empty = items.isEmpty() && !loading,
            emptyContent = {
                AddRequestEmptyContent(noSuchLumbers, appIcon2, Modifier.weight(1f))
            },
            onRefresh = {},
            modifier = Modifier.weight(1f)
        ) {
            // Same 72dp of trailing space after the last card as in the edit list.
            LazyColumn(contentPadding = PaddingValues(bottom = 72.dp)) {
                items(items) { lumber ->
                    ProductItemCardView(lumber = lumber, viewModel = viewModel)
                }
            }
        }
    }
}

/**
 * Card of one board line of a viewed request. The stock chip tells whether the warehouse holds at
 * least the requested number of such boards.
 */
@Composable
fun ProductItemCardView(
    lumber: RequestLumber,
    modifier: Modifier = Modifier,
    unit: String = "руб./м³",
    viewModel: ViewRequestViewModelManager
) {
    // Lines the warehouse holds get the secondary container colour and missing ones the error
    // container colour, whereas the edit card always uses surfaceVariant.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = if (lumber.isInWarehouse) MaterialTheme.colorScheme.secondaryContainer
            else MaterialTheme.colorScheme.errorContainer
        )
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 4.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                RequestLumberSizeBox(lumber, Modifier.weight(1f))
                Spacer(modifier = Modifier.width(4.dp))
                // Not clickable here, so prices can be seen but not set. toInt drops the fraction,
                // and a null price shows as -.
                PriceBadge(
                    price = lumber.pricePerUnit?.toInt()?.toString() ?: "-",
                    unit = unit
                )
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ) {
                // Unknown variety or breed ids fall back to fixed text, as on the edit card.
                InfoChip(text = viewModel.getTitleByValueVariety(lumber.varietyId) ?: "Invalid id of variety")
                InfoChip(text = viewModel.getTitleByValueBreed(lumber.breedId) ?: "Invalid breedId")
                // The volume comes from the shared helper, with three decimals in the default
                // locale.
                InfoChip(text = "%.3fм³".format(requestLumberVolume(lumber)))
                InfoChip(text = if (lumber.isInWarehouse) "Есть на складе" else "Нет на складе")
            }
        }
    }
}

/**
 * One label and value line. The 128dp label width matches the edit form's labels, so values start
 * at the same horizontal position on both screens.
 */
@Composable
private fun RequestInfoRow(label: String, value: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.primaryContainer, RoundedCornerShape(8.dp))
            .padding(horizontal = 8.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = label,
            modifier = Modifier.width(128.dp),
            color = MaterialTheme.colorScheme.secondary,
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.titleMedium
        )
        // The value takes the rest of the row, so long notes wrap within that width.
        Text(
            text = value,
            color = MaterialTheme.colorScheme.onPrimaryContainer,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
