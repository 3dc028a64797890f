package app.ui

import androidx.compose.runtime.Composable
import com.ht.hantang.view.PrivacyManagerActivity
import kotlin.jvm.internal.Ref
import theme.AppVideoCustomTheme

/**
 * Composable lambda bodies picked by [kind]: 0 and 1 are the content of
 * `PrivacyManagerActivity.onCreate`, any other value draws the tab items of `TitleTabItemType1`.
 */
class ComposeLambdaDispatcher(
    val kind: Int,
    val target: Any,
    val extra: Any?,
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            // extra must be a Ref.ObjectRef<String>; its element is read on every recomposition,
            // not captured once.
            0 -> (target as PrivacyManagerActivity).ComposableLambda((extra as Ref.ObjectRef<String>).element)
            1 -> AppVideoCustomTheme(even = true) { (target as PrivacyManagerActivity).ComposableLambda((extra as Ref.ObjectRef<String>).element) }
            else -> {
                var index = 0
                // Items get indexes 0, 1, 2 in list order; an empty list draws nothing.
                for (item in target as List<String>) (extra as @Composable (String, Int) -> Unit)(item, index++)
            }
        }
    }
}
