/*
 * Draws one order card in Compose: a white rounded card with a header row, then a row holding an
 * image, a name-and-time column and the paid amount. The function takes no parameters, and every
 * text, colour and image comes from a literal or a resource, so each call renders the same card.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ht.hantang.R

@Composable
fun OrderItem() {

    // Background comes before padding so the white rounded shape covers the whole card and the
    // 12/16/11/16 dp insets fall inside it; in the reverse order the padding would sit outside the
    // white area.
    Column(
        verticalArrangement = Arrangement.Top,
        modifier = Modifier.fillMaxWidth()
            .background(Color.White, RoundedCornerShape(10.dp))
            .padding(start = 12.dp, top = 16.dp, end = 11.dp, bottom = 16.dp),
        horizontalAlignment = Alignment.Start
    ) {

        // SpaceBetween places the first text at the start of the full-width row and the second
        // text at its end.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {

            // colorResource resolves the colour from the current context during composition, so it
            // must be read inside the composable.
            val textColors = colorResource(id = R.color.color_text)

            Text(
                text = "订单好！！！！！",
                color = textColors,
                fontSize = 14.sp
            )

            Text(
                text = "已完成",
                color = Color(0xFFFF8A21),
                fontSize = 14.sp
            )

        }

        Row(
            modifier = Modifier
                .padding(top = 15.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {

            Image(
                painter = painterResource(id = R.drawable.big),
                contentDescription = null,
                modifier = Modifier
                    .size(width = 90.dp, height = 52.dp),
                contentScale = ContentScale.FillBounds
            )

            // Weighted children are measured after unweighted ones, so weight(1f) gives this
            // column whatever width is left after the 90 dp image and the price row; a long name
            // narrows the column instead of pushing the price out of the row.
            Column(
                modifier = Modifier
                    .padding(start = 10.dp)
                    .fillMaxWidth()
                    .weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {

                Text(
                    text = "VIP会员三天体验卡",
                    color = Color.Black,
                    fontSize = 14.sp
                )

                Text(
                    text = "2025-02-20 13:45",
                    modifier = Modifier
                        .padding(top = 5.dp),
                    color = Color.Black,
                    fontSize = 12.sp
                )

            }

            // This row has no weight, so it keeps its natural width at the end of the row, with 10
            // dp of start padding separating it from the text column.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier
                    .padding(start = 10.dp)
            ) {

                Text(
                    text = "实际支付",
                    color = Color.Black,
                    fontSize = 12.sp
                )

                Text(
                    text = "¥0",
                    color = Color.Black,
                    fontSize = 18.sp
                )

            }

        }

    }

}
