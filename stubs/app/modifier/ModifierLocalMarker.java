package app.modifier;

// Stand-in: the legacy modifier-local consumer element (androidx.compose.ui.modifier.ModifierLocalConsumer).
public interface ModifierLocalMarker {
}
