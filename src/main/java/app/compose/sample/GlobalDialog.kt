/*
 * Shows one app-wide text dialog driven by two shared state holders. Callers set dialogText and
 * set showDialog to true, and any composition calling CustomTextTipDialog renders the dialog while
 * the flag holds.
 */
package app.compose.sample

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog

/**
 * 通用文本提示弹窗
 */
object GlobalDialog {
    val showDialog = mutableStateOf(false)
    
    val dialogText = mutableStateOf("")
    
    @Composable
    fun CustomTextTipDialog() {
        if (showDialog.value) {
            // Dismissal clears the flag, which removes the Dialog on the next recomposition;
            // dialogText keeps its last value.
            Dialog(
                onDismissRequest = { showDialog.value = false }
                ) {
                    Column() {
                        Text(
                            text = dialogText.value,
                            color = Color(0xffffffff),
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Normal
                        )
                    }
                }
        }
    }
}
