package app.lesson.ui

import com.quavovia.kids.`object`.LdProfile

/**
 * Orders profiles by id, highest first.
 * */
class ProfileIdComparator<T> : Comparator<T> {
    /**
     * The arguments are swapped to sort ids in descending order. Any element that is not an
     * LdProfile throws ClassCastException.
     */
    override fun compare(p1: T?, p2: T?) =
        compareValues((p2 as LdProfile).id, (p1 as LdProfile).id)
}
