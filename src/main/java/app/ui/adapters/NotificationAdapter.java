/*
 * Plain RecyclerView adapter listing notifications from a list given at construction. Each row
 * inflates item_update and caches its three text views in a holder, and binding copies the title,
 * message and date into them. The list is kept by reference, so edits the caller makes to it
 * appear only after the adapter is notified.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrevik.raigarh.R;
import com.galrevik.raigarh.data.api.ApiNotification;

import java.util.List;

public final class NotificationAdapter extends RecyclerView.Adapter {

    /**
     * The same list object the caller passed in; this adapter never copies or modifies it.
     */
    public final List<ApiNotification> items;

    public final class NotificationViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView messageView;
        public final TextView dateView;

        /**
         * The views are found once per holder here rather than on every bind. An id missing from
         * item_update leaves its field null, and the later setText fails.
         */
        public NotificationViewHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.tvNotifTitle);
            messageView = (TextView) view.findViewById(R.id.tvNotifMessage);
            dateView = (TextView) view.findViewById(R.id.tvNotifDate);
        }
    }

    public NotificationAdapter(List<ApiNotification> items) {
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        // Reads the live list size on each call, so the count follows any change the caller makes
        // to the shared list.
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_update, parent, false);
        return new NotificationViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        NotificationViewHolder holder = (NotificationViewHolder) viewHolder;
        // position must stay below items.size(), which getItemCount() reports as the item count.
        ApiNotification item = this.items.get(position);
        holder.titleView.setText(item.getTitle());
        holder.messageView.setText(item.getMessage());
        holder.dateView.setText(item.getDate());
    }
}
