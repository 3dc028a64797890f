/*
 * Draws the members screen's back icon, a fixed-width image whose click runs an action built from
 * the activity and a numeric code.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import app.ui.main.ActivityAction
import com.ht.hantang.R
import com.ht.hantang.view.MyMembersActivity

@Composable
fun MyMembersBackButton(activity: MyMembersActivity) {
    // A fresh interaction source with a null indication shows no ripple, and the click action is
    // rebuilt only when the activity changes.
    Image(painter = painterResource(id = R.drawable.icon_back) , contentDescription = "my_member_back" , modifier = Modifier.width(width = dimensionResource(id = R.dimen.dp_20)).clickable(interactionSource = remember{ MutableInteractionSource() } , indication = null , onClick = remember(activity) { ActivityAction(activity, 15, ) }, ) , )
}
