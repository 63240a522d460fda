package androidx.lifecycle;

import androidx.lifecycle.viewmodel.CreationExtras;

// Compat class: R8 name for the default ViewModelProvider.Factory (SavedStateViewModelFactory); delegates to the real one.
public final class S_2 implements ViewModelProvider.Factory {
    private final ViewModelProvider.Factory delegate;

    public S_2(ViewModelProvider.Factory delegate) {
        this.delegate = delegate;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return delegate.create(modelClass);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        return delegate.create(modelClass, extras);
    }
}
