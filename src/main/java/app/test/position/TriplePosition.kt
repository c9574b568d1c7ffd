/*
 * Holds a three-level position and orders it by primary, then secondary, then tertiary, returning
 * the first nonzero difference; secondary and tertiary read and write the two fields that Java
 * code uses directly.
 */
package app.test.position

class TriplePosition {
    var primary = 0
    /** The unit and lesson sort indexes; Java reads them as the fields below. */
    var secondary: Int
        get() = currentUnitIndex
        set(value) { currentUnitIndex = value }
    var tertiary: Int
        get() = currentLessonIndex
        set(value) { currentLessonIndex = value }
    @JvmField
    var currentUnitIndex = 0
    @JvmField
    var currentLessonIndex = 0

    /**
     * Example: 1:2:3 against 1:4:0 gives 2 - 4 = -2, since primary ties and secondary differs.
     */
    operator fun compareTo(pos: TriplePosition): Int {
        if(primary == pos.primary){
            if(secondary == pos.secondary){
                if(tertiary == pos.tertiary){
                    return 0
                }
                return tertiary - pos.tertiary
            }
            return secondary - pos.secondary
        }
        return primary - pos.primary
    }

    override fun toString(): String {
        return "$primary:$secondary:$tertiary"
    }

    fun compareWith(pos: TriplePosition): Int = compareTo(pos)
}
