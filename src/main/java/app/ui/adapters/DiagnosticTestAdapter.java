/*
 * Lists diagnostic tests as selectable cards, using ListAdapter with a DiffUtil callback that
 * matches rows by test id and compares contents with equals. Selection is kept outside the items
 * in selectedIds, which the owner assigns and each bind reads to draw the checked or unchecked
 * look. Changing selectedIds alone changes no item, so DiffUtil sees no difference, and rows show
 * the new state only when they are rebound. The category text picks a style for each row. A tap
 * and a long press each go to a listener that holds the item.
 */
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

public final class DiagnosticTestAdapter extends ListAdapter<DiagnosticTest, RecyclerView.ViewHolder> {

    /**
     * Ids of the selected tests; starts empty, so no row is drawn as selected until the owner
     * assigns a set.
     */
    public Set<String> selectedIds;
    public final FragmentCallback onTestToggled;

    public DiagnosticTestAdapter(FragmentCallback onTestToggled) {
        super(DIFF_CALLBACK);
        this.onTestToggled = onTestToggled;
        this.selectedIds = SetsKt.emptySet();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Triple<Integer, String, String> style;
        DiagnosticTestViewHolder viewHolder = (DiagnosticTestViewHolder) holder;
        Object row = getItem(position);
        DiagnosticTest item = (DiagnosticTest) row;
        // Membership is by id, so a test with the same id in a newly submitted list keeps its
        // selected look.
        boolean selected = selectedIds.contains(item.getId());
        // Locale.ROOT keeps lowercasing independent of the device language, so matching against
        // the lowercase keywords below gives the same result on every device.
        String lowerCase = item.getCategory().toLowerCase(Locale.ROOT);
        // Keywords are checked in a fixed order and the first match wins: pathology, ultrasound,
        // "ct" or scan, the x-ray spellings, package or checkup or health, then a default. Because
        // "ct" is a plain substring test, a category such as "Doctor Visit" takes the scan style
        // before the later keywords are tried.
        if (StringsKt.contains(lowerCase, "pathology", false)) {
            style = new Triple<>(Integer.valueOf(R.drawable.ic_stethoscope), "#FEF2F2", "#EF4444");
        } else {
            if (!StringsKt.contains(lowerCase, "ultrasound", false)) {
                if (!StringsKt.contains(lowerCase, "ct", false) && !StringsKt.contains(lowerCase, "scan", false)) {
                    if (StringsKt.contains(lowerCase, "x-ray", false)
                            || StringsKt.contains(lowerCase, "xray", false)
                            || StringsKt.contains(lowerCase, "x ray", false)) {
                        style = new Triple<>(Integer.valueOf(R.drawable.ic_camera), "#F0FDF4", "#10B981");
                    } else if (StringsKt.contains(lowerCase, "package", false)
                            || StringsKt.contains(lowerCase, "checkup", false)
                            || StringsKt.contains(lowerCase, "health", false)) {
                        style = new Triple<>(Integer.valueOf(R.drawable.ic_document), "#FFFBEB", "#F59E0B");
                    } else {
                        style = new Triple<>(Integer.valueOf(R.drawable.ic_stethoscope), "#F0FDFA", "#14B8A6");
                    }
                } else {
                    style = new Triple<>(Integer.valueOf(R.drawable.ic_activity), "#F5F3FF", "#8B5CF6");
                }
            } else {
                style = new Triple<>(Integer.valueOf(R.drawable.ic_heart), "#EFF6FF", "#3B82F6");
            }
        }
        // Only the third element, the accent color, is read; the icon and light background in the
        // triple are not applied in this method.
        String accentColor = (String) style.getThird();
        DiagnosticTestItemBinding binding = viewHolder.binding;
        binding.name.setText(item.getName());
        // The price's string form follows the rupee sign directly, with no space or separators
        // added.
        binding.price.setText("\u20b9" + item.getPrice());
        binding.category.setText(item.getCategory());
        binding.category.setTextColor(Color.parseColor(accentColor));
        binding.colorBar.setBackgroundColor(Color.parseColor(accentColor));
        // The checkbox is set on every bind, so a recycled row never keeps the previous item's
        // check state.
        binding.checkBox.setChecked(selected);
        MaterialCardView materialCardView = binding.card;
        // The tap listener is built with kind 1, this adapter and the item, while the long press
        // goes to DiagnosticTestLongClickListener, which reports only the id.
        materialCardView.setOnClickListener(new SelectionClickListener(1, this, item));
        materialCardView.setOnLongClickListener(new DiagnosticTestLongClickListener(this, item));
        // Both branches set the same card properties (background, stroke color and width,
        // elevation and color bar visibility), so a recycled card cannot keep the other state's
        // look.
        if (selected) {
            materialCardView.setCardBackgroundColor(Color.parseColor("#F0F9FF"));
            materialCardView.setStrokeColor(Color.parseColor(accentColor));
            materialCardView.setStrokeWidth(4);
            materialCardView.setElevation(8.0f);
            View view = binding.colorBar;
            view.setVisibility(View.VISIBLE);
            // In the selected state the bar also gets a tint list in the accent color, on top of
            // the background color set above.
            view.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(accentColor)));
            return;
        }
        materialCardView.setCardBackgroundColor(Color.WHITE);
        materialCardView.setStrokeColor(Color.parseColor("#E2E8F0"));
        materialCardView.setStrokeWidth(1);
        materialCardView.setElevation(2.0f);
        binding.colorBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.diagnostic_test_item, parent, false);
        // missingId holds the id being looked up, so the exception names the first view missing from the
        // layout.
        int missingId = R.id.checkBox;
        MaterialCheckBox checkBox = (MaterialCheckBox) ViewBindings.findChildViewById(view, missingId);
        if (checkBox != null) {
            missingId = R.id.colorBar;
            View colorBarView = ViewBindings.findChildViewById(view, missingId);
            if (colorBarView != null) {
                missingId = R.id.contentLayout;
                // contentLayout must be present but is not kept in the binding.
                if (((LinearLayout) ViewBindings.findChildViewById(view, missingId)) != null) {
                    // The inflated root is itself used as the card, so the layout's root must be a
                    // MaterialCardView.
                    MaterialCardView card = (MaterialCardView) view;
                    missingId = R.id.category;
                    TextView categoryText = (TextView) ViewBindings.findChildViewById(view, missingId);
                    if (categoryText != null) {
                        missingId = R.id.price;
                        TextView priceText = (TextView) ViewBindings.findChildViewById(view, missingId);
                        if (priceText != null) {
                            missingId = R.id.name;
                            TextView nameText = (TextView) ViewBindings.findChildViewById(view, missingId);
                            if (nameText != null) {
                                return new DiagnosticTestViewHolder(new DiagnosticTestItemBinding(card, checkBox, colorBarView, card, categoryText, priceText, nameText));
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final class DiagnosticTestViewHolder extends RecyclerView.ViewHolder {
        public final DiagnosticTestItemBinding binding;

        public DiagnosticTestViewHolder(DiagnosticTestItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    /**
     * Rows with equal ids count as the same item, so RecyclerView can update them in place.
     * areContentsTheSame then decides, through DiagnosticTest.equals, whether that row must be
     * rebound.
     */
    public static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback() {
        @Override
        public final boolean areContentsTheSame(Object oldItem, Object newItem) {
            return oldItem.equals((DiagnosticTest) newItem);
        }

        @Override
        public final boolean areItemsTheSame(Object oldItem, Object newItem) {
            DiagnosticTest oldTest = (DiagnosticTest) oldItem;
            DiagnosticTest newTest = (DiagnosticTest) newItem;
            return Objects.equals(oldTest.getId(), newTest.getId());
        }
    };
}
