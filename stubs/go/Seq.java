// Stand-in for gomobile's go.Seq (part of the Xray core library): keeps the context, loads nothing native.
package go;

public final class Seq {
    public static volatile Object context;

    private Seq() {
    }

    public static void setContext(Object ctx) {
        context = ctx;
    }
}
