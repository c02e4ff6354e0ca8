package com.draromex.manager.app.ui.manager.statistic

import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset

/**
 * Dialog for one date between minDate and maxDate (either may be null for no bound). OK passes the
 * chosen date (null if none is chosen) to onDateSelected and then calls onDismiss; Cancel and a tap
 * outside call only onDismiss.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SingleDatePickerDialogNew(
    initialDate: LocalDate,
    onDateSelected: (LocalDate?) -> Unit,
    onDismiss: () -> Unit,
    minDate: LocalDate? = null,
    maxDate: LocalDate? = null
) {
    // The picker works in UTC milliseconds at the start of a day.
    val state = rememberDatePickerState(
        initialSelectedDateMillis = initialDate.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli(),
        selectableDates = object : SelectableDates {
            override fun isSelectableDate(utcTimeMillis: Long): Boolean {
                val date = Instant.ofEpochMilli(utcTimeMillis).atZone(ZoneOffset.UTC).toLocalDate()
                return (minDate == null || !date.isBefore(minDate)) && (maxDate == null || !date.isAfter(maxDate))
            }
        }
    )
    DatePickerDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = {
                onDateSelected(
                    state.selectedDateMillis?.let {
                        Instant.ofEpochMilli(it).atZone(ZoneOffset.UTC).toLocalDate()
                    }
                )
                onDismiss()
            }) { Text("OK") }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text("Отмена") }
        }
    ) {
        DatePicker(state = state)
    }
}

/**
 * The same dialog, called with the initial date named initialSelectedDate.
 */
@Composable
fun SingleDatePickerDialogNew(
    onDateSelected: (LocalDate?) -> Unit,
    onDismiss: () -> Unit,
    initialSelectedDate: LocalDate,
    minDate: LocalDate? = null,
    maxDate: LocalDate? = null
) = SingleDatePickerDialogNew(initialSelectedDate, onDateSelected, onDismiss, minDate, maxDate)

/**
 * The same dialog, called with the current date and the bounds named startDate and endDate.
 */
@Composable
fun SingleDatePickerDialogNew(
    currentDate: LocalDate,
    startDate: LocalDate,
    endDate: LocalDate,
    onDateSelected: (LocalDate?) -> Unit,
    onDismiss: () -> Unit
) = SingleDatePickerDialogNew(currentDate, onDateSelected, onDismiss, startDate, endDate)
