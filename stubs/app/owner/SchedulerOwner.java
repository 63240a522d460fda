package app.owner;

import app.arrays.NodeList;

// Stand-in: Compose's internal Owner; holds the callbacks queued to run when applying changes ends.
public class SchedulerOwner {
    public final NodeList pendingCallbacks = new NodeList(new Object[16]);
}
