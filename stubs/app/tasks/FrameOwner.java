package app.tasks;

import kotlin.Unit;
import kotlinx.coroutines.channels.Channel;

// Stand-in: Compose's internal MagnifierNode (its draw-signal channel and its platform magnifier).
public class FrameOwner {
    public Channel<Unit> waiter;
    public Object job;
}
