// Stand-in for kotlin.enums.EnumEntries (sealed in kotlin-stdlib, so it cannot be implemented here):
// the list of an enum's constants.
package enums

interface EnumEntries<E : Enum<E>> : List<E>
