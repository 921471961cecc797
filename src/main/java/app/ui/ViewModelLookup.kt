/*
 * Returns a ViewModel for a key from a ViewModelStore. It reuses the stored model when it already
 * has the requested class, and otherwise builds one through a factory and stores it. The same
 * three untyped slots also carry views for a layout binding, so only an instance made with the
 * store, factory and extras constructor can serve getViewModel.
 */
package app.ui

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import kotlin.reflect.KClass

class ViewModelLookup(
    val storeOwner: Any?,
    val factory: Any?,
    val extras: Any?,
) {
    constructor(
        storeOwner: ViewModelStore,
        factory: ViewModelProvider.Factory?,
        extras: CreationExtras,
    ) : this(storeOwner as Any, factory as Any?, extras as Any) {

    }

    constructor(
        factory: LinearLayout?,
        button: MaterialButton?,
        storeOwner: TextInputEditText?,
        secondInput: TextInputEditText?,
    ) : this(button, storeOwner, secondInput)

    /** item_facility binding (the three-view constructor): the root, the icon and the name. */
    @JvmField val root: LinearLayout? = storeOwner as? LinearLayout
    @JvmField val icon: ImageView? = factory as? ImageView
    @JvmField val nameText: TextView? = extras as? TextView

    @Suppress("UNCHECKED_CAST")
    fun <T : ViewModel> getViewModel(
        modelClass: KClass<T>,
        key: String,
    ): T {

        val store = this.storeOwner as ViewModelStore


        // A model of another class stored under the same key is not returned; the new model
        // created below replaces it.
        val cachedModel = store[key]

        val isCompatible = modelClass.isInstance(cachedModel)

        val modelFactory = factory as ViewModelProvider.Factory

        if (isCompatible) {
            (modelFactory as? ViewModelProvider.OnRequeryFactory)?.onRequery(cachedModel!!)
            return cachedModel as T
        }

        // Copies the given extras and adds the key to the copy, so the factory can see which key
        // it is creating a model for, and the caller's extras stay unchanged.
        val creationExtras = MutableCreationExtras((extras as CreationExtras))
            .apply {
                this[ViewModelProvider.VIEW_MODEL_KEY] = key
            }

        // Tries the KClass create first. Each fallback runs only when the factory lacks the method
        // just tried: next the Class create with extras, and finally the plain Class create, which
        // gets no extras or key.
        val newModel = try {
            modelFactory.create(modelClass, creationExtras)
        } catch (e: AbstractMethodError) {
            try {
                modelFactory.create(modelClass.java, creationExtras)
            } catch (e1: AbstractMethodError) {
                modelFactory.create(modelClass.java)
            }
        }

        // Stores the new model under the key, replacing any model of another class found there
        // earlier.
        store.put(key, newModel)

        return newModel
    }

}
