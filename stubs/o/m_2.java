package o;

// Stand-in: R8 name for ContextMenuState.Status.Open; a_3 is the packed Offset it opened at.
public final class m_2 extends n_2 {
    public final long a_3;

    public m_2(long offset) {
        this.a_3 = offset;
    }
}
