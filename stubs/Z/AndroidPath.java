package Z;

// Compat class: androidx.compose.ui.graphics.AndroidPath with internalPath as a field; hands on to the real path.
public final class AndroidPath {
    public final android.graphics.Path internalPath = new android.graphics.Path();
    public final androidx.compose.ui.graphics.AndroidPath path = new androidx.compose.ui.graphics.AndroidPath(internalPath);

    public void lineTo(float x, float y) {
        path.lineTo(x, y);
    }
}
