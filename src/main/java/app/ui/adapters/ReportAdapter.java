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
 * Report rows come from the superclass through m(i) and are diffed with ReportDiffCallback, so the
 * adapter keeps no list of its own.
 */
public final class ReportAdapter extends ListAdapter<Report, RecyclerView.ViewHolder> {
    public final FragmentCallback facilityListener;
    public final UiEventHandler reportListener;

    /**
     * a compares whole reports with equals, while b compares only getId. An edited report with the
     * same id therefore matches under b but not under a.
     */
    public static final class ReportDiffCallback extends DiffUtil.ItemCallback {
        @Override // androidx.recyclerview.widget.p_2.d_2
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            Report report = (Report) oldItem;
            Report report2 = (Report) newItem;
            return report.equals(report2);
        }

        @Override // androidx.recyclerview.widget.p_2.d_2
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
         * Views are looked up once per holder. A missing id leaves its field null and the bind
         * fails with NullPointerException. A view of the wrong type fails here with
         * ClassCastException.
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

    public ReportAdapter(FragmentCallback fragmentCallback, UiEventHandler uiEventHandler) {
        super(new ReportDiffCallback());
        this.facilityListener = fragmentCallback;
        this.reportListener = uiEventHandler;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.e_2
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report, parent, false);
        return new ReportViewHolder(itemView);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.e_2
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
        final ReportViewHolder reportViewHolder = (ReportViewHolder) holder;
        Object item = getItem(i);
        final Report report = (Report) item;
        reportViewHolder.titleText.setText(report.getTitle());
        // A null doctor name is shown as "By null".
        reportViewHolder.doctorNameText.setText("By " + report.getDoctorName());
        reportViewHolder.dateText.setText(report.getDate());
        // Listeners are rebuilt on every bind so a reused holder acts on its current report.
        reportViewHolder.viewButton.setOnClickListener(new SelectionClickListener(4, this, report));
        reportViewHolder.downloadButton.setOnClickListener(new ActionClickListener(3, this, report));
    }
}
