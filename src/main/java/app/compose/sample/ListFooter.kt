package app.compose.sample

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The 1 dp item a paged list always ends with (as `PaginatedLazyColumn`'s own footer spacer). */
@Composable
fun SaveFootmarkLambda() {
    Spacer(Modifier.height(1.dp))
}

/** The paged list's loading row, shown while [status] says a next page is being loaded. */
@Composable
fun LoadMoreLambda(status: CheckState) {
    Box(Modifier.fillMaxWidth().padding(vertical = 10.dp), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(Modifier.size(24.dp), strokeWidth = 2.dp)
    }
}
