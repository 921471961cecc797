/*
 * Builds a help page whose content depends on the "type" string in the fragment arguments.
 * onCreateView checks three required views into a binding. onViewCreated wires the back button,
 * then for appointment, faqs, reports or payments sets a title and appends cards to the content
 * layout in call order. Any other type, including a missing one, gets only the title
 * "Information". addActionCard builds a card with a coloured button that runs a given action,
 * addInfoCard a plain question-and-answer card, and both size everything through dpToPx.
 */
package com.galrevik.raigarh.ui.fragments;

import androidx.viewbinding.ViewBindings;

import app.ui.listeners.HelpDetailBookingActions;
import app.ui.listeners.HelpDetailMenuActions;
import app.ui.listeners.HelpDetailToastActions;

import app.ui.DrawableTransformHolder;
import app.ui.callbacks.ClickActionListener;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.fragment.app.Fragment;

import com.galrevik.raigarh.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class HelpDetailFragment extends Fragment {

    /**
     * Holds the root, back button, card container and title. It is null outside the span from
     * onCreateView to onDestroyView, so the card builders must run only while the view exists.
     */
    public DrawableTransformHolder binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_help_detail, container, false);
        // id is updated before each lookup, so on failure it names the missing view; any null
        // falls out of the nested ifs to the throw below.
        int id = R.id.btnBack;
        ImageButton backButton = ViewBindings.findChildViewById(view, R.id.btnBack);
        if (backButton != null) {
            id = R.id.contentLayout;
            LinearLayout cardContainer = ViewBindings.findChildViewById(view, R.id.contentLayout);
            if (cardContainer != null) {
                id = R.id.tvDetailTitle;
                TextView titleView = ViewBindings.findChildViewById(view, R.id.tvDetailTitle);
                if (titleView != null) {
                    // The root must be a CoordinatorLayout, or this cast throws
                    // ClassCastException.
                    CoordinatorLayout root = (CoordinatorLayout) view;
                    this.binding = new DrawableTransformHolder(root, backButton, cardContainer, titleView);
                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                    return root;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the reference to the destroyed view tree, so later card building without a new
        // view fails the null check.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        String type;
        Intrinsics.checkNotNullParameter(view, "view");
        BaseBundle args = this.getArguments();
        // A missing bundle and a missing or null "type" both become "", because a switch on a null
        // String throws NullPointerException; "" matches no case and falls through to the default
        // title.
        if (args == null || (type = args.getString("type")) == null) {
            type = "";
        }

        DrawableTransformHolder helpBinding = this.binding;
        Intrinsics.checkNotNull(helpBinding);
        // The back button is wired before the switch, so every type, including unknown ones, gets
        // it.
        helpBinding.backButton.setOnClickListener(new ClickActionListener(this, 8));

        // Each matched case returns, so the "Information" title below is set only for unmatched
        // types.
        switch (type) {
            case "appointment":
                DrawableTransformHolder helpBinding2 = this.binding;
                Intrinsics.checkNotNull(helpBinding2);
                helpBinding2.titleView.setText("Appointment Help");
                addActionCard("1. Book Appointment", "Steps:\n- Choose Doctor\n- Select Date & Time\n- Patient Details\n- Confirm", "\ud83d\udcc5 Book Appointment Now", "#0F67B1", new HelpDetailBookingActions(this, 1));
                addActionCard("2. Reschedule Appointment", "Date change kaise karein?\nDoctor change kaise karein?", "\ud83d\udd04 Reschedule Appointment", "#F59E0B", new HelpDetailToastActions(this, 2));
                addActionCard("3. Cancel Appointment", "Cancel policy & Refund rules.", "\u274c Cancel Appointment", "#EF4444", new HelpDetailMenuActions(2, this));
                return;
            case "faqs":
                DrawableTransformHolder helpBinding3 = this.binding;
                Intrinsics.checkNotNull(helpBinding3);
                helpBinding3.titleView.setText("Frequently Asked Questions");
                // The FAQ page uses only info cards, so it has no buttons.
                addInfoCard("Q1. Hospital timing kya hai?", "A: Morning 9AM - Evening 8PM");
                addInfoCard("Q2. Appointment kaise book karein?", "A: App ke Appointment section se.");
                addInfoCard("Q3. Report kitne samay mein milti hai?", "A: Usually 24 hours.");
                addInfoCard("Q4. Emergency service available hai?", "A: Yes 24x7 ambulance service available.");
                return;
            case "reports":
                DrawableTransformHolder helpBinding4 = this.binding;
                Intrinsics.checkNotNull(helpBinding4);
                helpBinding4.titleView.setText("Tests & Reports Help");
                addActionCard("1. Download Test Report", "Download reports directly to your phone.", "\ud83d\udcc4 Download Report", "#10B981", new HelpDetailBookingActions(this, 0));
                addActionCard("2. Track Report Status", "Check if your report is ready.", "\ud83d\udcca Check Report Status", "#0F67B1", new HelpDetailToastActions(this, 1));
                addActionCard("3. Lab Test Booking", "Book Pathology tests online.", "\ud83e\uddea Book Lab Test", "#EF4444", new HelpDetailMenuActions(1, this));
                return;
            case "payments":
                DrawableTransformHolder helpBinding5 = this.binding;
                Intrinsics.checkNotNull(helpBinding5);
                helpBinding5.titleView.setText("Payments & Billing");
                // Cards stack in call order, so the refund info card sits between the two payment
                // action cards.
                addActionCard("1. Payment Failed", "What to do if payment fails?", "\ud83d\udd04 Retry Payment", "#EF4444", new HelpDetailToastActions(this, 0));
                addInfoCard("2. Refund Policy", "Refund time: 5-7 working days.");
                addActionCard("3. Billing History", "Preivous payments & receipts.", "\ud83e\uddfe View Bills", "#0F67B1", new HelpDetailMenuActions(0, this));
                return;
            default:
                break;
        }

        DrawableTransformHolder helpBinding6 = this.binding;
        Intrinsics.checkNotNull(helpBinding6);
        helpBinding6.titleView.setText("Information");
    }

    /**
     * Appends one action card to the content layout. It needs an attached fragment, since
     * requireContext throws IllegalStateException otherwise, and an existing view for the final
     * null check. colorStr must be a colour string that Color.parseColor accepts, such as #0F67B1;
     * a malformed one throws IllegalArgumentException before anything is added.
     */
    public final void addActionCard(String title, String desc, String btnText, String colorStr, Function0<?> action) {
        Context context = requireContext();
        MaterialCardView card = new MaterialCardView(context, null);
        card.setRadius(dpToPx(16));
        card.setCardElevation(dpToPx(4));
        // The stroke width is in raw pixels, so it stays 1 px on every density, unlike the
        // dp-converted sizes around it.
        card.setStrokeWidth(1);
        card.setStrokeColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.stroke_light)));
        
        // The bottom margin spaces stacked cards apart.
        ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 0, dpToPx(20));
        card.setLayoutParams(layoutParams);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(dpToPx(20), dpToPx(20), dpToPx(20), dpToPx(20));

        TextView titleView = new TextView(context);
        titleView.setText(title);
        // Sizes in sp, so the text scales with the user's font size.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f);
        titleView.setTextColor(ContextCompat.getColor(context, R.color.black));
        titleView.setTypeface(Typeface.DEFAULT_BOLD);

        TextView descView = new TextView(context);
        descView.setText(desc);
        descView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
        descView.setTextColor(ContextCompat.getColor(context, R.color.gray));
        descView.setPadding(0, dpToPx(8), 0, dpToPx(16));
        // The 8.0 extra line spacing is in pixels and is not passed through dpToPx; the 1.0
        // multiplier keeps the normal line height.
        descView.setLineSpacing(8.0f, 1.0f);

        MaterialButton button = new MaterialButton(context, null);
        button.setText(btnText);
        button.setBackgroundColor(Color.parseColor(colorStr));
        button.setCornerRadius(dpToPx(12));
        button.setPadding(dpToPx(16), dpToPx(12), dpToPx(16), dpToPx(12));
        
        button.setOnClickListener(new ClickActionListener(action, 9));

        // The order of addView sets the vertical order: title, then description, then button.
        layout.addView(titleView);
        layout.addView(descView);
        layout.addView(button);
        card.addView(layout);
        
        DrawableTransformHolder helpBinding = this.binding;
        Intrinsics.checkNotNull(helpBinding);
        // Each card is appended below the earlier ones, so cards appear in the order the switch
        // calls the builders.
        helpBinding.cardContainer.addView(card);
    }

    /**
     * Uses the same card frame and preconditions as addActionCard, but with lower elevation (2 dp
     * instead of 4), a 16 sp heading and no button.
     */
    public final void addInfoCard(String question, String answer) {
        Context context = requireContext();
        MaterialCardView card = new MaterialCardView(context, null);
        card.setRadius(dpToPx(16));
        card.setCardElevation(dpToPx(2));
        card.setStrokeWidth(1);
        card.setStrokeColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.stroke_light)));
        
        ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 0, dpToPx(20));
        card.setLayoutParams(layoutParams);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(dpToPx(20), dpToPx(20), dpToPx(20), dpToPx(20));

        TextView qView = new TextView(context);
        qView.setText(question);
        qView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
        qView.setTextColor(ContextCompat.getColor(context, R.color.black));
        qView.setTypeface(Typeface.DEFAULT_BOLD);

        TextView aView = new TextView(context);
        aView.setText(answer);
        aView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
        aView.setTextColor(ContextCompat.getColor(context, R.color.gray));
        // Only a 4 dp top gap separates the answer from the question; the layout's 20 dp padding
        // spaces the rest.
        aView.setPadding(0, dpToPx(4), 0, 0);

        layout.addView(qView);
        layout.addView(aView);
        card.addView(layout);
        
        DrawableTransformHolder helpBinding = this.binding;
        Intrinsics.checkNotNull(helpBinding);
        helpBinding.cardContainer.addView(card);
    }

    /**
     * Converts dp to px; the cast drops any fraction. For example, 16 dp
     * at density 1.5 gives 24 px, and 20 dp at density 1.33 gives 26.6, stored as 26.
     */
    public final int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
