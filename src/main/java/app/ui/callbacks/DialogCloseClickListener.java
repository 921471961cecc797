package app.ui.callbacks;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.model.MainViewModel;
import app.ui.listeners.DiagnosticTestNameMapper;
import app.ui.listeners.ProfileLogoutAction;

import com.galrevik.raigarh.R;
import com.galrevik.raigarh.data.models.DiagnosticTest;
import com.galrevik.raigarh.ui.activities.MainActivity;
import com.galrevik.raigarh.ui.fragments.DiagnosticsFragment;
import com.galrevik.raigarh.ui.fragments.ProfileFragment;

import java.util.ArrayList;
import java.util.Set;

import kotlin.collections.CollectionsKt;

/**
 * Click handler shared by several screens; kind picks the action and the type owner must have:
 * 0 MainActivity, 1 Dialog, 2 DiagnosticsFragment, 3 to 6 a Fragment, any other value
 * ProfileFragment.
 */
public final class DialogCloseClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public DialogCloseClickListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // Retry on the offline overlay: the network is checked again, which also updates
                // isOnline (and so the overlay), and the start data is reloaded once it is back.
                MainActivity activity = (MainActivity) this.owner;
                MainViewModel viewModel = activity.getViewModel();
                if (viewModel.checkConnectivity(activity)) {
                    viewModel.loadInitialData();
                }
                return;
            }
            case 1:
                // Close button of the appointment details dialog.
                ((Dialog) this.owner).dismiss();
                return;
            case 2: {
                // "Book lab": opens the booking screen with the names of the selected tests,
                // e.g. "CBC, Lipid Profile", in the order of the test list.
                DiagnosticsFragment fragment = (DiagnosticsFragment) this.owner;
                Set<?> ids = fragment.getViewModel().selectedTestIds.getValue();
                ArrayList<DiagnosticTest> selected = new ArrayList<>();
                for (Object test : fragment.allTests) {
                    if (ids.contains(((DiagnosticTest) test).getId())) {
                        selected.add((DiagnosticTest) test);
                    }
                }
                Bundle args = new Bundle();
                args.putString("selectedTests", CollectionsKt.joinToString(selected, ", ", "", "", -1, "...", new DiagnosticTestNameMapper()));
                NavHostFragment.findNavController(fragment).navigate(R.id.navigation_appointment, args, null);
                return;
            }
            case 3:
            case 5:
                // Toolbar navigation of the facility detail screen and the close button of the
                // insurance screen: back to the previous screen.
                NavHostFragment.findNavController((Fragment) this.owner).navigateUp();
                return;
            case 4:
                // "View details" on the IVF screen opens the booking screen.
                NavHostFragment.findNavController((Fragment) this.owner).navigate(R.id.navigation_appointment, null, null);
                return;
            case 6:
                // The register link under the login form opens the registration screen.
                NavHostFragment.findNavController((Fragment) this.owner).navigate(R.id.navigation_register, null, null);
                return;
            default:
                // The logout button does what the Logout menu row does: clears the session and
                // goes to the login screen.
                new ProfileLogoutAction((ProfileFragment) this.owner, 0).invoke();
                return;
        }
    }
}
