/*
 * Runs a no-argument action chosen by kind against a MutableState. It can clear the state, copy a
 * Settings field or a speed-run URL to the clipboard, store a fixed string, or save a modified
 * Settings copy. Copy branches return whatever copyToClipboard returns, while the other branches
 * return Unit.
 */
package app.main;

import app.subscription.Settings;
import kotlin.Unit;
import functions.Function0;
import runtime.ClipboardHelper;
import runtime.ComposeSupport;
import runtime.MutableState;

public final class SettingsActions implements Function0 {

    public final int kind;
    public final MutableState state;

    public SettingsActions(final int kind, final MutableState state, final MainViewModel mainViewModel) {
        this.kind = kind;
        this.state = state;
    }

    public SettingsActions(final MutableState state, final int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object run() {
        // What the state must hold depends on the kind: Settings for kinds 1 to 3, 5 and 6, and a
        // SpeedRun for the default branch.
        switch (this.kind) {
            case 0: {
                // Kind 0 works with any state type because it only stores null.
                this.state.setValue(null);
                return Unit.INSTANCE;
            }
            case 1: {
                // Kinds 1, 2 and 3 each copy one Settings string field: subUrl, dns or delayUrl.
                return ComposeSupport.copyToClipboard(((Settings) this.state.getValue()).subUrl, ClipboardHelper.INSTANCE);
            }
            case 2: {
                return ComposeSupport.copyToClipboard(((Settings) this.state.getValue()).dns, ClipboardHelper.INSTANCE);
            }
            case 3: {
                return ComposeSupport.copyToClipboard(((Settings) this.state.getValue()).delayUrl, ClipboardHelper.INSTANCE);
            }
            case 4: {
                // Stores a fixed string, so a state used with kind 4 must accept a String.
                this.state.setValue("https://feed.example/sub?n=20");
                return Unit.INSTANCE;
            }
            case 5: {
                // Kinds 5 and 6 save the same copy except for the fixed string in the second slot.
                MainViewModel.saveSettings(Settings.copy((Settings) this.state.getValue(), null, "hev", false, false, null, 0, null, 125));
                return Unit.INSTANCE;
            }
            case 6: {
                MainViewModel.saveSettings(Settings.copy((Settings) this.state.getValue(), null, "xray", false, false, null, 0, null, 125));
                return Unit.INSTANCE;
            }
            default: {
                final String url = ((SpeedRun) this.state.getValue()).url;
                String s;
                // An empty URL falls back to a fixed address, so the clipboard never receives an
                // empty string; a non-empty URL is copied as is.
                if (url.length() == 0) {
                    s = "https://www.youtube.com";
                }
                else {
                    s = url;
                }
                return ComposeSupport.copyToClipboard(s, ClipboardHelper.INSTANCE);
            }
        }
    }
}
