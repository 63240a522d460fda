package androidx.compose.ui.graphics;

import androidx.compose.ui.Modifier;

// Compat class: R8 name for GraphicsLayerModifierKt; a = graphicsLayer$default(shape = s, clip = c), i.e. Modifier.clip(shape).
public final class a_2 {
    private a_2() {
    }

    public static Modifier a(Modifier modifier, float unused, Shape shape, boolean clip, int mask) {
        // The float and mask are ignored, and clip false adds no layer, unlike graphicsLayer,
        // which always adds one.
        return clip ? androidx.compose.ui.draw.ClipKt.clip(modifier, shape) : modifier;
    }
}
