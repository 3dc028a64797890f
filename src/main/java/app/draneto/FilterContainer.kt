/*
 * Builds a filter panel for a bottom sheet: a title, a close icon, a three-column grid and a row
 * with clear and confirm buttons. One remembered name state is created from query and shared by
 * the grid content, the clear action and the confirm action, so what the grid changes is what
 * confirm later reads. The close and confirm actions also receive the coroutine scope, sheetState
 * and showBottomSheet. BtnItem draws each bottom button, and FilterItem draws one tag cell whose
 * look depends on its flag and which wraps its title and onClick into a click action.
 */
package app.draneto

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import app.playback.ClickModifiers
import app.ui.main.FlagResetAction
import app.ui.main.PipEnterAction
import app.ui.main.UiEventAction
import DispatchLambda
import FilterItemClickLambda

@Composable
fun FilterContainer(
    query: String = "",
    sheetState: SheetState,
    showBottomSheet: MutableState<Boolean>,
    tagList: List<String>,
    onConfirm: (String) -> Unit = {}
) {
    val scope = rememberCoroutineScope()
    // The remember has no key, so query only seeds name on the first composition; a different
    // query passed later does not reset it.
    val name = remember { mutableStateOf(query) }
    // Scroll state for the grid, remembered so the scroll position survives recompositions caused
    // by name changing.
    val context = rememberLazyGridState()

    // Closes the bottom sheet
    val onImageClick = remember(scope, sheetState, showBottomSheet) {
        // Keyed on all three captured values, so the same action instance is reused until one of
        // them changes.
        UiEventAction(2, scope, sheetState, showBottomSheet)
    }
    
    val gridContent = remember(tagList) {
        // Keyed only on tagList: name is a remembered MutableState whose identity never changes,
        // so the content built here still sees its current value.
        DispatchLambda(6, tagList, name)
    }

    // The 116.5dp top padding leaves space above the panel, and only the top corners of the white
    // background are rounded.
    Column(
        modifier = Modifier
            .padding(top = 116.5.dp)
            .fillMaxSize()
            .background(Color.White, RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp)),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
        content = {
            Text(
                text = "筛选",
                modifier = Modifier
                    .padding(top = 32.5.dp),
                color = Color.Black,
                fontSize = 16.sp
            )
            val image: Painter = painterResource(id = R.drawable.cha20x20px)
            Image(
                painter = image,
                contentDescription = "",
                modifier = Modifier
                    .padding(
                        start = 13.dp
                    )
                    .width(16.dp)
                    .clickable(onClick = onImageClick)
                    .align(alignment = Alignment.Start)
            )

            LazyVerticalGrid(
                columns = GridCells.Fixed(3),
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        start = 13.dp,
                        top = 15.5.dp,
                        end = 13.dp,
                        bottom = 10.dp
                    )
                    .weight(1f),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalArrangement = Arrangement.spacedBy(14.dp),
                content = gridContent,
                state = context
            )

            // Memoized gradient colors, shape and actions
            val gradientColors = remember {
                // With no key this list is built once and reused for the whole time the composable
                // stays in the composition.
                listOf(
                    Color(0xFFFF8444),
                    Color(0xFFFF610D),
                )
            }
            val buttonShape = remember { RoundedCornerShape(8.dp) }
            val clearAction = remember(name) { FlagResetAction(name, 12) }
            val confirmAction = remember(scope, onConfirm, name, sheetState, showBottomSheet) {
                // Keys include onConfirm, so a caller passing a new lambda on every recomposition
                // also causes a new confirm action each time.
                PipEnterAction(scope, onConfirm, name, sheetState, showBottomSheet)
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = 7.dp,
                        bottom = 10.dp,
                    )
                    .padding(
                        horizontal = dimensionResource(id = R.dimen.paddingMiddle)
                    )
                    .wrapContentSize(align = Alignment.Center),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(18.dp),
                content = {
                    BtnItem(
                        modifier = ClickModifiers.withClick(
                            Modifier
                                .background(Color(0xFFF6F6F6), buttonShape)
                                .weight(1f),
                            clearAction
                        ),
                        name = "清空",
                        flag = false
                    )

                    BtnItem(
                        modifier = ClickModifiers.withClick(
                            Modifier
                                .background(brush = Brush.horizontalGradient(gradientColors), shape = buttonShape)
                                .weight(1f),
                            confirmAction
                        ),
                        name = "确定",
                        flag = true
                    )
                }
            )
        }
    )
}

/**
 * The caller supplies background, weight and click through modifier; this adds full width and 10dp
 * inner padding. flag picks white text, used on the gradient confirm button, or black text, used
 * on the grey clear button.
 */
@Composable
fun BtnItem(modifier: Modifier = Modifier, name: String, flag: Boolean) {
    val color = remember { if (flag) Color.White else Color.Black }
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(10.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            color = color,
            fontSize = 17.sp,
            text = name,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * flag marks a selected tag: selected cells get orange text on a pale orange background at 15sp,
 * others get near-black text on grey at 13sp.
 */
@Composable
fun FilterItem(modifier: Modifier = Modifier, title: String, flag: Boolean, onClick: (String) -> Unit) {
    // Memoize colors and shapes
    val primaryColor = remember { Color(0xFFFF4800) }
    val defaultTextColor = remember { Color(0xFF010101) }
    val textColor = if (flag) primaryColor else defaultTextColor

    val selectedBackgroundColor = remember { Color(0xFFFFF2E9) }
    val defaultBackgroundColor = remember { Color(0xFFF6F6F6) }
    val backgroundColor = if (flag) selectedBackgroundColor else defaultBackgroundColor
    
    val shape = remember { RoundedCornerShape(8.dp) }
    // Keyed on title and onClick, so each cell keeps its own action while those two stay the same.
    val clickAction = remember(title, onClick) {
        FilterItemClickLambda(1, title, onClick)
    }

    // Height and background are set before the modifier goes to ClickModifiers.withClick, so the
    // 34dp size and the rounded fill are already part of what it receives.
    val itemModifier = ClickModifiers.withClick(
        modifier
            .height(34.dp)
            .background(backgroundColor, shape),
        clickAction
    )

    Box(
        modifier = itemModifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The Box aligns to TopStart, but the text overrides this with Center, so it is centred
        // vertically in the 34dp cell, while fillMaxWidth with TextAlign.Center centres it
        // horizontally.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .align(alignment = Alignment.Center),
            text = title,
            color = textColor,
            fontSize = if (flag) 15.sp else 13.sp,
            textAlign = TextAlign.Center
        )
    }
}
