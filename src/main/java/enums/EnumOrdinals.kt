package enums

/**
 * Ordinals of enums kept as Int codes: a code is its constant's ordinal plus one, and 0 stands
 * for null. Used to pick `when` branches.
 */
object EnumOrdinals {

    /** The ordinal for [code]; a null code (0) throws NullPointerException. */
    @JvmStatic
    fun ordinal(code: Int): Int {
        if (code == 0) throw NullPointerException("Enum code is null")
        return code - 1
    }

    @JvmStatic
    fun ordinalOf(code: Int): Int = ordinal(code)

    /** The codes of an enum with [count] constants: 1 to [count]. */
    @JvmStatic
    fun values(count: Int): IntArray = IntArray(count) { it + 1 }
}
