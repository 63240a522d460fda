package m;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.DurationBasedAnimationSpec;
import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.InfiniteRepeatableSpec;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.InfiniteTransitionKt;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

// Compat class: R8 name for animation-core helpers (rememberInfiniteTransition, animateFloat, tween,
// infiniteRepeatable); an instance holds animateFloat's result in g, as the value delegate.
public final class e_2 {
    public final State<Float> g;

    private e_2(State<Float> g) {
        this.g = g;
    }

    public static InfiniteTransition j(String label, Composer composer, int changed) {
        return InfiniteTransitionKt.rememberInfiniteTransition(label, composer, changed, 0);
    }

    public static e_2 c(InfiniteTransition transition, float initialValue, float targetValue, InfiniteRepeatableSpec<Float> spec,
            String label, Composer composer, int changed, int defaults) {
        return new e_2(InfiniteTransitionKt.animateFloat(transition, initialValue, targetValue, spec, label, composer, changed, defaults));
    }

    /** tween$default(durationMillis, mask, easing): delay 0; mask bit 2 = easing defaulted. */
    public static TweenSpec<Float> l(int durationMillis, int mask, Easing easing) {
        // A null easing falls back to FastOutSlowInEasing here, unlike tween, whose non-null
        // easing parameter rejects null passed from Java. The delay is always 0.
        return AnimationSpecKt.tween(durationMillis, 0, (mask & 4) != 0 || easing == null ? EasingKt.getFastOutSlowInEasing() : easing);
    }

    /** infiniteRepeatable$default(animation, repeatMode (1 = Restart, 2 = Reverse), initialStartOffset defaulted). */
    public static InfiniteRepeatableSpec<Float> i(DurationBasedAnimationSpec<Float> animation, int repeatMode, int mask) {
        return bridges.GraphicsBridgesKt.reverseRepeat(animation, repeatMode);
    }
}
