package app.ui.adapters;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.DiagnosticTestItemBinding;
import app.ui.listeners.FragmentCallback;

import androidx.viewbinding.ViewBindings;
import kotlin.Triple;
import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;

import com.galrevik.raigarh.R;
import com.galrevik.raigarh.data.models.DiagnosticTest;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;

import java.util.Locale;
import java.util.Objects;
import java.util.Set;

/**
 * Lists diagnostic tests. Selection comes from selectedIds, and a long click reports the test id.
 */
public final class DiagnosticTestAdapter extends ListAdapter<DiagnosticTest, RecyclerView.ViewHolder> {

    /**
     * Starts empty, so no row shows as selected until this set is replaced.
     */
    public Set<String> selectedIds;
    public final FragmentCallback onTestLongClick;

    public DiagnosticTestAdapter(FragmentCallback fragmentCallback) {
        super(DIFF_CALLBACK);
        this.onTestLongClick = fragmentCallback;
        this.selectedIds = SetsKt.emptySet();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Triple<Integer, String, String> pair;
        DiagnosticTestViewHolder viewHolder = (DiagnosticTestViewHolder) holder;
        Object obj = getItem(i);
        DiagnosticTest item = (DiagnosticTest) obj;
        boolean selected = selectedIds.contains(item.getId());
        // Lower-casing with Locale.ROOT keeps matching independent of the device locale, for
        // example the Turkish dotless i.
        String lowerCase = item.getCategory().toLowerCase(Locale.ROOT);
        // The first match wins: pathology, then ultrasound, then "ct" or "scan", then x-ray, then
        // package. "ct" is a plain substring, so a category such as "doctor visit" takes the CT
        // style.
        if (StringsKt.contains(lowerCase, "pathology", false)) {
            pair = new Triple<>(Integer.valueOf(R.drawable.ic_stethoscope), "#FEF2F2", "#EF4444");
        } else {
            if (!StringsKt.contains(lowerCase, "ultrasound", false)) {
                if (!StringsKt.contains(lowerCase, "ct", false) && !StringsKt.contains(lowerCase, "scan", false)) {
                    if (StringsKt.contains(lowerCase, "x-ray", false)
                            || StringsKt.contains(lowerCase, "xray", false)
                            || StringsKt.contains(lowerCase, "x ray", false)) {
                        pair = new Triple<>(Integer.valueOf(R.drawable.ic_camera), "#F0FDF4", "#10B981");
                    } else if (StringsKt.contains(lowerCase, "package", false)
                            || StringsKt.contains(lowerCase, "checkup", false)
                            || StringsKt.contains(lowerCase, "health", false)) {
                        pair = new Triple<>(Integer.valueOf(R.drawable.ic_document), "#FFFBEB", "#F59E0B");
                    } else {
                        pair = new Triple<>(Integer.valueOf(R.drawable.ic_stethoscope), "#F0FDFA", "#14B8A6");
                    }
                } else {
                    pair = new Triple<>(Integer.valueOf(R.drawable.ic_activity), "#F5F3FF", "#8B5CF6");
                }
            } else {
                pair = new Triple<>(Integer.valueOf(R.drawable.ic_heart), "#EFF6FF", "#3B82F6");
            }
        }
        // Only the accent colour is read below. The icon id and the light background in the trio
        // are not used.
        String str3 = (String) pair.getThird();
        DiagnosticTestItemBinding binding = viewHolder.binding;
        binding.name.setText(item.getName());
        // Prefixes the rupee sign. The price is appended as getPrice returns it, with no number
        // formatting.
        binding.price.setText("\u20b9" + item.getPrice());
        binding.category.setText(item.getCategory());
        binding.category.setTextColor(Color.parseColor(str3));
        binding.colorBar.setBackgroundColor(Color.parseColor(str3));
        binding.checkBox.setChecked(selected);
        MaterialCardView materialCardView = binding.card;
        // Listeners are set again on every bind, so a recycled card acts on its current item.
        materialCardView.setOnClickListener(new SelectionClickListener(1, this, item));
        materialCardView.setOnLongClickListener(new DiagnosticTestLongClickListener(this, item));
        // Selected cards get an accent stroke and higher elevation. The unselected branch resets
        // each of these except the bar tint, and the bar is hidden there anyway.
        if (selected) {
            materialCardView.setCardBackgroundColor(Color.parseColor("#F0F9FF"));
            materialCardView.setStrokeColor(Color.parseColor(str3));
            materialCardView.setStrokeWidth(4);
            materialCardView.setElevation(8.0f);
            View view = binding.colorBar;
            view.setVisibility(View.VISIBLE);
            view.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(str3)));
            return;
        }
        // -1 is opaque white.
        materialCardView.setCardBackgroundColor(-1);
        materialCardView.setStrokeColor(Color.parseColor("#E2E8F0"));
        materialCardView.setStrokeWidth(1);
        materialCardView.setElevation(2.0f);
        // INVISIBLE rather than GONE keeps the bar's space, so the row does not shift when
        // selection changes.
        binding.colorBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.diagnostic_test_item, viewGroup, false);
        // i holds the id being looked up, so the exception names the first view missing from the
        // layout.
        int i = R.id.checkBox;
        MaterialCheckBox materialCheckBox = (MaterialCheckBox) ViewBindings.findChildViewById(inflate, i);
        if (materialCheckBox != null) {
            i = R.id.colorBar;
            View colorBarView = ViewBindings.findChildViewById(inflate, i);
            if (colorBarView != null) {
                i = R.id.contentLayout;
                if (((LinearLayout) ViewBindings.findChildViewById(inflate, i)) != null) {
                    // The inflated root is the card itself and is passed as both root and card.
                    MaterialCardView materialCardView = (MaterialCardView) inflate;
                    i = R.id.category;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
                    if (textView != null) {
                        i = R.id.price;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, i);
                        if (textView2 != null) {
                            i = R.id.name;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, i);
                            if (textView3 != null) {
                                return new DiagnosticTestViewHolder(new DiagnosticTestItemBinding(materialCardView, materialCheckBox, colorBarView, materialCardView, textView, textView2, textView3));
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final class DiagnosticTestViewHolder extends RecyclerView.ViewHolder {
        public final DiagnosticTestItemBinding binding;

        public DiagnosticTestViewHolder(DiagnosticTestItemBinding diagnosticTestItemBinding) {
            super(diagnosticTestItemBinding.root);
            this.binding = diagnosticTestItemBinding;
        }
    }

    /**
     * Rows match by id. Contents are compared with DiagnosticTest.equals, which decides whether a
     * matched row is rebound.
     */
    public static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback() {
        @Override
        public final boolean areContentsTheSame(Object o, Object o2) {
            return o.equals((DiagnosticTest) o2);
        }

        @Override
        public final boolean areItemsTheSame(Object o, Object o2) {
            DiagnosticTest old = (DiagnosticTest) o;
            DiagnosticTest neww = (DiagnosticTest) o2;
            return Objects.equals(old.getId(), neww.getId());
        }
    };
}
