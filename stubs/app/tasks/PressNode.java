package app.tasks;

import androidx.compose.foundation.interaction.PressInteraction;
import androidx.compose.ui.Modifier;

// Stand-in: Compose's internal AbstractClickableNode (the node a press belongs to, with its press).
public class PressNode extends Modifier.Node {
    public PressInteraction.Press job;
}
