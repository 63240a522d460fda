// Compat names: R8 names for androidx.activity types used only from Kotlin.
package b

typealias u_2 = androidx.activity.OnBackPressedDispatcher
typealias v_2 = androidx.activity.OnBackPressedDispatcherOwner
