package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galrevik.raigarh.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of two layouts: fragment_due_date (the constructor; btnCancel is the Calculate button,
 * btnConfirmDate the date picker button) and layout_home_diag_card, the home screen's diagnostic
 * card (bind: titleView, descriptionView, iconView). The other layout's fields stay null.
 */
public final class FragmentDueDateBinding {
    public final View root;
    public final MaterialButton btnCancel;
    public final MaterialButton btnConfirmDate;
    public final LinearLayout resultLayout;
    public final LinearLayout content;
    public final TextView dueDateText;
    public final TextView trimesterText;
    public final TextView titleView;
    public final TextView descriptionView;
    public final ImageView iconView;

    public FragmentDueDateBinding(LinearLayout root, MaterialButton btnCancel, MaterialButton btnConfirmDate,
                                  LinearLayout resultLayout, TextView dueDateText, TextView trimesterText) {
        this.root = root;
        this.btnCancel = btnCancel;
        this.btnConfirmDate = btnConfirmDate;
        this.resultLayout = resultLayout;
        this.content = this.resultLayout;
        this.dueDateText = dueDateText;
        this.trimesterText = trimesterText;
        this.titleView = null;
        this.descriptionView = null;
        this.iconView = null;
    }

    private FragmentDueDateBinding(View root, TextView titleView, TextView descriptionView, ImageView iconView) {
        this.root = root;
        this.btnCancel = null;
        this.btnConfirmDate = null;
        this.resultLayout = null;
        this.content = null;
        this.dueDateText = null;
        this.trimesterText = null;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
        this.iconView = iconView;
    }

    public static FragmentDueDateBinding bind(View rootView) {
        int id = R.id.descriptionView;
        TextView descriptionView = rootView.findViewById(id);
        if (descriptionView != null) {
            id = R.id.iconView;
            ImageView iconView = rootView.findViewById(id);
            if (iconView != null) {
                id = R.id.titleView;
                TextView titleView = rootView.findViewById(id);
                if (titleView != null) {
                    return new FragmentDueDateBinding(rootView, titleView, descriptionView, iconView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
