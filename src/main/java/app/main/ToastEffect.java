/*
 * Shows the pending message as a short Android toast from a coroutine and then hands null to the
 * view model. Invoke creates a fresh instance bound to the given continuation and runs its body
 * once. create copies the captured state, context and view model into that new instance.
 */
package app.main;

import android.content.Context;
import android.widget.Toast;
import common.SharedUi;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import functions.Function2;
import runtime.MutableState;
import suspending.SuspendBlock;

public final class ToastEffect extends SuspendBlock implements Function2 {

    public final MutableState $msg;
    public final Context $context;
    public final MainViewModel $viewModel;

    public ToastEffect(final MutableState $msg, final Context $context, final MainViewModel $viewModel, final Continuation continuation) {
        super(2, continuation);
        this.$msg = $msg;
        this.$context = $context;
        this.$viewModel = $viewModel;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The scope argument is not kept; only the continuation is bound to the new instance, and
        // its body runs immediately with Unit.
        final ToastEffect effect = (ToastEffect) create((CoroutineScope) o, (Continuation) o2);
        final Unit unit = Unit.INSTANCE;
        effect.showToastIfNeeded(unit);
        return unit;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        final MainViewModel viewModel = this.$viewModel;
        return new ToastEffect(this.$msg, this.$context, viewModel, continuation);
    }

    @Override
    public final Object showToastIfNeeded(final Object o) {
        // The incoming result is checked first, so a failed result stops the body before any
        // toast.
        SharedUi.throwOnFailure(o);
        final String value = (String) this.$msg.getValue();
        if (value != null) {
            // Duration 0 is Toast.LENGTH_SHORT; after showing, null is passed to showMessage. With
            // no pending message, nothing happens.
            Toast.makeText(this.$context, value, 0).show();
            this.$viewModel.showMessage(null);
        }
        return Unit.INSTANCE;
    }
}
