/*
 * Draws a VIP membership card into a ConstraintLayoutScope owned by the caller: a background
 * image, a column of avatar, name, level, expiry and renew row laid over it, and a status badge
 * pinned to its top-right corner. Each pass writes the caller's tracking state, resets the scope,
 * creates fresh references and constraints, and then compares the scope's helper hash with the
 * value saved before the reset. Only when that hash has changed does it ask the caller to lay out
 * again, through refreshLayout run as a side effect. All texts are fixed strings and all images
 * are fixed drawables.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope

@Composable
fun VipMembershipCard(
    contentLayoutMightBeCustomized: MutableState<Unit>,
    scope: ConstraintLayoutScope,
    refreshLayout: () -> Unit
) {
    // Writing the shared state lets whatever reads it observe that the content was composed again.
    // Whether readers are invalidated depends on that state's equality policy, since the written
    // value is always Unit.
    contentLayoutMightBeCustomized.value = Unit
    // Remember the helpers hash so a change in constraints triggers a relayout
    val helpersHashCode = scope.helpersHashCode
    // Resetting clears the references and helpers created on the previous pass, so createRefs
    // below starts again from nothing on every recomposition.
    scope.reset()
    with(scope) {
        // The three references are, in order: the background, the overlaid content column, and the
        // status badge.
        val (_cl_constrainRef_MemBg, _cl_constrainRef_MemContent, _cl_constrainRef_MemStatusText) = createRefs()
        Image(
            modifier = Modifier.constrainAs(_cl_constrainRef_MemBg) {
                // Only a horizontal constraint is given here; the other two children are
                // positioned relative to this image.
                centerHorizontallyTo(parent)
            },
            painter = painterResource(R.drawable.drawable_vip_member_status_bg),
            contentDescription = "my_memebers_bg"
        )
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .constrainAs(_cl_constrainRef_MemContent) {
                    // Linking all four edges to the background's edges centres the wrap-content
                    // column over the background image.
                    linkTo(
                        start = _cl_constrainRef_MemBg.start,
                        top = _cl_constrainRef_MemBg.top,
                        end = _cl_constrainRef_MemBg.end,
                        bottom = _cl_constrainRef_MemBg.bottom
                    )
                }
                .background(Color.Transparent, RoundedCornerShape(10.dp))
                .padding(start = 18.5.dp)
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
                modifier = Modifier
                    .padding(top = 22.dp)
                    .fillMaxWidth()
            ) {
                // The padding comes before size, so the 55dp circle sits inside a 64.5dp-wide slot
                // (55 + 9.5), and the clip rounds only the 55dp area.
                Image(
                    modifier = Modifier
                        .padding(end = 9.5.dp)
                        .size(55.dp)
                        .clip(CircleShape),
                    painter = painterResource(id = R.drawable.drawable_real_face_bg),
                    contentDescription = null
                )
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text(
                        text = "用户名称",
                        color = colorResource(id = R.color.colorFFFFFFFF),
                        fontSize = 18.sp
                    )
                    Text(
                        text = "VIP会员", color = colorResource(id = R.color.colorFFFFFFFF),
                        fontSize = 14.sp
                    )
                }
            }
            Text(
                text = "会员到期时间：2025年2月10日 12时31分44秒",
                modifier = Modifier.padding(top = 7.5.dp),
                color = colorResource(id = R.color.colorFFFFFFFF),
                fontSize = 10.sp
            )
            // SpaceBetween pushes the renew label to the far end, 19.5dp in from the column's
            // right edge.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
                modifier = Modifier
                    .padding(top = 28.5.dp, end = 19.5.dp, bottom = 36.dp)
                    .fillMaxWidth()
            ) {
                Text(
                    text = "尊贵的会员，您可畅看全站所有剧集",
                    color = colorResource(id = R.color.colorFFFFFFFF),
                    fontSize = 12.sp
                )
                // The background is applied before the padding, so the circle shape fills the
                // padded box. On this non-square box that gives a pill 17dp wider on each side and
                // 4dp taller above and below the text.
                Text(
                    text = "立即续费",
                    color = colorResource(id = R.color.colorFFFFFFFF),
                    fontSize = 12.sp,
                    modifier = Modifier
                        .background(colorResource(id = R.color.colorFFD81BE0), CircleShape)
                        .padding(start = 17.dp, top = 4.dp, end = 17.dp, bottom = 4.dp)
                )
            }
        }
        // The badge's top and end edges are tied to the background's top and end, pinning it to
        // that corner.
        Box(
            modifier = Modifier.constrainAs(_cl_constrainRef_MemStatusText) {
                top.linkTo(_cl_constrainRef_MemBg.top)
                end.linkTo(_cl_constrainRef_MemBg.end)
            }, contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(R.drawable.drawable_vip_member_active_status_bg),
                contentDescription = null
            )
            // The text is declared after the image in a centred Box, so it is drawn on top of the
            // badge image.
            Text(
                text = "已开通",
                modifier = Modifier,
                color = colorResource(id = R.color.colorFFD81BE0),
                fontSize = 10.sp
            )
        }
    }
    // A changed hash means the constraint helpers differ from the previous pass. SideEffect then
    // runs refreshLayout only after this composition has been applied.
    if (scope.helpersHashCode != helpersHashCode) {
        SideEffect(refreshLayout)
    }
}
