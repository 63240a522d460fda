package app.main;

/** An event of a speed-test run (Done when all nodes are measured). */
public interface SpeedEvent {
}
