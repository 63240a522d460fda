package ui;

import androidx.compose.ui.Alignment;

// Compat class: invented name for androidx.compose.ui.Alignment.Vertical; see S.f.
public final class VerticalAlignment extends S.f {
    public VerticalAlignment(Alignment.Vertical real) {
        super(real);
    }
}
