package runtime;

import androidx.compose.runtime.MutableIntState;

// Compat type: invented name for androidx.compose.runtime.MutableIntState whose set(int) is setIntValue;
// of(state) hands on to a real one.
public interface IntSetter extends MutableIntState {
    static IntSetter of(MutableIntState state) {
        if (state instanceof IntSetter) return (IntSetter) state;
        return new IntSetter() {
            @Override public int getIntValue() { return state.getIntValue(); }
            @Override public void setIntValue(int value) { state.setIntValue(value); }
            @Override public void setValue(Integer value) { state.setIntValue(value); }
            @Override public Integer component1() { return state.component1(); }
            @Override public kotlin.jvm.functions.Function1<Integer, kotlin.Unit> component2() { return state.component2(); }
            @Override public boolean equals(Object other) { return other == this || other == state; }
            @Override public int hashCode() { return System.identityHashCode(state); }
        };
    }

    default void set(int value) {
        setIntValue(value);
    }
}
