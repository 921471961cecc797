/*
 * Screen with a date-selection button, a calculate button, and a result area showing due-date and
 * remaining text. onCreateView inflates the layout and checks the five required views, building
 * the binding or throwing with the missing view's name. onViewCreated attaches click listeners to
 * both buttons. The binding exists only between onCreateView and onDestroyView, while selectedDate
 * is a field on the fragment itself.
 */
package com.galrevik.raigarh.ui.fragments;

import app.ui.FragmentDueDateBinding;

import app.ui.listeners.ClickDispatcher;

import app.ui.callbacks.ClickActionListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import com.galrevik.raigarh.R;
import com.google.android.material.button.MaterialButton;

import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;

public final class DueDateFragment extends Fragment {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    public FragmentDueDateBinding binding;

    /**
     * Starts null and, unlike binding, is not cleared when the view is destroyed.
     */
    public Calendar selectedDate;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_due_date, container, false);
        // id of the view looked up last; reported when that view is missing
        int id = R.id.btnCalculate;
        // Lookups stop at the first missing view, and id then names that view in the exception
        // below.
        MaterialButton btnCalculate = ViewBindings.findChildViewById(view, R.id.btnCalculate);
        if (btnCalculate != null) {
            id = R.id.btnSelectDate;
            MaterialButton btnSelectDate = ViewBindings.findChildViewById(view, R.id.btnSelectDate);
            if (btnSelectDate != null) {
                id = R.id.layoutResult;
                LinearLayout layoutResult = ViewBindings.findChildViewById(view, R.id.layoutResult);
                if (layoutResult != null) {
                    id = R.id.tvDueDate;
                    TextView tvDueDate = ViewBindings.findChildViewById(view, R.id.tvDueDate);
                    if (tvDueDate != null) {
                        id = R.id.tvRemaining;
                        TextView tvRemaining = ViewBindings.findChildViewById(view, R.id.tvRemaining);
                        if (tvRemaining != null) {
                            // The layout root must be a LinearLayout for this cast to succeed.
                            LinearLayout root = (LinearLayout) view;
                            this.binding = new FragmentDueDateBinding(root, btnCalculate, btnSelectDate, layoutResult, tvDueDate, tvRemaining);
                            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                            return root;
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        // binding is null after this. The click listeners set in onViewCreated must not touch it
        // once the view is gone.
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Both listeners are given the fragment rather than the binding, and they are set once for
        // each created view.
        this.binding.btnSelectDate.setOnClickListener(new ClickActionListener(this, 6));
        this.binding.btnCalculate.setOnClickListener(new ClickDispatcher(this, 2));
    }
}
