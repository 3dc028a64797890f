/*
 * Shows a membership purchase page in Jetpack Compose: a plan card, benefit icons, one selectable
 * price card per plan loaded from UserViewModel, a pay button and an agreement checkbox. The page
 * collects the view model's lastFlow and asks the view model for it once on first composition.
 * Four boolean states are shared: openVip drives the payment sheet, showProtocol the agreement
 * dialog, readAndAggree the consent checkbox, and paySuccess a toast. The pay button opens the
 * dialog until consent is given, and confirming the dialog grants consent and opens the payment
 * sheet in the same step. The index of the selected plan picks both the highlighted card and the
 * price passed to the pay button and the sheet.
 */
package com.ht.hantang.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ht.hantang.R
import com.ht.hantang.viewmodel.UserViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.compose.noRippleClickable
import app.ui.main.PayContainer as PayBottomSheet
import app.compose.sample.ProtocolComposable as AgreementCheckBox
import app.common.ActivityTag
import app.compose.sample.HorizontallyLine as DividerLine
import app.compose.sample.BaseDialog as ProtocolDialog
import app.compose.sample.BaseToast as Toast
import app.compose.sample.TitleBar as TopBar
import app.compose.sample.getStatusBarHeight

/**
 * Hilt generates the Hilt_MyMembersActivity base class, and this annotation makes the activity a
 * Hilt entry point so it can receive injected dependencies.
 */
@AndroidEntryPoint
class MyMembersActivity : Hilt_MyMembersActivity() {

    /**
     * Builds the whole page inside one Box, so its children stack in order: the background color,
     * then the full-screen image, then the content column, then the dialog, the toast and the
     * payment sheet, which are composed last and so draw on top.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun Page(userViewModel: UserViewModel = viewModel()) {
        // This value becomes the column's top padding, so the title bar sits below it instead of
        // under the system bar.
        val statusBarHeight = getStatusBarHeight()
        Box(modifier = Modifier.fillMaxSize().background(Color(0xff2e2e30))) {
            // The page recomposes each time lastFlow emits, and collection stops while the
            // activity's lifecycle is below STARTED.
            val lastData by userViewModel.lastFlow.collectAsStateWithLifecycle()
            // A Unit key runs the request once when Page enters composition, not on every
            // recomposition; it runs again only if Page leaves composition and returns, as when
            // the activity is recreated.
            LaunchedEffect(Unit) {
                userViewModel.getlastFlow()
            }
            Image(
                painter = painterResource(R.drawable.ic_template_bg),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillWidth,
            )
            // These states are remembered here so that the button, the link lambdas, the dialog
            // and the sheet all read and write the same objects.
            val openVip = remember { mutableStateOf(false) }
            val paySuccess = remember { mutableStateOf(false) }
            val readAndAggree = remember { mutableStateOf(false) }
            val showProtocol = remember { mutableStateOf(false) }

            // The string is built once and kept across recompositions; its link lambda captures
            // the showProtocol state object, so a later tap still reaches the live flag.
            val payText = remember {
                buildAnnotatedString {
                    append(getString(R.string.payHint))
                    append(getString(R.string.payHintUnicode))
                    // Only the agreement title is wrapped in the link and underlined, so tapping
                    // the hint text before it does nothing.
                    withLink(
                        LinkAnnotation.Clickable(
                            "bug_protocol",
                            TextLinkStyles(style = SpanStyle(textDecoration = TextDecoration.Underline)),
                        ) {
                            showProtocol.value = true
                        },
                    ) {
                        append("《${getString(R.string.vip_protocol)}》")
                    }
                }
            }

            // Index into lastData.body of the selected plan, starting at the first plan; the card
            // highlight, the pay button's price and the payment sheet's price all read it.
            var mIsShowView by remember { mutableIntStateOf(0) }

            Column(modifier = Modifier.fillMaxSize().padding(top = statusBarHeight)) {
                TopBar(
                    title = "我的会员",
                    height = 50.dp,
                    navigationIcon = {
                        app.ui.MyMembersBackButton(this@MyMembersActivity)
                    },
                    rightView = {},
                )
                // The card is linked to both edges of its parent and fills the width, which
                // centres it in the 12 dp padded area.
                ConstraintLayout(modifier = Modifier.padding(12.dp)) {
                    val vipCard = createRef()
                    Card(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .constrainAs(vipCard) {
                                    start.linkTo(parent.start)
                                    end.linkTo(parent.end)
                                }.background(
                                    brush =
                                        Brush.linearGradient(
                                            colors =
                                                listOf(
                                                    Color(0xffEEE0CC),
                                                    Color(0xffFFF2DC),
                                                ),
                                        ),
                                    RoundedCornerShape(15.dp),
                                ),
                        colors =
                            CardDefaults.cardColors(
                                containerColor = Color.Transparent,
                            ),
                    ) {
                        ConstraintLayout(modifier = Modifier.fillMaxWidth().padding(12.dp)) {
                            // vipText is the orange tag, vipLogo the stamp at the right edge, and
                            // flow the row of three labels under the tag.
                            val (vipText, flow, vipLogo) = createRefs()
                            Text(
                                stringResource(R.string.kt_kt),
                                modifier =
                                    Modifier
                                        .padding(top = 7.dp)
                                        .background(
                                            color = Color(0xffff5a00),
                                            shape = RoundedCornerShape(topStart = 10.dp, bottomStart = 10.dp),
                                        ).padding(3.dp)
                                        .constrainAs(vipText) {
                                            // The tag's end is tied to the stamp's start, so the
                                            // tag sits directly to the left of the stamp.
                                            end.linkTo(vipLogo.start)
                                        },
                                fontSize = 12.sp,
                                color = Color.White,
                            )
                            Image(
                                painter = painterResource(R.drawable.ic_vip_stamp),
                                contentDescription = null,
                                modifier =
                                    Modifier
                                        .size(50.dp)
                                        .constrainAs(vipLogo) {
                                            // Linking top and bottom to the tag centres the 50 dp
                                            // stamp vertically on the tag while its end stays on
                                            // the card's edge.
                                            top.linkTo(vipText.top)
                                            bottom.linkTo(vipText.bottom)
                                            end.linkTo(parent.end)
                                        },
                            )
                            // The label row starts under the tag and spans from the card's start
                            // towards the tag's end, with its width set to 75 percent of the card.
                            FlowRow(modifier = Modifier.constrainAs(flow){
                                top.linkTo(vipText.bottom)
                                start.linkTo(parent.start)
                                end.linkTo(vipText.end)
                                width = Dimension.percent(0.75f)
                            }.padding(horizontal = 12.dp,vertical = 4.dp),
                                horizontalArrangement = Arrangement.SpaceBetween
                            ){
                                // SpaceBetween pushes the first and last labels to the row's edges
                                // and puts the middle one between them.
                                listOf("最新","独家","人气").forEach { s ->
                                    Text(text = s, fontSize = 16.sp, color = Color(0xff442C1E), fontWeight = FontWeight.Bold)
                                }
                            }
                        }
                    }
                }
                // Two identical boxes frame the heading, and their 7 dp top padding lowers each
                // line relative to the text.
                Row(modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center
                ) {
                    Box(modifier = Modifier.width(71.dp).padding(top = 7.dp)) {
                        DividerLine(71f, 2f, Color(0xffdedad4))
                    }
                    Text(text = "开通会员即享",
                        modifier = Modifier.padding(start = 12.dp, end = 12.dp),
                        color = Color.Black,
                        fontSize = 14.sp,
                    )
                    Box(modifier = Modifier.width(71.dp).padding(top = 7.dp)) {
                        DividerLine(71f, 2f, Color(0xffdedad4))
                    }
                }
                // Each benefit column takes weight 1, so the two columns share the row width
                // evenly and centre their icon and caption.
                Row(modifier = Modifier.padding(top = 37.dp).fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center
                ) {
                    Column(modifier = Modifier.fillMaxWidth().weight(1f), horizontalAlignment = Alignment.CenterHorizontally) {
                        Image(
                            painter = painterResource(R.drawable.icon_vip_ruby),
                            contentDescription = null,
                            modifier = Modifier.size(50.dp),
                        )
                        Text("高清会员无限观看",modifier = Modifier.padding(top = 11.dp),color = Color(0xff868686),fontSize = 12.sp)
                    }
                    Column(modifier = Modifier.fillMaxWidth().weight(1f), horizontalAlignment = Alignment.CenterHorizontally) {
                        Image(
                            painter = painterResource(R.drawable.icon_vip_nine),
                            contentDescription = null,
                            modifier = Modifier.size(50.dp),
                        )
                        Text("高清会员无限观看",modifier = Modifier.padding(top = 11.dp),color = Color(0xff868686),fontSize = 12.sp)
                    }
                }
                Row(modifier = Modifier.padding(start = 12.dp, top = 32.dp, end = 12.dp).fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center
                ) {

                    // Each plan becomes one card; weight(1f, fill = false) caps every card at an
                    // equal share, and fillMaxWidth inside PriceItem then stretches it to that
                    // share. With three plans, the two 12 dp spacers come off the row width first
                    // and the remainder is split three ways. A tap only stores the card's index,
                    // and the new value recomposes every card and the pay button.
                    lastData.body.forEachIndexed { index, vipBean ->
                        PriceItem(modifier = Modifier.weight(1f, fill = false),
                            price =  vipBean!!.price,
                            validityTime = vipBean.validityTime,
                            isSelected = mIsShowView==index,
                            onItemCheck = {
                                mIsShowView = index
                            },
                        )
                        // The spacer goes only between cards: with three plans, indexes 0 and 1
                        // get one and index 2 does not.
                        if (index != lastData.body.lastIndex) {
                            Spacer(modifier = Modifier.width(12.dp))
                        }
                    }
                }

                // Shows the selected plan's price; while body is empty nothing follows the
                // currency sign.
                Text(
                    text = "立即支付 ¥ ${if (lastData.body.isNotEmpty()) lastData.body[mIsShowView]!!.price else ""}",
                    modifier =
                        Modifier
                            .padding(start = 15.dp, top = 23.dp, end = 15.dp)
                            .fillMaxWidth()
                            .background(color = Color(0xffe0c696), CircleShape)
                            .padding(vertical = 10.dp)
                            .noRippleClickable {
                                // Without consent the protocol is shown first, otherwise the payment sheet opens
                                if (!readAndAggree.value) {
                                    // Without consent the tap only opens the dialog; confirming
                                    // the dialog then opens the payment sheet, so the user does
                                    // not have to tap again.
                                    showProtocol.value = true
                                } else {
                                    openVip.value = true
                                }
                            },
                    color = colorResource(R.color.pay_border_color),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                )
                // The checkbox gets the same readAndAggree state the pay button checks, along with
                // payText and its link to the agreement.
                AgreementCheckBox(readAndAggree, payText, TextAlign.Start)
            }

            // The dialog's title and body are built once; the body is the agreement text, then a
            // line break, then the agreement title as an underlined link that sets showProtocol.
            val protocolTitle = remember { getString(R.string.vip_protocol) }
            val protocolText = remember {
                buildAnnotatedString {
                    append(getString(R.string.vip_protocol_content) + "\n")
                    withLink(
                        LinkAnnotation.Clickable(
                            "bug_protocol",
                            TextLinkStyles(style = SpanStyle(textDecoration = TextDecoration.Underline)),
                        ) {
                            showProtocol.value = true
                        },
                    ) {
                        append("《${getString(R.string.vip_protocol)}》")
                    }
                }
            }
            // The dialog is shown by the showProtocol state. Cancel only hides it and leaves
            // consent unchanged; confirm hides it, sets readAndAggree and opens the payment sheet
            // in one step.
            ProtocolDialog(
                showProtocol,
                protocolTitle,
                protocolText,
                confirmText = "已阅读并同意",
                onCancel = {
                    showProtocol.value = false
                },
                onConfirm = {
                    showProtocol.value = false
                    readAndAggree.value = true
                    openVip.value = true
                },
            )

            // The toast is composed only while paySuccess holds true, and the state object itself
            // is handed to it.
            if (paySuccess.value) {
                Toast("支付成功", 1000L, paySuccess)
            }

            // The sheet receives the openVip state and the selected plan's price as a string, or
            // an empty string when no plans are loaded.
            PayBottomSheet(
                openVip,
                if (lastData.body.isNotEmpty()) lastData.body[mIsShowView]!!.price else ""
            )
        }
    }

    /**
     * Draws one plan card showing its duration and price. The card does not keep its own
     * selection; the caller supplies isSelected and gets taps through onItemCheck.
     */
    @Composable
    fun PriceItem(
        modifier: Modifier,
        price: String,
        validityTime: String,
        isSelected: Boolean,
        onItemCheck: () -> Unit = {},
    ) {
        // The fixed colors and the shape are remembered, so they are not rebuilt on each
        // recomposition.
        val selectedColor = remember { Color(0xfffcf4e9) }
        val normalColor = remember { Color(0xfff7f8fa) }
        val cardBorderColor = remember { Color(0xffd5a752) }
        val shape = remember { RoundedCornerShape(8.dp) }
        val cardColor = if (isSelected) selectedColor else normalColor
        // An unselected card still draws its 2 dp border, only transparent, so selecting a card
        // changes its color without changing its size.
        val borderColor = if (isSelected) cardBorderColor else Color.Transparent
        Column(
            modifier =
                modifier
                    .fillMaxWidth()
                    .background(cardColor, shape)
                    .border(2.dp, borderColor, shape)
                    .clickable {
                        // The whole card is the touch target, and a tap only forwards to the
                        // caller's callback.
                        onItemCheck.invoke()
                    },
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The duration is followed directly by "VIP" with no space: a validityTime of "1
            // month" shows as "1 monthVIP".
            Text(
                modifier = Modifier.padding(top = 32.dp),
                text = "${validityTime}VIP",
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                color = Color.Black,
            )
            Row(
                modifier = Modifier.padding(top = 20.dp, bottom = 42.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Bottom,
            ) {
                // alignByBaseline lines up the 16 sp currency sign and the 30 sp price on a common
                // text baseline instead of their bottom edges.
                Text(
                    text = "¥",
                    fontSize = 16.sp,
                    color = Color(0xffd5a752),
                    modifier = Modifier.alignByBaseline(),
                )
                Text(
                    text = price,
                    fontSize = 30.sp,
                    fontWeight = FontWeight.Bold,
                    color = Color(0xffd5a752),
                    modifier = Modifier.alignByBaseline(),
                )
            }
        }
    }

    /**
     * Serves as the ActivityTag for this screen and offers a static way to open it.
     */
    companion object : ActivityTag {
        /** The plan selected when the page opens (the first). */
        const val DEFAULT_INDEX = 0

        /**
         * Builds an explicit intent for this activity with no extras or flags, so the page always
         * opens with its default state.
         */
        fun start(context: Context) = context.startActivity(Intent(context, MyMembersActivity::class.java))
    }

    /**
     * super.onCreate runs first, since the Hilt base class performs injection there, before any
     * content is set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Page is called with its default argument, so viewModel() returns the UserViewModel
        // scoped to this activity, and that instance survives configuration changes.
        setContent {
            Page()
        }
    }
}
