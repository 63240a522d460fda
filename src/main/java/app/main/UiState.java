package app.main;

/** A state shown by the UI (ErrorMessage carries an error text). */
public interface UiState {
}
