/*
 * Exposes three Compose wrappers as JVM statics so Java can call them as plain static methods.
 * ScreenHeader and SectionCard pass fixed choices to SectionHeader and CardOf, and LazyList maps
 * its parameter set onto LazyColumn.
 */
package app.links

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** The screen pieces LinkUtils' composables call: a header, a card, a lazy column. */
object UiParts {
    @JvmStatic
    @Composable
    fun ScreenHeader(title: String, icon: Any?, onAction: () -> Unit) {
        SectionHeader(title, icon, onAction)
    }

    @JvmStatic
    @Composable
    fun SectionCard(content: @Composable ColumnScope.() -> Unit) {
        // No modifier, elevation 0 and no click give a plain, flat card.
        CardOf(null, 0f, null, content)
    }

    @JvmStatic
    @Composable
    fun LazyList(
        modifier: Modifier,
        state: LazyListState,
        contentPadding: PaddingValues,
        reverseLayout: Boolean,
        flingBehavior: FlingBehavior,
        userScrollEnabled: Boolean,
        beyondBoundsItemCount: Int,
        horizontalAlignment: Alignment.Horizontal,
        verticalArrangement: Arrangement.Vertical,
        verticalAlignment: Alignment.Vertical?,
        horizontalArrangement: Arrangement.Horizontal?,
        content: LazyListScope.() -> Unit
    ) {
        // The arguments are positional, so their order must follow LazyColumn's parameter list,
        // not this function's.
        LazyColumn(
            modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment,
            flingBehavior, userScrollEnabled, content
        )
    }
}
