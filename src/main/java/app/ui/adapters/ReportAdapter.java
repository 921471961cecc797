/*
 * Shows Report entries in a RecyclerView through ListAdapter, which diffs each submitted list with
 * ReportDiffCallback. Each row is inflated from item_report and shows the title, "By" plus the
 * doctor name, and the date. It also gets a view button and a download button whose listeners
 * carry this adapter and the row's report.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.callbacks.UiEventHandler;
import app.ui.listeners.FragmentCallback;

import com.galrevik.raigarh.R;
import com.galrevik.raigarh.data.models.Report;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

/**
 * Report rows come from the superclass through getItem(i) and are diffed with ReportDiffCallback, so the
 * adapter keeps no list of its own.
 */
public final class ReportAdapter extends ListAdapter<Report, RecyclerView.ViewHolder> {
    /**
     * Neither listener is invoked by the adapter's own methods; the two button listeners receive
     * this adapter and can reach them.
     */
    public final FragmentCallback viewListener;
    public final UiEventHandler downloadListener;

    /**
     * areContentsTheSame compares whole reports with equals, while areItemsTheSame compares only getId. An edited report with the
     * same id therefore matches under areItemsTheSame but not under areContentsTheSame.
     */
    public static final class ReportDiffCallback extends DiffUtil.ItemCallback {
        @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            Report report = (Report) oldItem;
            Report report2 = (Report) newItem;
            // Relies on Report's equals. A changed report with an unchanged id is therefore
            // reported as a change and rebound in place, rather than removed and inserted.
            return report.equals(report2);
        }

        @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            Report report = (Report) oldItem;
            Report report2 = (Report) newItem;
            return report.getId() == report2.getId();
        }
    }

    public final class ReportViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleText;
        public final TextView doctorNameText;
        public final TextView dateText;
        public final Button viewButton;
        public final Button downloadButton;

        /**
         * Views are found once here and kept in fields, so binding does no lookups. findViewById
         * gives null for a missing id and the cast accepts null, so a missing view only shows up
         * as a NullPointerException when a row is bound.
         */
        public ReportViewHolder(View view) {
            super(view);
            View titleView = view.findViewById(R.id.tvReportTitle);
            this.titleText = (TextView) titleView;
            View doctorNameView = view.findViewById(R.id.tvDoctorName);
            this.doctorNameText = (TextView) doctorNameView;
            View dateView = view.findViewById(R.id.tvDate);
            this.dateText = (TextView) dateView;
            View viewButtonView = view.findViewById(R.id.btnViewReport);
            this.viewButton = (Button) viewButtonView;
            View downloadButtonView = view.findViewById(R.id.btnDownloadPdf);
            this.downloadButton = (Button) downloadButtonView;
        }
    }

    /**
     * ListAdapter keeps the current list, which submitList fills, and getItem reads from it.
     */
    public ReportAdapter(FragmentCallback viewListener, UiEventHandler downloadListener) {
        super(new ReportDiffCallback());
        this.viewListener = viewListener;
        this.downloadListener = downloadListener;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report, parent, false);
        return new ReportViewHolder(itemView);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ReportViewHolder viewHolder = (ReportViewHolder) holder;
        Object item = getItem(position);
        final Report report = (Report) item;
        viewHolder.titleText.setText(report.getTitle());
        // String concatenation turns a null doctor name into "By null".
        viewHolder.doctorNameText.setText("By " + report.getDoctorName());
        viewHolder.dateText.setText(report.getDate());
        // Both listeners hold the report from this bind, so a click refers to that report rather
        // than reading the position again.
        viewHolder.viewButton.setOnClickListener(new SelectionClickListener(4, this, report));
        viewHolder.downloadButton.setOnClickListener(new ActionClickListener(3, this, report));
    }
}
