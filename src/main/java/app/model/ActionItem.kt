package app.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** One button of the play menu column: its title and its icon. */
data class ActionItem(@StringRes val titleRes: Int, @DrawableRes val iconRes: Int)
