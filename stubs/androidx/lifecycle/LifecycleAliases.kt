// Compat name: R8 name for androidx.lifecycle.LifecycleOwner (used only from Kotlin).
package androidx.lifecycle

typealias u_2 = LifecycleOwner
