/*
 * Runs LayoutJsonLoader under Robolectric with the test application's context and reads the result
 * as QueShotInfo entries whose areaInfo holds CutPartInfo pieces. A single test covers both the
 * file that exists and the one that does not.
 */
package app.collage.layout

import android.app.Application
import area.CutPartInfo
import com.telvivo.grid.lineInfo.QueShotInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The collage layouts for a count of images are read from json/collage_<count>.json. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LayoutJsonLoaderTest {

    @Test
    fun readsTheLayoutsOfAnImageCountWithTheirCutsAndNothingForAMissingFile() {
        val context = RuntimeEnvironment.getApplication()
        val layouts = LayoutJsonLoader().loadLayouts(context, "json/collage_3.json")
        assertTrue(layouts.isNotEmpty())
        val first = layouts[0] as QueShotInfo
        assertEquals("collage_3_1", first.id)
        assertEquals(QueShotInfo.LayoutType.STRAIGHT, first.type)
        assertTrue(first.areaInfo[0] is CutPartInfo)
        // A missing file must give an empty list, not an exception. A throw here would fail the
        // whole test.
        assertTrue(LayoutJsonLoader().loadLayouts(context, "json/collage_99.json").isEmpty())
    }
}
