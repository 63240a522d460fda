package app.result;

import java.io.Closeable;
import q1.Failure;

// Compat class: invented name for kotlin.ResultKt and kotlin.io.CloseableKt; hands on to them. a.a_2 delegates here.
public final class ResultKt {
    private ResultKt() {
    }

    /** kotlin.ResultKt.createFailure; the box is a q1.Failure, which throwIfFailure also knows. */
    public static Object failure(Throwable exception) {
        return new Failure(exception);
    }

    public static void throwIfFailure(Object result) {
        if (result instanceof Failure) {
            sneakyThrow(((Failure) result).exception);
        }
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }

    private static <T extends Throwable> void sneakyThrow(Throwable exception) throws T {
        throw (T) exception;
    }
}
