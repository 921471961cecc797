/*
 * Holds the views of the profile screen for ProfileFragment. Most views arrive through the
 * constructor already found. The constructor then looks up seven more under root itself: it wraps
 * the logout row and address row in their row bindings and keeps the rest as plain views. Any of
 * those seven lookups that finds nothing throws during construction, so none of them is ever null
 * in a built object. The views passed in are stored without checks.
 */
package app.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.galrevik.raigarh.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding of profile. The constructor takes the views ProfileFragment looks up; the second block
 * is found under the root here: the logout and address rows, the edit and view mode containers,
 * and the city, age and gender fields.
 */
public final class ProfileBinding {
    public final FrameLayout root;
    public final MaterialButton editButton;
    public final FloatingActionButton fab;
    public final MaterialButton saveButton;
    public final MaterialButton logoutButton;
    public final TextInputEditText nameText;
    public final TextInputEditText emailText;
    public final TextInputEditText mobileText;
    public final TextInputEditText passwordText;
    public final TextInputEditText addressText;
    public final TextInputEditText dobText;
    public final LayoutProfileMenuRowBinding appointmentsRow;
    public final LayoutProfileMenuRowBinding reportsRow;
    public final LayoutProfileMenuRowBinding helpRow;
    public final LayoutProfileMenuRowBinding faqsRow;
    public final ImageView logo;
    public final LinearLayout header;
    public final LinearLayout logoSection;
    public final LayoutProfileInfoRowBinding profileInfoRow;
    public final LayoutProfileInfoRowBinding phoneRow;
    public final LayoutProfileInfoRowBinding emailRow;
    public final LayoutProfileInfoRowBinding dobRow;
    public final LayoutProfileInfoRowBinding genderRow;
    public final NestedScrollView skeletonScroll;
    public final NestedScrollView contentScroll;
    public final TextView headerTitle;
    public final TextView headerSubtitle;

    /**
     * These fields are filled by lookups in the constructor, not passed in. findViewById searches
     * root's whole subtree, so these views may sit inside includes or nested containers.
     */
    public final LayoutProfileMenuRowBinding logoutRow;
    public final LayoutProfileInfoRowBinding addressRow;
    public final View layoutEditMode;
    public final View layoutViewMode;
    public final EditText cityInput;
    public final EditText ageInput;
    public final TextView genderValue;

    /**
     * root must be the inflated profile root, because every lookup below searches beneath it. The
     * passed-in views are not checked, so a null among them only surfaces where it is used.
     */
    public ProfileBinding(FrameLayout root, MaterialButton editButton, FloatingActionButton fab,
                          MaterialButton saveButton, MaterialButton logoutButton, TextInputEditText nameText,
                          TextInputEditText emailText, TextInputEditText mobileText,
                          TextInputEditText passwordText, TextInputEditText addressText,
                          TextInputEditText dobText, LayoutProfileMenuRowBinding appointmentsRow, LayoutProfileMenuRowBinding reportsRow,
                          LayoutProfileMenuRowBinding helpRow, LayoutProfileMenuRowBinding faqsRow, ImageView logo, LinearLayout header,
                          LinearLayout logoSection, LayoutProfileInfoRowBinding profileInfoRow,
                          LayoutProfileInfoRowBinding phoneRow, LayoutProfileInfoRowBinding emailRow,
                          LayoutProfileInfoRowBinding dobRow, LayoutProfileInfoRowBinding genderRow,
                          NestedScrollView skeletonScroll, NestedScrollView contentScroll,
                          TextView headerTitle, TextView headerSubtitle) {
        this.root = root;
        this.editButton = editButton;
        this.fab = fab;
        this.saveButton = saveButton;
        this.logoutButton = logoutButton;
        this.nameText = nameText;
        this.emailText = emailText;
        this.mobileText = mobileText;
        this.passwordText = passwordText;
        this.addressText = addressText;
        this.dobText = dobText;
        this.appointmentsRow = appointmentsRow;
        this.reportsRow = reportsRow;
        this.helpRow = helpRow;
        this.faqsRow = faqsRow;
        this.logo = logo;
        this.header = header;
        this.logoSection = logoSection;
        this.profileInfoRow = profileInfoRow;
        this.phoneRow = phoneRow;
        this.emailRow = emailRow;
        this.dobRow = dobRow;
        this.genderRow = genderRow;
        this.skeletonScroll = skeletonScroll;
        this.contentScroll = contentScroll;
        this.headerTitle = headerTitle;
        this.headerSubtitle = headerSubtitle;

        // LayoutProfileMenuRowBinding.bind casts the found view to LinearLayout, so the logoutRow
        // view must be one. LayoutProfileInfoRowBinding.bind on the next line makes the same
        // demand of the address row.
        this.logoutRow = LayoutProfileMenuRowBinding.bind(requireView(root, R.id.logoutRow));
        this.addressRow = LayoutProfileInfoRowBinding.bind(requireView(root, R.id.address_row));
        this.layoutEditMode = requireView(root, R.id.layoutEditMode);
        this.layoutViewMode = requireView(root, R.id.layoutViewMode);
        // These casts assume the view types. A cityInput, ageInput or genderValue of another class
        // throws ClassCastException instead of the missing-view exception.
        this.cityInput = (EditText) requireView(root, R.id.cityInput);
        this.ageInput = (EditText) requireView(root, R.id.ageInput);
        this.genderValue = (TextView) requireView(root, R.id.genderValue);
    }

    /**
     * Shared null check for the constructor's lookups. The message names the resource; a missing
     * layoutEditMode, for example, gives text ending in id/layoutEditMode. getResourceName itself
     * throws Resources.NotFoundException if id is not a valid resource.
     */
    private static View requireView(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
