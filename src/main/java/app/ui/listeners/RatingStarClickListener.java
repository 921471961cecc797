/*
 * Click listener shared by the rating star views. On a click it dims every view in the rating list
 * to 30% alpha, raises its own selected view back to full alpha, and thanks the user with a toast.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.galrevik.raigarh.ui.fragments.HelpSupportFragment;

import java.util.Iterator;
import java.util.List;

public final class RatingStarClickListener implements View.OnClickListener {
    public final List ratingViews;
    public final TextView selectedView;
    public final HelpSupportFragment fragment;

    public RatingStarClickListener(List ratingViews, TextView selectedView, HelpSupportFragment fragment) {
        this.ratingViews = ratingViews;
        this.selectedView = selectedView;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Iterable iterable = this.ratingViews;
        TextView selectedView = this.selectedView;
        HelpSupportFragment fragment = this.fragment;
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            ((TextView) it.next()).setAlpha(0.3f);
        }
        // This must run after the dimming loop; if the selected view is also in the list, the loop
        // would otherwise leave it dim.
        selectedView.setAlpha(1.0f);
        Toast.makeText(fragment.getContext(), "Thank you for rating us!", Toast.LENGTH_SHORT).show();
    }
}
