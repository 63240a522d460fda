package ui;

import androidx.compose.ui.Alignment;

// Compat class: invented name for androidx.compose.ui.Alignment.Vertical; see S.f.
public final class VerticalAlign extends S.f {
    public VerticalAlign(Alignment.Vertical real) {
        super(real);
    }
}
