package o0;

import kotlin.jvm.functions.Function2;

// Compat class: R8 type of the ComposeUiNode setters (Function2<ComposeUiNode, T, Unit>); hands on to the real setter.
public class h_2 implements Function2<Object, Object, Object> {
    private final Function2 setter;

    public h_2(Function2 setter) {
        this.setter = setter;
    }

    @Override
    public Object invoke(Object node, Object value) {
        return setter.invoke(node, value);
    }
}
