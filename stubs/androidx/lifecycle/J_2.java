package androidx.lifecycle;

import kotlinx.coroutines.CoroutineScope;

// Compat class: R8 name for androidx.lifecycle.ViewModelKt (viewModelScope); hands on to it.
public final class J_2 {
    private J_2() {
    }

    public static CoroutineScope getViewModelScope(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
