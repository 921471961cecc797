/*
 * Writes the gender clicked in a dialog list into the edit text, using the clicked index `which`
 * to pick the label from the genders array.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class GenderDialogListener implements DialogInterface.OnClickListener {

    public final EditText editText;
    public final String[] genders;

    public GenderDialogListener(EditText editText, String[] genders) {
        this.editText = editText;
        this.genders = genders;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        TextView editText = this.editText;
        Intrinsics.checkNotNullParameter(editText, "$editText");

        String[] genders = this.genders;
        Intrinsics.checkNotNullParameter(genders, "$genders");
        // which must be a valid index into genders, so the array should match the items shown in
        // the dialog.
        editText.setText(genders[which]);
    }
}
