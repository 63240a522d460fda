package q1;

// Compat class: stands for kotlin.Result.Failure (final and internal): the failed-result box that
// app.result.ResultKt.failure builds and throwIfFailure rethrows.
public final class Failure implements java.io.Serializable {
    public final Throwable exception;

    public Failure(Throwable exception) {
        this.exception = exception;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Failure && exception.equals(((Failure) other).exception);
    }

    @Override
    public int hashCode() {
        return exception.hashCode();
    }

    @Override
    public String toString() {
        return "Failure(" + exception + ")";
    }
}
