/*
 * Parses text such as "1:3;2:5" into a SparseIntArray mapping 1 to 3 and 2 to 5. Null, blank or
 * malformed input yields an empty map, because one bad pair also clears the pairs already added.
 */
package app.test.position

import android.text.TextUtils
import android.util.SparseIntArray

class IntMapParser {
    val indexMap = SparseIntArray()

    companion object{
        fun parse(str: String?): IntMapParser {
            val parser = IntMapParser()
            if (str == null || TextUtils.isEmpty(str.trim { it <= ' ' })) {
                parser.indexMap.clear()
                return parser
            }
            try {
                val indexGroup = str.trim { it <= ' ' }.split(";").dropLastWhile { it.isEmpty() }
                for (oneIndex in indexGroup) {
                    val indexArray = oneIndex.split(":").dropLastWhile { it.isEmpty() }
                    // Each pair needs two integers, and any further ':' parts are ignored.
                    parser.indexMap.append(indexArray[0].toInt(), indexArray[1].toInt())
                }
            } catch (e: Exception) {
                parser.indexMap.clear()
            }
            return parser
        }
    }
}
