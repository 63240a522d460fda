package app.ui.support;

import android.content.Context;
import android.view.View;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.LifecycleOwner;

// Compat class: the file facade AndroidCompositionLocals_androidKt (not reachable from Kotlin) under its R8 member names.
public final class CompositionLocalsCompat {
    public static final ProvidableCompositionLocal<View> f_2 = AndroidCompositionLocals_androidKt.getLocalView();
    public static final ProvidableCompositionLocal<Context> b = AndroidCompositionLocals_androidKt.getLocalContext();

    private CompositionLocalsCompat() {
    }

    public static ProvidableCompositionLocal<LifecycleOwner> getLocalLifecycleOwner() {
        return androidx.lifecycle.compose.LocalLifecycleOwnerKt.getLocalLifecycleOwner();
    }
}
