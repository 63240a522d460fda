package layoutcore;

// Compat class: invented name for androidx.compose.foundation.layout.SpacerKt; the same as layout.Spacers.
public final class Spacers extends layout.Spacers {
}
