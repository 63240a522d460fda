package app.tasks;

import kotlinx.coroutines.flow.Flow;

// Stand-in: owner of a connection whose status flow ConnectionStarter follows and applies.
public abstract class StatusOwner {
    public final Connection connection;

    public StatusOwner(Connection connection) {
        this.connection = connection;
    }

    public abstract void applyStatus(ConnectionStatus status);

    public static final class Connection {
        public final Flow<ConnectionStatus> statuses;

        public Connection(Flow<ConnectionStatus> statuses) {
            this.statuses = statuses;
        }
    }
}
