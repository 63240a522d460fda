package o;

// Stand-in: R8 name for ContextMenuUi's ContextMenuPopup (internal in foundation); shows no popup.
public final class r_2 {
    private r_2() {
    }

    public static void c(h_2 positionProvider, Object onDismiss, Object modifier, Object builder, androidx.compose.runtime.Composer composer, int changed) {
    }
}
