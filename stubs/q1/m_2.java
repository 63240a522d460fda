package q1;

// Compat type: R8 name for kotlin.Unit; its value is the shared q1.Unit object.
public interface m_2 {
    m_2 a = Unit.INSTANCE;
}
