package N1;

// Compat type: R8 name for kotlinx.coroutines.CoroutineScope.
public interface B_2 extends kotlinx.coroutines.CoroutineScope {
}
