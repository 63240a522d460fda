/*
 * Zero-argument factory chosen by kind: 0 returns G.d_2.G(0), and any other kind returns
 * G.d_2.H(null, G.Y_2.i).
 */
package app.main;

public final class StateFactory implements D1.Function0 {
    public final int kind;

    public StateFactory(int i) {
        this.kind = i;
    }

    @Override // D1.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return G.d_2.G(0);
            default:
                return G.d_2.H(null, G.Y_2.i);
        }
    }
}
