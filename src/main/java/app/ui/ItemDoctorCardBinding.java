package app.ui;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding of item_doctor_card, views in id order: a root, b book button, c photo shimmer,
 * d photo overlay, e photo, f name, g experience, h qualification, i specialization, j status.
 */
public final class ItemDoctorCardBinding {
    public final MaterialCardView a;
    public final MaterialButton b;
    public final View c;
    public final View d;
    public final ShapeableImageView e;
    public final TextView f;
    public final TextView g;
    public final TextView h;
    public final TextView i;
    public final TextView j;

    public ItemDoctorCardBinding(MaterialCardView a, MaterialButton b, View c, View d, ShapeableImageView e,
                                 TextView f, TextView g, TextView h, TextView i, TextView j) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
    }
}
