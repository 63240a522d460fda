package o;

// Stand-in: R8 name for ContextMenuState.Status (internal in foundation); Closed unless an o.m_2.
public class n_2 {
    public static final n_2 CLOSED = new n_2();
}
