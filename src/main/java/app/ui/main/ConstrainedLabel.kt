/*
 * Draws one tab label inside a ConstraintLayout. The text is centred in the parent, and when the
 * label is highlighted a background image is stretched over the text's padded box. After the scope
 * is reset, its references are created anew on every composition. onClick runs as a side effect
 * only when the scope's helper hash changed during this composition.
 */
package app.ui.main

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope

@Composable
internal fun ConstraintLayoutScope.ConstrainedLabel(
    selectedState: MutableState<Unit>,
    scope: ConstraintLayoutScope,
    onClick: () -> Unit,
    highlighted: Boolean,
    text: String,
) {
    selectedState.value = Unit
    // Read before the reset so the final comparison sees only what this composition changed.
    val helpersHashCode = scope.helpersHashCode
    scope.reset()
    val (labelBackground, labelAnchor, labelContent) = scope.createRefs()

    // The image is emitted before the text, so the text is drawn over it.
    if (highlighted) {
        // Keyed on the anchor so the block follows whichever reference createRefs returned.
        val backgroundReferenceConstraints = remember(labelAnchor) {
            ConstrainToReference(labelAnchor)
        }

        Image(
            painter = painterResource(id = R.drawable.main_tab_select_bg),
            contentDescription = "",
            modifier = with(scope) {
                Modifier.constrainAs(
                    labelBackground,
                    backgroundReferenceConstraints
                )
            },
            contentScale = ContentScale.FillWidth,
        )
    }

    val labelConstraints = remember { ConstrainToParent.instance }

    Text(
        text = text,
        modifier = with(scope) {
            // Padding comes before constrainAs, so the anchored box, and the background matched to
            // it, reach 9.5dp past the text on each side.
            Modifier.padding(horizontal = 9.5.dp, vertical = 0.dp).constrainAs(
                labelAnchor,
                labelConstraints
            )
        },
        color = if (highlighted) Color.Black else Color(0xFF8D8D8D),
        fontSize = if (highlighted) 19.sp else 16.sp,
        fontWeight = if (highlighted) FontWeight.Bold else FontWeight.Medium,
    )

    // Only notify when the set of layout helpers changed during this composition
    if (scope.helpersHashCode != helpersHashCode) {
        SideEffect(onClick)
    }
}
