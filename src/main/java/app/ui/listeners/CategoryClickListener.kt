/*
 * Handles a tap on a category button in DoctorsFragment. It plays a short grow animation, records
 * the category, marks only the matching button as selected and asks the fragment to show the
 * doctor list.
 */
package app.ui.listeners

import android.view.View
import app.ui.adapters.DelayedActionRunnable
import com.galrevik.raigarh.ui.fragments.DoctorsFragment
import com.google.android.material.button.MaterialButton

class CategoryClickListener(
    private val fragment: DoctorsFragment,
    private val category: String,
    private val button: MaterialButton
) : View.OnClickListener {

    override fun onClick(v: View) {
        try {
            // Animate click feedback
            button.animate().scaleX(1.1f).scaleY(1.1f).setDuration(100)
                .withEndAction(DelayedActionRunnable(button, 1)).start()

            // Update selected category
            fragment.selectedCategory = category

            // Update button selection states
            val container = fragment.binding!!.categoryContainer
            // Selection is matched by label text, so a category must equal its button's text
            // exactly. A null binding or a child that isn't a MaterialButton throws, and the catch
            // only prints the stack trace.
            for (i in 0 until container.childCount) {
                val child = container.getChildAt(i) as MaterialButton
                child.isSelected = child.text.toString() == category
            }

            fragment.showNonVisitingDoctors()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
