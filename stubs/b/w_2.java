package b;

import android.view.View;
import android.view.ViewParent;
import androidx.activity.OnBackPressedDispatcherOwner;
import kotlin.jvm.functions.Function1;

// Compat class: R8 name for ViewTreeOnBackPressedDispatcherOwner's lambdas: f = the parent View, g = the owner tag.
public final class w_2 {
    public static final Function1<View, View> f = view -> {
        ViewParent parent = view.getParent();
        return parent instanceof View ? (View) parent : null;
    };

    public static final Function1<View, OnBackPressedDispatcherOwner> g = view -> {
        Object tag = view.getTag(androidx.activity.R.id.view_tree_on_back_pressed_dispatcher_owner);
        return tag instanceof OnBackPressedDispatcherOwner ? (OnBackPressedDispatcherOwner) tag : null;
    };

    private w_2() {
    }
}
