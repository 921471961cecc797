/*
 * Click listener for the home screen whose kind picks one of seven actions. Kind 0 reloads
 * departments through the view model, kinds 1, 2, 4 and 5 navigate to fixed destinations, and kind
 * 3 opens diagnostics with the Health Checkup category. Any other kind opens the notification
 * dialog, which reads two view model lists. notificationsData decides whether there is anything to
 * show and supplies the rows. notifications supplies the ids used to store the last read id in
 * SessionPrefs and reset the badge count.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.MainViewModel;
import app.ui.SessionPrefs;
import app.ui.adapters.NotificationAdapter;
import com.galrevik.raigarh.R;
import com.galrevik.raigarh.data.api.ApiNotification;
import com.galrevik.raigarh.ui.fragments.HomeFragment;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class HomeActionClickListener implements View.OnClickListener {
    public final int kind;
    public final HomeFragment fragment;

    public HomeActionClickListener(HomeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                HomeFragment fragment = this.fragment;
                fragment.getViewModel().loadDepartments();
                return;
            }
            case 1: {
                HomeFragment fragment = this.fragment;
                NavHostFragment.findNavController(fragment).navigate(R.id.navigation_appointment, null, null);
                return;
            }
            case 2: {
                HomeFragment fragment = this.fragment;
                NavHostFragment.findNavController(fragment).navigate(R.id.navigation_insurance, null, null);
                return;
            }
            case 3: {
                HomeFragment fragment = this.fragment;
                Bundle bundle = new Bundle();
                // Kind 3 is the only one here that passes a categoryName; the other navigations
                // send no arguments.
                bundle.putString("categoryName", "Health Checkup");
                NavHostFragment.findNavController(fragment).navigate(R.id.action_home_to_diagnostics, bundle, null);
                return;
            }
            case 4: {
                HomeFragment fragment = this.fragment;
                NavHostFragment.findNavController(fragment).navigate(R.id.navigation_my_appointments, null, null);
                return;
            }
            case 5: {
                HomeFragment fragment = this.fragment;
                NavHostFragment.findNavController(fragment).navigate(R.id.action_home_to_ivf, null, null);
                return;
            }
            default: {
                HomeFragment fragment = this.fragment;
                List list = (List) fragment.getViewModel().notificationsData.getValue();
                // A null or empty notificationsData list skips both the read marking and the
                // dialog, and shows only the no-notifications toast.
                if (list != null && !list.isEmpty()) {
                    MainViewModel viewModel = fragment.getViewModel();
                    // Ids come from the separate notifications list, so the read marking is
                    // skipped when that list is null even though the dialog still shows.
                    List<ApiNotification> notifications = (List) viewModel.notifications.getValue();
                    if (notifications != null) {
                        // remember the highest notification id as read and clear the badge
                        Iterator it = notifications.iterator();
                        // Running maximum over the ids: for ids 3, 9 and 5, maxId goes 3, then 9,
                        // stays 9, and 9 is stored.
                        Integer maxId;
                        if (!it.hasNext()) {
                            maxId = null;
                        } else {
                            maxId = ((ApiNotification) it.next()).getId();
                            while (it.hasNext()) {
                                Integer id = ((ApiNotification) it.next()).getId();
                                if (maxId.compareTo(id) < 0) {
                                    maxId = id;
                                }
                            }
                        }
                        // An empty notifications list gives a null maximum, so 0 is stored as the
                        // last read id.
                        int lastId = maxId != null ? maxId.intValue() : 0;
                        SharedPreferences sharedPreferences = SessionPrefs.prefs;
                        if (sharedPreferences == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("prefs");
                            throw null;
                        }
                        // apply updates the in-memory value at once and writes to disk in the
                        // background.
                        sharedPreferences.edit().putInt("lastReadNotifId", lastId).apply();
                        // The badge is zeroed before the dialog is built, so it clears even if the
                        // user closes the dialog at once.
                        viewModel.badgeCount.setValue(0);
                    }
                    // Inflated with a null parent, because the dialog provides the container when
                    // the view is set.
                    View dialogView = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.dialog_notifications, null);
                    RecyclerView rvNotifications = (RecyclerView) dialogView.findViewById(R.id.rvNotifications);
                    Context listContext = fragment.requireContext();
                    // false keeps the normal order.
                    rvNotifications.setLayoutManager(new LinearLayoutManager(listContext, LinearLayoutManager.VERTICAL, false));
                    // The adapter receives notificationsData, not the notifications list used for
                    // the ids.
                    rvNotifications.setAdapter(new NotificationAdapter(list));
                    Context context = fragment.requireContext();
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
                    builder.setTitle("Broadcast Messages");
                    builder.setView(dialogView);
                    // A null listener on Close simply dismisses the dialog.
                    builder.setNegativeButton("Close", null);
                    builder.create().show();
                    return;
                }
                Toast.makeText(fragment.requireContext(), "No new notifications", Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }
}
