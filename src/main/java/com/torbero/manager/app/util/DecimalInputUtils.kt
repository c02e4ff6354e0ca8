/*
 * Provides Compose input fields for decimal and integer amounts. Each field sends keyboard edits
 * through a formatter's cleanup method and reports only the cleaned string to the caller through
 * onValueChanged. The caller must store that string and pass it back as text. Display formatting
 * is mostly applied on top by a visual transformation, so the stored value stays unformatted. The
 * variants differ mainly in keyboard setup, size and layout.
 */
package com.torbero.manager.app.util

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Wires keyboard options and actions through from the caller, so the caller picks the keyboard
 * type and IME handling.
 */
@Composable
fun DecimalInputFieldBest(
    modifier: Modifier = Modifier,
    decimalFormatter: DecimalFormatter,
    text: String,
    onValueChanged: (String) -> Unit,
    label: String,
    options: KeyboardOptions = KeyboardOptions.Default,
    actions: KeyboardActions = KeyboardActions.Default,
) {
    // The field shows the caller's text as given, and every edit is replaced by cleanup(it) before
    // it reaches onValueChanged; the visual transformation only changes what is drawn.
    OutlinedTextField(
        value = text,
        onValueChange = {
            val cleaned = decimalFormatter.cleanup(it)
            onValueChanged(cleaned)
        },
        modifier = modifier,
        label = { Text(label) },
        visualTransformation = DecimalInputVisualTransformation(decimalFormatter),
        keyboardOptions = options,
        keyboardActions = actions,
        singleLine = true
    )
}

/**
 * Fixes the keyboard to KeyboardType.Decimal with no IME action handlers; callers cannot override
 * options here.
 */
@Composable
fun DecimalInputField(
    modifier: Modifier = Modifier,
    decimalFormatter: DecimalFormatter,
    text: String,
    onValueChanged: (String) -> Unit,
    label: String,
) {
    val options = KeyboardOptions(
        autoCorrectEnabled = true,
        keyboardType = KeyboardType.Decimal,
    )

    // Same cleanup-then-report flow as the other decimal fields, with the shared
    // DecimalInputVisualTransformation for display.
    OutlinedTextField(
        value = text,
        onValueChange = { onValueChanged(decimalFormatter.cleanup(it)) },
        modifier = modifier,
        label = { Text(label) },
        visualTransformation = DecimalInputVisualTransformation(decimalFormatter),
        keyboardOptions = options,
        singleLine = true
    )
}

/**
 * Same parameters and wiring as DecimalInputFieldBest; options and actions are passed through
 * unchanged.
 */
@Composable
fun DecimalInputFieldWorker(
    modifier: Modifier = Modifier,
    decimalFormatter: DecimalFormatter,
    text: String,
    onValueChanged: (String) -> Unit,
    label: String,
    options: KeyboardOptions = KeyboardOptions.Default,
    actions: KeyboardActions = KeyboardActions.Default,
) {
    OutlinedTextField(
        value = text,
        onValueChange = {
            val cleaned = decimalFormatter.cleanup(it)
            onValueChanged(cleaned)
        },
        modifier = modifier,
        label = { Text(label) },
        visualTransformation = DecimalInputVisualTransformation(decimalFormatter),
        keyboardOptions = options,
        keyboardActions = actions,
        singleLine = true
    )
}

/**
 * Compact, centered variant that handles the keyboard's Done action itself by dropping focus.
 */
@Composable
fun DecimalInputFieldSmall(
    modifier: Modifier = Modifier,
    decimalFormatter: DecimalFormatter,
    text: String,
    onValueChanged: (String) -> Unit,
    label: String,
) {
    // Read during composition so the keyboard action lambdas below can move or clear focus later.
    val focusManager = LocalFocusManager.current

    // Style de texte centré
    val textStyle = LocalTextStyle.current.copy(
        textAlign = TextAlign.Center
    )

    // ImeAction.Done makes the keyboard show a Done key, which triggers onDone below.
    val keyboardOptions = KeyboardOptions(
        autoCorrectEnabled = true,
        keyboardType = KeyboardType.Decimal,
        imeAction = ImeAction.Done,
    )

    // onDone clears focus, which closes the keyboard. onNext moves focus down if a Next action is
    // ever delivered.
    val keyboardActions = KeyboardActions(
        onDone = { focusManager.clearFocus() },
        onNext = { focusManager.moveFocus(FocusDirection.Down) },
    )

    // Height is forced to 64dp on top of the caller's modifier, so any height set by the caller
    // comes first in the chain.
    OutlinedTextField(
        value = text,
        onValueChange = {
            val cleaned = decimalFormatter.cleanup(it)
            onValueChanged(cleaned)
        },
        modifier = modifier
            .height(64.dp),
        label = {
            // label intégré : texte centré
            Text(
                text = label,
                modifier = Modifier.fillMaxWidth(),
                fontSize = 10.sp,
                textAlign = TextAlign.Center
            )
        },
        textStyle = textStyle,
        visualTransformation = DecimalInputVisualTransformation(decimalFormatter),
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true
    )
}

/**
 * Draws its own box and label instead of using OutlinedTextField, so it has no floating label and
 * no visual transformation; the cleaned text is shown exactly as stored.
 */
@Composable
fun CompactDecimalInputField(
    modifier: Modifier = Modifier,
    decimalFormatter: DecimalFormatter,
    text: String,
    onValueChanged: (String) -> Unit,
    label: String,
) {
    // Theme values are read once here and reused for the background, border and text colors.
    val materialColorScheme = MaterialTheme.colorScheme
    val materialTypography = MaterialTheme.typography

    // The 40dp height is fixed, and padding is only horizontal, so the column inside gets the full
    // 40dp vertically.
    Box(
        modifier = modifier
            .height(40.dp)
            .background(
                materialColorScheme.surface,
                RoundedCornerShape(8.dp)
            )
            .border(
                1.dp,
                materialColorScheme.outline.copy(alpha = 0.5f),
                RoundedCornerShape(8.dp)
            )
            .padding(horizontal = 4.dp),
        contentAlignment = Alignment.Center
    ) {
        // Weights 2f and 1f split the 40dp in a 2:1 ratio: about 26.7dp for the input and 13.3dp
        // for the label, each less 1dp of padding above and below.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            // Only the keyboard type is set. There are no IME actions, so leaving the field
            // depends on the surrounding screen.
            BasicTextField(
                value = text,
                onValueChange = { onValueChanged(decimalFormatter.cleanup(it)) },
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(2f)
                    .padding(vertical = 1.dp),
                textStyle = materialTypography.bodyMedium.copy(
                    color = materialColorScheme.onSurface,
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center
                ),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Decimal
                ),
                singleLine = true
            )

            // The label is drawn below the input as plain 6sp text at 70% alpha, because
            // BasicTextField has no label slot.
            Text(
                text = label,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(vertical = 1.dp),
                fontSize = 6.sp,
                color = materialColorScheme.onSurface.copy(alpha = 0.7f),
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Integer field that keeps its own TextFieldValue so it can control both the displayed text and
 * the cursor position.
 */
@Composable
fun IntInputFieldBest(
    modifier: Modifier = Modifier,
    decimalFormatter: IntFormatter,
    text: String,
    onValueChanged: (String) -> Unit,
    label: String,
    options: KeyboardOptions = KeyboardOptions.Default,
    actions: KeyboardActions = KeyboardActions.Default,
) {
    // Texte formaté et position du curseur, réinitialisés quand text change
    var textFieldValue by remember(text) {
        // The initial state formats the raw text and puts the cursor at the end. Keying remember
        // on text rebuilds this state whenever the caller passes a new value.
        mutableStateOf(
            TextFieldValue(
                text = decimalFormatter.formatForVisual(text),
                selection = TextRange(decimalFormatter.formatForVisual(text).length)
            )
        )
    }
    
    // Each edit strips the typed text with cleanupInt and reports it. It then re-formats for
    // display and places the cursor at the end. Mid-string edits therefore always leave the cursor
    // at the end. For example, if formatForVisual gives 7 characters, the selection becomes
    // TextRange(7).
    OutlinedTextField(
        value = textFieldValue,
        onValueChange = { newValue ->
            // Nettoie pour obtenir la valeur brute
            val cleanedText = decimalFormatter.cleanupInt(newValue.text)
            
            // Met à jour la valeur brute
            onValueChanged(cleanedText)
            
            // Formate pour la visualisation
            val formattedText = decimalFormatter.formatForVisual(cleanedText)
            
            // Position du curseur à la fin
            textFieldValue = newValue.copy(
                text = formattedText,
                selection = TextRange(formattedText.length)
            )
        },
        modifier = modifier,
        label = { Text(label) },
        visualTransformation = IntThousandsSeparatorTransformation(decimalFormatter),
        keyboardOptions = options,
        keyboardActions = actions,
        singleLine = true
    )
}

/**
 * Integer entry built on a DecimalFormatter. It uses cleanupInt for input, but keeps the decimal
 * visual transformation for display.
 */
@Composable
fun IntInputField(
    modifier: Modifier = Modifier,
    decimalFormatter: DecimalFormatter,
    text: String,
    onValueChanged: (String) -> Unit,
    label: String,
) {
    // KeyboardType.Number requests a digits keyboard, unlike the Decimal type used by the decimal
    // fields.
    val options = KeyboardOptions(
        autoCorrectEnabled = true,
        keyboardType = KeyboardType.Number,
    )

    // Like DecimalInputField, the stored value is whatever cleanupInt returns; the field keeps no
    // local state.
    OutlinedTextField(
        value = text,
        onValueChange = { onValueChanged(decimalFormatter.cleanupInt(it)) },
        modifier = modifier,
        label = { Text(label) },
        visualTransformation = DecimalInputVisualTransformation(decimalFormatter),
        keyboardOptions = options,
        singleLine = true
    )
}
