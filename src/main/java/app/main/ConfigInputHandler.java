/*
 * Turns one typed string into a settings update: the raw text goes into textState so the field
 * shows it, then MainViewModel.saveSettings gets a Settings.copy of the value in settingsState
 * with the text in one slot. kind picks the slot and whether the text is trimmed before saving.
 */
package app.main;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.subscription.Settings;

public final class ConfigInputHandler implements D1.Function1 {
    public final int kind;
    public final G.e0_2 textState;
    public final G.e0_2 settingsState;

    public ConfigInputHandler(MainViewModel viewModel, G.e0_2 textState, G.e0_2 settingsState, int kind) {
        this.kind = kind;
        this.textState = textState;
        this.settingsState = settingsState;
    }

    @Override
    public final Object h(Object value) {
        // Only kind 0 saves the raw text; every other kind, not just 1, takes the trimmed branch.
        switch (kind) {
            case 0:
                {
                    // Stored exactly as typed
                    String text = (String) value;
                    Intrinsics.checkNotNullParameter(text, "it");
                    textState.setValue(text);
                    MainViewModel.saveSettings(Settings.copy((Settings) settingsState.getValue(), null, null, false,
                            false, text, 0, null, 111));
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Shown as typed, stored trimmed
                    String text = (String) value;
                    Intrinsics.checkNotNullParameter(text, "it");
                    // textState gets the untrimmed text, so spaces stay visible while editing and
                    // only the saved value drops them: " a " shows as " a " and is saved as "a".
                    textState.setValue(text);
                    MainViewModel.saveSettings(Settings.copy((Settings) settingsState.getValue(), null, null, false,
                            false, null, 0, StringsKt.trim(text).toString(), 63));
                    return Unit.INSTANCE;
                }
        }
    }
}
