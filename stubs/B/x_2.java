package B;

// Compat type: R8 name for the context-menu builder lambda (ContextMenuScope.() -> Unit).
public interface x_2 extends D1.c_2 {
}
