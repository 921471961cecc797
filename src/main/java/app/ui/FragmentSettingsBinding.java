/*
 * Finds the settings form's save button and two text inputs under a given root and bundles them
 * with that root. bind looks each one up in turn and either returns a complete binding or throws,
 * so a binding from bind never has a null field. The public constructor, by contrast, stores
 * whatever it is given.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.galrevik.raigarh.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Views of the settings form (layout fragment_settings): name and address inputs and a save
 * button.
 */
public final class FragmentSettingsBinding {
    public final LinearLayout root;
    public final MaterialButton saveButton;
    public final TextInputEditText nameInput;
    public final TextInputEditText addressInput;

    public FragmentSettingsBinding(LinearLayout root, MaterialButton saveButton, TextInputEditText nameInput, TextInputEditText addressInput) {
        this.root = root;
        this.saveButton = saveButton;
        this.nameInput = nameInput;
        this.addressInput = addressInput;
    }

    /** The first missing view is named in the exception. The root must be a LinearLayout. */
    public static FragmentSettingsBinding bind(View root) {
        int id;
        missing: {
            id = R.id.btnSaveSettings;
            // ViewBindings.findChildViewById searches the root's descendants but skips the root
            // itself, so a root that carries the btnSaveSettings id does not count as the button.
            MaterialButton saveButton = ViewBindings.findChildViewById(root, id);
            if (saveButton == null) break missing;
            id = R.id.etSettingsName;
            TextInputEditText nameInput = ViewBindings.findChildViewById(root, id);
            if (nameInput == null) break missing;
            id = R.id.etSettingsAddress;
            TextInputEditText addressInput = ViewBindings.findChildViewById(root, id);
            if (addressInput == null) break missing;
            // The cast runs only after all three views are found, so a root of another type fails
            // with ClassCastException only when the form is otherwise complete.
            return new FragmentSettingsBinding((LinearLayout) root, saveButton, nameInput, addressInput);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
