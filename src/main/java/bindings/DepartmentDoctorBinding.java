package bindings;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.IncludeLoadingBinding;

/**
 * Binding of fragment_department_doctor, as DepartmentDoctorFragment names it; the fields are those
 * of app.ui.DepartmentDoctorBinding, the name UiStateHandler reads it under.
 */
public final class DepartmentDoctorBinding extends app.ui.DepartmentDoctorBinding {
    public DepartmentDoctorBinding(ConstraintLayout root, LinearLayout emptyView, IncludeLoadingBinding loadingState,
                                   RecyclerView recycler, Toolbar toolbar, TextView titleView) {
        super(root, emptyView, loadingState, recycler, toolbar, titleView);
    }
}
