/*
 * Collects the views of the help and support layout into final fields that the constructor assigns
 * once. These are the contact buttons with their cards, the enquiry form's inputs, and the header
 * and footer texts. The constructor takes eighteen views but fills nineteen fields, because
 * submitButton is not a parameter but a second name for whatsappButton.
 */
package app.ui;

import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding of department_doctor_fragment, the help and support screen's layout. The WhatsApp button
 * is the form's submit button and the topic dropdown its subject field.
 */
public final class DepartmentDoctorFragmentBinding {
    public final CoordinatorLayout root;
    public final MaterialButton callButton;
    /**
     * Unlike the other contact buttons, chatButton is a plain ImageButton, so MaterialButton
     * methods don't apply to it.
     */
    public final ImageButton chatButton;
    public final MaterialButton emailButton;
    public final MaterialButton mapButton;
    public final MaterialButton whatsappButton;
    /**
     * The constructor sets this from whatsappButton, not from an argument of its own. Both names
     * reach one view, so a click listener set through either replaces one set through the other.
     */
    public final MaterialButton submitButton;
    public final MaterialCardView callCard;
    public final MaterialCardView chatCard;
    public final MaterialCardView emailCard;
    public final MaterialCardView mapCard;
    public final AutoCompleteTextView topicDropdown;
    public final TextInputEditText messageInput;
    public final TextInputEditText mobileInput;
    public final TextInputEditText nameInput;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView detailText;
    public final TextView footerText;

    public DepartmentDoctorFragmentBinding(CoordinatorLayout root, MaterialButton callButton, ImageButton chatButton,
                                           MaterialButton emailButton, MaterialButton mapButton,
                                           MaterialButton whatsappButton, MaterialCardView callCard,
                                           MaterialCardView chatCard, MaterialCardView emailCard,
                                           MaterialCardView mapCard, AutoCompleteTextView topicDropdown,
                                           TextInputEditText messageInput, TextInputEditText mobileInput,
                                           TextInputEditText nameInput, TextView titleText, TextView subtitleText,
                                           TextView detailText, TextView footerText) {
        this.root = root;
        this.callButton = callButton;
        this.chatButton = chatButton;
        this.emailButton = emailButton;
        this.mapButton = mapButton;
        this.whatsappButton = whatsappButton;
        // This reads the field, not the parameter, so it must stay after the whatsappButton
        // assignment above.
        this.submitButton = this.whatsappButton;
        this.callCard = callCard;
        this.chatCard = chatCard;
        this.emailCard = emailCard;
        this.mapCard = mapCard;
        this.topicDropdown = topicDropdown;
        this.messageInput = messageInput;
        this.mobileInput = mobileInput;
        this.nameInput = nameInput;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.footerText = footerText;
    }
}
