package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding of item_doctor, views in id order: a root, b book button, c view-profile button,
 * d photo shimmer, e photo overlay, f photo, g availability row, h availability label,
 * i description, j name, k rating, l specialization, m availability strip.
 */
public final class ItemDoctorBinding {
    public final MaterialCardView a;
    public final MaterialButton b;
    public final MaterialButton c;
    public final View d;
    public final View placeholder;
    public final View e;
    public final View loadingView;
    public final ShapeableImageView f;
    public final LinearLayout g;
    public final TextView h;
    public final TextView i;
    public final TextView j;
    public final TextView k;
    public final TextView l;
    public final View m;

    public ItemDoctorBinding(MaterialCardView a, MaterialButton b, MaterialButton c, View d, View e,
                             ShapeableImageView f, LinearLayout g, TextView h, TextView i, TextView j,
                             TextView k, TextView l, View m) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.placeholder = this.d;
        this.e = e;
        this.loadingView = this.e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
    }
}
