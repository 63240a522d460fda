package app.view;

// Stand-in: the per-view holder kept under a view tag (like the pooling container's internal listener holder).
public final class ViewTagHolder {
}
