package enums

import kotlin.enums.EnumEntries

/** An enum's entries as the list FocusMoveKeyHandler steps through (MirrorView.items). */
class PackageRegistry<E : Enum<E>>(entries: EnumEntries<E>) : List<E> by entries
