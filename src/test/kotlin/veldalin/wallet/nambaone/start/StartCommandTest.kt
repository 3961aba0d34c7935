package veldalin.wallet.nambaone.start

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream
import javax.imageio.ImageIO

/** The start command's session, fed a few typed lines: it shows the onboarding, turns its page and saves a picture. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartCommandTest {

    @Test
    fun typedCommandsDriveTheOnboarding() {
        val png = File.createTempFile("screen", ".png").apply { deleteOnExit() }
        val printed = ByteArrayOutputStream()
        StartSession("screen\ntap next\nscreen\nshot ${png.path}\nbogus\n".reader().buffered(), PrintStream(printed, true)).run()
        val lines = printed.toString().lines()

        val first = lines.indexOf("> screen")
        val second = lines.lastIndexOf("> screen")
        assertTrue(lines.subList(first, second).containsAll(listOf("[titleTextView] All in one", "[nextTextView] Next")))
        assertTrue(lines.subList(second, lines.size).contains("[titleTextView] Coins"))
        assertTrue(lines.contains("== MainActivity > FeatureAuthFragment > OnboardingFragment"))
        assertTrue(lines.contains("unknown command 'bogus'"))
        val picture = ImageIO.read(png)
        assertEquals(320, picture.width)
        // Real pixels: the page's text is drawn, so the picture is not one colour.
        assertTrue((0 until picture.height step 4).any { y -> picture.getRGB(100, y) != picture.getRGB(0, 0) })
    }
}
