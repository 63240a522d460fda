package q1;

// Compat class: stands for kotlin.Unit under the names q1.Unit, q1.m_2, core.Unit, core.NoValue and app.core.Unit; one object for all.
public final class Unit implements m_2, core.Unit, core.NoValue, app.core.Unit {
    public static final Unit INSTANCE = new Unit();

    private Unit() {
    }

    /** The real kotlin.Unit, for code that needs that exact object. */
    public static kotlin.Unit real() {
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public String toString() {
        return kotlin.Unit.INSTANCE.toString();
    }
}
