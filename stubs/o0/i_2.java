package o0;

import kotlin.jvm.functions.Function0;

// Compat class: R8 type of ComposeUiNode.Constructor (Function0<ComposeUiNode>); hands on to the real factory.
public class i_2 implements Function0<Object> {
    private final Function0 factory;

    public i_2(Function0 factory) {
        this.factory = factory;
    }

    @Override
    public Object invoke() {
        return factory.invoke();
    }
}
