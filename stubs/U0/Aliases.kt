// Compat name: R8 name for androidx.emoji2.text.MetadataRepo (used only from Kotlin).
package U0

typealias b_2 = androidx.emoji2.text.MetadataRepo
