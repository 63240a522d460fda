package o;

// Stand-in: R8 name for the contextMenuGestures pointer-input block (internal); handles no gesture.
public final class e_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final o_2 state;

    public e_2(o_2 state, Object completion) {
        this.state = state;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
