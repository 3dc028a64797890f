package app.page.setting

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.compose.sample.getNavigationBarHeight
import app.compose.sample.GlobalDialog
import app.compose.sample.UpdateDialog as updateDialog
import app.compose.noRippleClickable as clickable
import app.ui.main.FlagResetAction
import app.ui.main.MainViewModelAction
import app.ui.main.NavigationAction
import app.util.AppInfo
import com.ht.hantang.R
import com.ht.hantang.viewmodel.MainViewModel

/**
 * The default viewModel() lookup supplies the instance, so the tap handler and the collected flow
 * below share it unless a caller passes its own.
 */
@Composable
fun AboutPage(viewModel: MainViewModel = viewModel()) {
    // Needed only by the privacy row, whose NavigationAction takes a Context.
    val context = LocalContext.current
    Box(
        Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.backgroundColor))
    ) {
        Column(
            Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The order of the modifiers matters. The top padding sits outside the clip, and clip
            // comes before size, so the 10 dp corners cut the 74.5 dp square. FillBounds stretches
            // the drawable to fill that square.
            Image(
                painter = painterResource(id = R.drawable.ic_about),
                contentDescription = null,
                Modifier
                    .padding(top = 45.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .size(74.5f.dp),
                contentScale = ContentScale.FillBounds
            )
            val versionName = AppInfo.getAppVersionName()
            Text(
                text = "Ver $versionName",
                modifier = Modifier.padding(top = 9.5f.dp),
                color = colorResource(id = R.color.gray),
                fontSize = 12.sp
            )

            // The first padding is the margin around the white card, and background paints the
            // card. The second padding insets the content, and clickable comes after that inset,
            // so touches register only inside it. The tap passes the view model and code 3 to
            // MainViewModelAction. SpaceBetween puts the label at the start and the version at the
            // end.
            Row(
                Modifier
                    .padding(
                        start = dimensionResource(id = R.dimen.mainWidth),
                        end = dimensionResource(id = R.dimen.mainWidth),
                        top = 34.5f.dp
                    )
                    .fillMaxWidth()
                    .background(
                        Color.White, RoundedCornerShape(dimensionResource(id = R.dimen.defaultRadius))
                    )
                    .padding(start = 21.dp, end = 23.5f.dp)
                    .clickable(MainViewModelAction(viewModel, 3)),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The 18 dp vertical padding on the label sets the row height. The version Text
                // has no padding and is centred against it.
                Text(
                    text = "检查更新",
                    modifier = Modifier.padding(vertical = 18.dp),
                    color = Color.Black,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium
                )

                val versionName2 = AppInfo.getAppVersionName()
                Text(
                    text = versionName2,
                    color = Color.Black,
                    fontSize = 12.sp
                )
            }

            // Uses the same card layout as the update row, but the tap goes to NavigationAction
            // with the context and code 6.
            Row(
                Modifier
                    .padding(
                        start = dimensionResource(id = R.dimen.mainWidth),
                        end = dimensionResource(id = R.dimen.mainWidth),
                        top = 14.5f.dp
                    )
                    .fillMaxWidth()
                    .background(
                        Color.White, RoundedCornerShape(dimensionResource(id = R.dimen.defaultRadius))
                    )
                    .padding(start = 21.dp, end = 23.5f.dp)
                    .clickable(NavigationAction(context, 6)),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(id = R.string.user_privacy),
                    modifier = Modifier.padding(vertical = 18.dp),
                    color = Color.Black,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium
                )
                Image(painterResource(id = R.drawable.ic_enter), null)
            }
        }
        // The bottom padding is the height returned by getNavigationBarHeight plus 20 dp.
        Text(
            "示例企业\n版权所有",
            Modifier
                .padding(bottom = getNavigationBarHeight() + 20.dp)
                .align(Alignment.BottomCenter),
            color = colorResource(id = R.color.grayMedium),
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center
        )
    }

    // It is called outside the Box, so whatever it emits becomes a sibling of the page layout.
    GlobalDialog.CustomTextTipDialog()
    // This flag is shared by the update dialog and both reset actions. remember keeps it across
    // recompositions only.
    val updateState = remember { mutableStateOf(false) }
    val userState = viewModel.userFlow.collectAsStateWithLifecycle()
    // The effect is keyed on the collected value. It runs on first composition and again whenever
    // the value changes. Each run sets the flag back to true, so a new value reopens the dialog
    // after a reset action has cleared it.
    LaunchedEffect(key1 = userState.value, block = {
        updateState.value = true
    })
    // The dialog is composed only while the value is non-null. Both reset actions get the same
    // flag, with code 10 for cancel and 11 for confirm.
    userState.value?.let { update ->
        updateDialog(
            update,
            updateState,
            onCancel = FlagResetAction(updateState, 10)::invoke,
            onConfirm = FlagResetAction(updateState, 11)::invoke
        )
    }
}

/**
 * Shows two bold headings, each followed by a detail line, left-aligned under a 20 dp top inset.
 * The screen has no state or click handling.
 */
@Composable
fun ContactUsPage() {
    Column(
        Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.backgroundColor))
            .padding(top = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "客服热线",
            modifier = Modifier.padding(start = 20.dp),
            color = Color(0xFF010101),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
        // Detail lines start at 19.5 dp, against 20 dp for the headings. The 10 dp top padding
        // separates each detail line from its heading.
        Text(
            text = "000-00000000(9:30-18:30)",
            modifier = Modifier.padding(start = 19.5f.dp, top = 10.dp),
            color = Color(0xFF010101),
            fontSize = 14.sp
        )
        Text(
            text = "邮箱",
            modifier = Modifier.padding(start = 20.dp, top = 12.dp),
            color = Color(0xFF010101),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
        Text(
            text = "service@mail.example",
            modifier = Modifier.padding(start = 19.5f.dp, top = 10.dp),
            color = Color(0xFF010101),
            fontSize = 14.sp
        )
    }
}

/**
 * Shows four white rounded cards, each with a label on the left and its number on the right. All
 * four share one modifier chain except for the top gap, which is 14.5 dp for the first card and
 * 17.5 dp for the rest. The start margin comes from mainWidth, and the end margin is 5 dp.
 */
@Composable
fun QualificationsPage() {
    Column(
        Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.backgroundColor))
            .padding(top = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            Modifier
                .padding(
                    start = dimensionResource(id = R.dimen.mainWidth),
                    top = 14.5f.dp,
                    end = 5.dp
                )
                .fillMaxWidth()
                .background(
                    Color.White, RoundedCornerShape(dimensionResource(id = R.dimen.defaultRadius))
                )
                .padding(start = 21.dp, end = 23.5f.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "广播电视节目制作经营许可证",
                modifier = Modifier.padding(vertical = 18.dp),
                color = Color.Black,
                fontSize = 14.sp
            )
            // The 31.5 dp start padding keeps a minimum gap from a long label, since SpaceBetween
            // adds none once the row is full. The 18 dp top and bottom padding matches the label,
            // so both texts have the same height.
            Text(
                text = "(浙)字第00935号",
                modifier = Modifier.padding(start = 31.5f.dp, top = 18.dp, bottom = 18.dp),
                color = Color.Black,
                fontSize = 14.sp
            )
        }

        Row(
            Modifier
                .padding(
                    start = dimensionResource(id = R.dimen.mainWidth),
                    top = 17.5f.dp,
                    end = 5.dp
                )
                .fillMaxWidth()
                .background(
                    Color.White, RoundedCornerShape(dimensionResource(id = R.dimen.defaultRadius))
                )
                .padding(start = 21.dp, end = 23.5f.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "信息网络传播视听节目许可证",
                modifier = Modifier.padding(vertical = 18.dp),
                color = Color.Black,
                fontSize = 14.sp
            )
            Text(
                text = "1110570",
                modifier = Modifier.padding(start = 31.5f.dp, top = 18.dp, bottom = 18.dp),
                color = Color.Black,
                fontSize = 14.sp
            )
        }

        Row(
            Modifier
                .padding(
                    start = dimensionResource(id = R.dimen.mainWidth),
                    top = 17.5f.dp,
                    end = 5.dp
                )
                .fillMaxWidth()
                .background(
                    Color.White, RoundedCornerShape(dimensionResource(id = R.dimen.defaultRadius))
                )
                .padding(start = 21.dp, end = 23.5f.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "ICP备案号",
                modifier = Modifier.padding(vertical = 18.dp),
                color = Color.Black,
                fontSize = 14.sp
            )
            Text(
                text = "浙B2-20090271-23A",
                modifier = Modifier.padding(start = 31.5f.dp, top = 18.dp, bottom = 18.dp),
                color = Color.Black,
                fontSize = 14.sp
            )
        }

        Row(
            Modifier
                .padding(
                    start = dimensionResource(id = R.dimen.mainWidth),
                    top = 17.5f.dp,
                    end = 5.dp
                )
                .fillMaxWidth()
                .background(
                    Color.White, RoundedCornerShape(dimensionResource(id = R.dimen.defaultRadius))
                )
                .padding(start = 21.dp, end = 23.5f.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "网络文化经营许可证",
                modifier = Modifier.padding(vertical = 18.dp),
                color = Color.Black,
                fontSize = 14.sp
            )
            Text(
                text = "浙网文[2025]0449-171号",
                modifier = Modifier.padding(start = 31.5f.dp, top = 18.dp, bottom = 18.dp),
                color = Color.Black,
                fontSize = 14.sp
            )
        }
    }
}
