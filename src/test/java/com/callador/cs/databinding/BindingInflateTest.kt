package com.callador.cs.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.callador.cs.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/**
 * Inflates every layout through its binding class with the app theme: a missing id or a view of
 * another type than the binding's field makes bind throw.
 */
@RunWith(RobolectricTestRunner::class)
class BindingInflateTest {

    @Test
    fun everyBindingInflatesItsLayout() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        // every compiled binding class
        val names = javaClass.classLoader!!.getResources("com/callador/cs/databinding").toList()
            .flatMap { File(it.toURI()).list()!!.toList() }
            .filter { it.endsWith("Binding.class") && '$' !in it }.distinct().sorted()
        assertTrue("no binding classes found", names.size > 50)
        val failures = names.mapNotNull { name ->
            val type = Class.forName("com.callador.cs.databinding." + name.removeSuffix(".class"))
            try {
                val binding = try {
                    type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                        .invoke(null, inflater, FrameLayout(context), false)
                } catch (e: NoSuchMethodException) {
                    // a <merge> layout: its views go into the parent given
                    type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
                        .invoke(null, inflater, ConstraintLayout(context))
                } as ViewBinding
                binding.root
                null
            } catch (e: Exception) {
                val cause = generateSequence<Throwable>(e) { it.cause }.last()
                "${type.simpleName}: $cause"
            }
        }
        assertEquals("", failures.joinToString("\n"))
    }
}
