package runtime;

// Compat class: invented name for Composer.Companion.getEmpty(), the empty-slot marker rememberedValue() returns.
public final class ComposerEmpty {
    public static final Object INSTANCE = androidx.compose.runtime.Composer.Companion.getEmpty();

    private ComposerEmpty() {
    }
}
