package P;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.LifecycleOwner;

// Compat class: R8-merged lambda; variant 3 is BackHandler's DisposableEffect body
// (addCallback(owner, callback), onDispose { callback.remove() }).
public final class h_2 implements D1.c_2 {
    private final Object dispatcher;
    private final Object owner;
    private final Object callback;
    private final int variant;

    public h_2(Object dispatcher, Object owner, Object callback, int variant) {
        this.dispatcher = dispatcher;
        this.owner = owner;
        this.callback = callback;
        this.variant = variant;
    }

    @Override
    public Object invoke(Object scope) {
        // variant is never read, so every instance runs this body, whatever its variant.
        OnBackPressedCallback cb = (OnBackPressedCallback) callback;
        ((OnBackPressedDispatcher) dispatcher).addCallback((LifecycleOwner) owner, cb);
        return (DisposableEffectResult) cb::remove;
    }
}
