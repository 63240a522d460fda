package runtime;

import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Compat type: invented name for a state the composition reads; of(state) gives a real Compose State (or
// MutableState) under every state name the project uses (G.Y0_2, G.e0_2, runtime.*State), handing on to it.
public interface ObservedState extends G.e0_2 {
    static ObservedState of(State<?> state) {
        if (state == null || state instanceof ObservedState) return (ObservedState) state;
        return new Of(state);
    }

    /** The real state this one hands on to. */
    State<?> getState();

    final class Of implements ObservedState {
        private final State<?> state;

        Of(State<?> state) {
            this.state = state;
        }

        @Override public State<?> getState() { return state; }
        @Override public Object getValue() { return state.getValue(); }

        /**
         * Unlike a real MutableState, this works only when the held state is one; a read-only
         * State fails the cast with ClassCastException.
         */
        @Override
        @SuppressWarnings("unchecked")
        public void setValue(Object value) {
            ((androidx.compose.runtime.MutableState<Object>) state).setValue(value);
        }

        @Override public Object component1() { return getValue(); }
        @Override public Function1<Object, Unit> component2() {
            return value -> {
                setValue(value);
                return Unit.INSTANCE;
            };
        }

        // Equal to any handle of the same state, so composer.changed(...) sees no change between compositions.
        @Override public boolean equals(Object other) { return other instanceof Of && ((Of) other).state == state; }
        @Override public int hashCode() { return System.identityHashCode(state); }
        @Override public String toString() { return String.valueOf(state); }
    }
}
