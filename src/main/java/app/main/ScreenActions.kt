/*
 * Click handlers built as D1.Function0 objects that read Compose State when clicked, not when
 * built, so each click sees the latest typed text and settings. ViewModelAction chooses its branch
 * by kind, DurationSelectAction saves one value, and StartAction clears focus before it starts a
 * test. Every handler returns Unit.
 */
package app.main

import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.subscription.Settings

// The click actions the cards build: save and refresh, the URL speed test's start and stop, the
// test duration chips.

/**
 * kind 2: saves the typed subscription URL (payload, a state) into the settings (state) and
 * refreshes the subscription from it. kind 4: stops the running speed test (state holds the run),
 * or else runs the start action (payload).
 */
class ViewModelAction(
    private val viewModel: MainViewModel,
    private val payload: Any?,
    private val state: State<*>,
    private val kind: Int
) : D1.Function0 {
    override fun invoke(): Any? {
        // Any kind other than 2 takes the speed-test branch, where state must hold a SpeedRun.
        if (kind == 2) {
            val url = ((payload as State<*>).value as String).trim()
            // The URL is trimmed once, and that same value is saved and then used for the refresh;
            // "  a  " becomes "a".
            MainViewModel.saveSettings(Settings.copy(state.value as Settings, url, null, false, false, null, 0, null, 0x7E))
            viewModel.refreshSubscription(url, false)
        } else if ((state.value as SpeedRun).running) {
            viewModel.stopSpeedTest()
        } else {
            (payload as Function0<*>).invoke()
        }
        return Unit
    }
}

/** A test-duration chip: saves seconds as the speed test's duration. */
class DurationSelectAction(
    private val seconds: Int,
    private val settings: State<*>,
    private val viewModel: MainViewModel
) : D1.Function0 {
    override fun invoke(): Any? {
        MainViewModel.saveSettings(Settings.copy(settings.value as Settings, null, null, false, false, null, seconds, null, 0x5F))
        return Unit
    }
}

/** The speed test's start: hides the keyboard and tests every node against the typed URL. */
class StartAction(
    private val focus: Any?,
    private val viewModel: MainViewModel,
    private val url: State<*>
) : D1.Function0 {
    override fun invoke(): Any? {
        // Only these three focus holders are handled; any other value, null included, is ignored.
        when (focus) {
            is FocusManager -> focus.clearFocus()
            is SoftwareKeyboardController -> focus.hide()
            is ambient.AmbientService -> focus.clearFocus()
        }
        val target = (url.value as String).trim()
        // A blank field trims to empty, so no test starts.
        if (target.isNotEmpty()) viewModel.startSpeedTest(target)
        return Unit
    }
}
