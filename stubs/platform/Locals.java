package platform;

import androidx.compose.runtime.ProvidableCompositionLocal;

// Compat class: invented holder of the composition locals the code reads (AMBIENT_SERVICE = ambient.AmbientService.LOCAL).
public final class Locals {
    private Locals() {
    }

    public static final ProvidableCompositionLocal<ambient.AmbientService> AMBIENT_SERVICE = ambient.AmbientService.LOCAL;
}
