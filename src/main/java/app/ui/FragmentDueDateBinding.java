package app.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

/**
 * Binding of fragment_due_date: the Calculate and date picker buttons, the result block and its
 * due date and trimester texts.
 */
public final class FragmentDueDateBinding {
    public final LinearLayout root;
    public final MaterialButton btnCalculate;
    public final MaterialButton btnSelectDate;
    public final LinearLayout resultLayout;
    public final TextView dueDateText;
    public final TextView trimesterText;

    public FragmentDueDateBinding(LinearLayout root, MaterialButton btnCalculate, MaterialButton btnSelectDate,
                                  LinearLayout resultLayout, TextView dueDateText, TextView trimesterText) {
        this.root = root;
        this.btnCalculate = btnCalculate;
        this.btnSelectDate = btnSelectDate;
        this.resultLayout = resultLayout;
        this.dueDateText = dueDateText;
        this.trimesterText = trimesterText;
    }
}
