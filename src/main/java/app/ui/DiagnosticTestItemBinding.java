/*
 * Holds the views of one diagnostic test row, set once by the constructor: a card with a checkbox,
 * a coloured bar, and the category, price and name texts.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * Binding of diagnostic_test_item. The root card is passed twice and kept as root and card.
 */
public final class DiagnosticTestItemBinding {
    public final MaterialCardView root;
    public final MaterialCheckBox checkBox;
    public final View colorBar;
    /**
     * When the caller passes the root card for both root and card, changes made through either
     * field reach the same view.
     */
    public final MaterialCardView card;
    public final TextView category;
    public final TextView price;
    public final TextView name;

    public DiagnosticTestItemBinding(MaterialCardView root, MaterialCheckBox checkBox, View colorBar,
                                     MaterialCardView card, TextView category, TextView price, TextView name) {
        this.root = root;
        this.checkBox = checkBox;
        this.colorBar = colorBar;
        this.card = card;
        this.category = category;
        this.price = price;
        this.name = name;
    }
}
