package app.tasks;

// Stand-in: one connection status object, compared by reference.
public class ConnectionStatus {
}
