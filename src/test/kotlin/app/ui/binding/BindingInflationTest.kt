/*
 * Lists the app.ui.binding package's directories on the test classpath to find every generated
 * binding class. For each class it calls the static inflate overload with the most parameters
 * reflectively, using a themed activity's inflater and a throwaway FrameLayout as parent. A class
 * with no inflate is bound instead to the layout named after it. Each failure is kept as a "name:
 * cause" line rather than thrown, so one run reports every broken binding.
 */
package app.ui.binding

import android.app.Application
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.app.peshkariki.R
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Every binding class inflates its layout and finds each view it binds (bind() throws on a missing id). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingInflationTest {
    @Test
    fun everyBindingInflatesItsLayout() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The app theme is set before setup so that layouts using its attributes inflate.
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val inflater = activity.layoutInflater
        // There may be several classpath roots for the package, so names are collected from each
        // one and deduplicated.
        val names = javaClass.classLoader!!.getResources("app/ui/binding").toList()
            .flatMap { File(it.toURI()).list()!!.toList() }
            .filter { it.endsWith("Binding.class") }.map { it.removeSuffix(".class") }.distinct()
        // Requiring more than 100 names keeps an empty or short listing from passing with no
        // failures.
        assertTrue(names.size > 100)
        val failures = names.mapNotNull { name ->
            runCatching {
                val type = Class.forName("app.ui.binding.$name")
                val parent = FrameLayout(activity)
                val inflate = type.methods.filter { it.name == "inflate" }.maxByOrNull { it.parameterCount }
                val binding = when (inflate?.parameterCount) {
                    // The three-parameter overload takes an attach flag; false leaves the view
                    // detached from the shared parent.
                    3 -> inflate.invoke(null, inflater, parent, false)
                    2 -> inflate.invoke(null, inflater, parent)
                    1 -> inflate.invoke(null, inflater)
                    else -> {
                        // include-only bindings: the layout named after the class, bound as an include is
                        val layout = name.removeSuffix("Binding").replace(Regex("(?<=.)([A-Z])"), "_$1").lowercase()
                        val id = activity.resources.getIdentifier(layout, "layout", activity.packageName)
                        type.getMethod("bind", View::class.java).invoke(null, inflater.inflate(id, parent, false))
                    }
                } as ViewBinding
                binding.root
            }.exceptionOrNull()?.let { "$name: ${it.cause ?: it}" }
        }
        assertEquals(emptyList<String>(), failures)
    }
}
