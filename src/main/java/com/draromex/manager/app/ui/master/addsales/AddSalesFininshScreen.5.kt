package com.draromex.manager.app.ui.master.addsales

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.torbero.manager.app.data.entities.SaleLumber

// Pieces of lumber per cubic meter, rounded to the nearest whole number;
// width and height are divided by 1000 before multiplying by the length.
fun calculateCountPerCubicMeter(lumber: SaleLumber): Int {
    // Example: width 50, height 100, length 6 gives 0.05 × 0.1 × 6 = 0.03, so 1 / 0.03 ≈ 33.3,
    // returned as 33.
    val thicknessMeters = lumber.width / 1000f
    val heightMeters = lumber.height / 1000f
    val volume = thicknessMeters * heightMeters * lumber.length
    // A zero or negative volume returns 0 instead of dividing, which would give Infinity and then
    // Int.MAX_VALUE.
    return if (volume > 0) {
        val rawCount = 1 / volume
        // Ties round to even, so 2.5 becomes 2.
        val rounded = kotlin.math.round(rawCount)
        rounded.toInt()
    } else 0
}

@Composable
fun InfoBox(
    text: String,
    value: String,
    modifier: Modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 0.dp, vertical = 1.dp)
        .background(
            color = MaterialTheme.colorScheme.primaryContainer,
            shape = RoundedCornerShape(8.dp)
        ),
    style: TextStyle = MaterialTheme.typography.titleMedium.copy(
        color = MaterialTheme.colorScheme.onPrimaryContainer,
        fontWeight = FontWeight.Normal
    ),
    height: Dp = 56.dp,
    padding: Dp = 8.dp
) {
    // Passing any modifier replaces the whole default chain, including the background and its
    // shape.
    Box(modifier = modifier) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = padding, vertical = 0.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The fixed 128.dp label width keeps every value starting at the same offset, whatever
            // the label length.
            Text(
                text = text,
                modifier = Modifier.width(128.dp),
                textAlign = TextAlign.Start,
                style = style
            )
            // The style parameter never reaches the value, which always uses bodyLarge.
            Text(
                text = value,
                modifier = Modifier,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.bodyLarge,
                maxLines = 2
            )
        }
    }
}
