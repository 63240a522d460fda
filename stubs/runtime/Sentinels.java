package runtime;

// Compat class: invented name for Composer.Companion.getEmpty(), the empty-slot marker rememberedValue() returns.
public final class Sentinels {
    public static final Object EMPTY = androidx.compose.runtime.Composer.Companion.getEmpty();

    private Sentinels() {
    }
}
