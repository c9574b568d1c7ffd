/*
 * Checks how TestModelParser turns a lesson string into exercise models. Entries are split by '#'.
 * Each entry reads "elemType:elemId:modelType;...", and '-' joins several elements into one
 * grouped exercise. The checks cover the fields of each model, how many option ids a group keeps,
 * and which model type is picked when an entry lists more than one.
 */
package app.audio

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TestModelParserTest {

    @Test
    fun lessonRegexBecomesItsExercises() {
        // Three '#' entries give three models; the dash-joined third entry keeps ids 11, 12, 13 as
        // optionIds and reports elemId 0.
        val models = TestModelParser().parseTestModels("0:11:0;x;1#1:21:1;x;1#0:11:4-0:12:4-0:13:4;x;1", false)

        assertEquals(3, models.size)
        assertEquals(listOf(0, 1, 0), models.map { it.elemType })
        assertEquals(listOf(11L, 21L, 0L), models.map { it.elemId })
        assertEquals(listOf(0, 1, 4), models.map { it.modelType })
        assertArrayEquals(longArrayOf(11, 12, 13), models[2].optionIds)
    }

    @Test
    fun groupedTypeSevenKeepsTwoOptionsUnlessAllAreAsked() {
        val regex = "0:11:7-0:12:7-0:13:7;x;1"
        // For type 7 with false, only the first two ids (11, 12) are kept; with true, all three
        // are.
        assertArrayEquals(longArrayOf(11, 12), TestModelParser().parseTestModels(regex, false)[0].optionIds)
        assertArrayEquals(longArrayOf(11, 12, 13), TestModelParser().parseTestModels(regex, true)[0].optionIds)
    }

    @Test
    fun aTypeIsNotRepeatedOnTheSameElementTypeWhenAnotherIsAllowed() {
        // The type chosen from a list may vary between runs, so the check is repeated to catch a
        // repeat of type 2.
        repeat(20) {
            // The first entry uses type 2 on elemType 0, so the second must pick 3 from "2,3"
            // while its typeList still holds both.
            val models = TestModelParser().parseTestModels("0:11:2;x;1#0:12:2,3;x;1", false)
            assertEquals(2, models[0].modelType)
            assertNotEquals(2, models[1].modelType)
            assertEquals(listOf(2, 3), models[1].typeList.toList())
        }
    }
}
