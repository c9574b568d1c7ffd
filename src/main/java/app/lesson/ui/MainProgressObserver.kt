/*
 * Reacts to each progress update by syncing the main activity's lesson list adapter with the
 * stored position and star data. It parses main_a as a colon-separated triple, and the adapter
 * compares that triple with its previous one to set the header expand flag. It then replaces the
 * per-lesson status map parsed from lessonstar_a and refreshes the list. When the compare result
 * is positive or this is the first init, it scrolls to the last lesson at or before the new
 * position and shows that unit's header, and it finally clears the activity's entered lesson id.
 */
package app.lesson.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.test.position.IntMapParser
import app.test.position.TriplePosition
import com.ideerkids.R
import com.quavovia.kids.`object`.LdLesson
import com.quavovia.kids.`object`.LdProgress
import com.quavovia.kids.ui.LdMainActivity

class MainProgressObserver(val activity: LdMainActivity) : androidx.lifecycle.Observer<LdProgress> {

    override fun onChanged(progress: LdProgress) {
        val adapter = activity.adapter
        val recyclerView = activity.findViewById<RecyclerView>(R.id.recycler_view)
        val lessonId = activity.curEnterLessonId
        val isFirstTimeInit = activity.isFirstTimeInit
        adapter.enterLessonId = lessonId
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        
        val positionTriple = progress.main_a
        val pos = TriplePosition()
        // Any string containing ';' loses its last character, so "2:3:4;" becomes "2:3:4".
        val content = if (positionTriple.contains(";")) {
            positionTriple.substring(0, positionTriple.length - 1)
        } else {
            positionTriple
        }
        val numbers = content.split(":").toTypedArray()
        // Each part that is missing or not a number falls back to 1, so "2:x" gives primary 2,
        // secondary 1 and tertiary 1.
        try {
            pos.primary = numbers[0].toInt()
        } catch (e: Exception) {
            pos.primary = 1
        }
        
        try {
            pos.secondary = numbers[1].toInt()
        } catch (e: Exception) {
            pos.secondary = 1
        }
        
        try {
            pos.tertiary = numbers[2].toInt()
        } catch (e: Exception) {
            pos.tertiary = 1
        }
        
        // The new triple is compared with the previous positions before the next line overwrites
        // them, so these two lines must stay in this order.
        adapter.headerExpandStatus = pos.compareWith(adapter.positions) > 0
        adapter.positions = pos

        val leve = progress.lessonstar_a
        val ints = IntMapParser.parse(leve).indexMap
        val lessonIndex = lessonId.toInt()
        // If the star value for the entered lesson is higher than the adapter's old value, the
        // adapter is flagged with lastManualValue before it gets the new map.
        if (ints.get(lessonIndex) > adapter.status.get(lessonIndex)) {
            
            adapter.lastManualValue = true
            adapter.status = ints
        }
        
        adapter.notifyDataSetChanged()
        // The map is assigned again after the refresh, so the adapter ends up with the new map
        // whether or not the branch above ran.
        adapter.status = ints
        
        if (adapter.headerExpandStatus || isFirstTimeInit) {
            // Scroll to the last lesson that is not past the current position
            var position = 0
            adapter.mData.forEachIndexed { index, sectionEntity ->
                if (!sectionEntity.isHeader) {
                    val ldLesson = sectionEntity.t as LdLesson
                    // Headers are skipped, and each match overwrites position, so the last match
                    // in list order wins. With a position of 2:3:4, a lesson in unit 3 at sort
                    // index 4 qualifies but one at index 5 does not. If nothing matches, the list
                    // scrolls to 0.
                    if (ldLesson.unitSortIndex <= pos.secondary && ldLesson.sortIndex <= pos.tertiary) {
                        position = index
                    }
                }
            }
            
            layoutManager.scrollToPositionWithOffset(position, 0)
            activity.showUnitHeader(position)
        }
        // Cleared after every update, so a later update does not reuse this lesson id.
        activity.curEnterLessonId = 0
    }
}
