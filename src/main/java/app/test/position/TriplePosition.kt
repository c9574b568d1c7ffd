package app.test.position

class TriplePosition {
    var primary = 0
    var secondary = 0
    var tertiary = 0

    /**
     * Compares primary first, then secondary, then tertiary; for example 1:2:3 against 1:4:0 gives
     * -2.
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
}
