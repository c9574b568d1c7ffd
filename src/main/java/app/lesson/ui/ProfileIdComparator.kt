package app.lesson.ui

import com.quavovia.kids.`object`.LdProfile

/**
 * Orders profiles by the number in their id, highest first (profile_10 before profile_9).
 * */
class ProfileIdComparator<T> : Comparator<T> {
    /**
     * The arguments are swapped to sort ids in descending order. Any element that is not an
     * LdProfile throws ClassCastException.
     */
    override fun compare(p1: T?, p2: T?) =
        compareValues((p2 as LdProfile).id.substringAfter('_').toIntOrNull(), (p1 as LdProfile).id.substringAfter('_').toIntOrNull())
}
