/*
 * Inflates view bindings under Robolectric. One test checks that an included layout's views are
 * reached through a nested binding and sit inside that binding's root. The other checks that
 * binding a layout which lacks a required view throws, naming the missing id.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.selrotro.selrotro.widgets.LabelView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import keystore.FakeAndroidKeyStore

@RunWith(RobolectricTestRunner::class)
class ViewBindingLayoutsTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun installKeyStore() = FakeAndroidKeyStore.install()
    }

    private val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())

    @Test
    fun anIncludedLayoutIsBoundThroughItsOwnBinding() {
        val binding = ItemHeaderBinding.inflate(inflater, null, false)

        assertTrue(binding.root is ConstraintLayout)
        assertTrue(binding.label is LabelView)
        // Each of the four icons has the included row's root as its parent, so the nested binding
        // points into the included layout.
        listOf(binding.iconRow.firstView, binding.iconRow.secondView, binding.iconRow.thirdView, binding.iconRow.fourthView)
            .forEach { assertSame(binding.iconRow.root, it.parent) }
        // The button panel's bar, through the panel's third binding of that layout.
        val panel = ButtonPanelBinding3.inflate(inflater, null, false)
        // The primary button's parent sits directly in the panel's root, so the button is two
        // levels below it.
        assertSame(panel.root, (panel.buttonBar.primaryButton.parent as android.view.View).parent)
    }

    @Test
    fun aLayoutWithoutARequiredViewIsRefusedWithTheMissingId() {
        // The title is removed from a genuinely inflated row, so bind meets exactly one missing
        // view.
        val row = inflater.inflate(com.selrotro.selrotro.R.layout.animated_button_row, null, false) as LinearLayout
        val title = row.findViewById<android.view.View>(com.selrotro.selrotro.R.id.title)
        (title.parent as android.view.ViewGroup).removeView(title)

        try {
            AnimatedButtonRowBinding.bind(row)
            fail("bind accepted a layout without its title")
        } catch (e: NullPointerException) {
            // The message names the id by its full resource name: package, type and entry.
            assertEquals("Missing required view with ID: com.selrotro.selrotro:id/title", e.message)
        }
    }
}
