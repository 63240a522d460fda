package ui;

// Compat class: invented name for androidx.compose.ui.ComposedModifierKt; the same as ui.Modifiers.
public final class ComposedModifiers extends Modifiers {
}
