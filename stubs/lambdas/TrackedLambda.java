package lambdas;

// Compat class: invented name for composableLambdaInstance(key, tracked, block), in the argument order the code calls it.
public final class TrackedLambda extends ComposableBlock {
    public TrackedLambda(int key, Object block, boolean tracked) {
        super(key, block, tracked);
    }
}
