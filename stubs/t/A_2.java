package t;

import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;

// Compat class: R8 name for androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState (experimental there, so
// Kotlin callers would need an opt-in); the real one is in value.
public final class A_2 {
    public final LazyLayoutPrefetchState value;

    public A_2(LazyLayoutPrefetchState value) {
        this.value = value;
    }
}
