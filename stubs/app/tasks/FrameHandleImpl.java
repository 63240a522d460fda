package app.tasks;

import android.widget.Magnifier;

// Stand-in: Compose's internal PlatformMagnifierImpl; dispose() is its updateContent().
public class FrameHandleImpl {
    public final Magnifier magnifier;

    public FrameHandleImpl(Magnifier magnifier) {
        this.magnifier = magnifier;
    }

    public void dispose() {
        magnifier.update();
    }
}
