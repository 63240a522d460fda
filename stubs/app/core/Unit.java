package app.core;

// Compat type: invented name for kotlin.Unit; its value is the shared q1.Unit object.
public interface Unit {
    Unit INSTANCE = q1.Unit.INSTANCE;
}
