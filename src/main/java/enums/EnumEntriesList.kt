/*
 * Read-only list over an enum array that finds elements by ordinal instead of scanning.
 */
package enums

import java.io.Serializable

class EnumEntriesList<E : Enum<E>>(@JvmField val entries: Array<E>) : AbstractList<E>(), EnumEntries<E>, Serializable {
    override val size: Int get() = entries.size
    /**
     * Uses an ordinal and identity check; with three entries, a constant of ordinal 5 is outside
     * the indices and gives false.
     */
    override fun contains(element: E): Boolean = element.ordinal in entries.indices && entries[element.ordinal] === element
    override fun get(index: Int): E {
        if (index < 0 || index >= entries.size) {
            throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")
        }
        return entries[index]
    }
    override fun indexOf(element: E): Int {
        val ordinal = element.ordinal
        return if (ordinal in entries.indices && entries[ordinal] === element) ordinal else -1
    }

    /**
     * Only the element's own ordinal is checked, so the last index equals the first.
     */
    override fun lastIndexOf(element: E): Int = indexOf(element)
}
