/*
 * Shows non-visiting doctors in a list narrowed by department chips and a search box, using a
 * MainViewModel scoped to the host activity. onCreateView binds the layout by hand. onViewCreated
 * starts a pulsing placeholder, builds chips, wires the adapter and search listeners, then asks
 * the view model for departments and doctors. Department updates replace the categories and
 * rebuild the chips. Chip taps, search edits and clear-icon taps all go through
 * showNonVisitingDoctors, which drops visiting doctors and hands the rest to applyFilters.
 * applyFilters reads selectedCategory and the search text on every call and swaps the list with
 * the empty view.
 */
package com.galrevik.raigarh.ui.fragments

import app.ui.adapters.DoctorAdapter
import android.animation.ObjectAnimator
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.fragment.app.Fragment
import app.ui.FragmentDoctorsBinding

import com.galrevik.raigarh.R
import com.galrevik.raigarh.data.models.Doctor
import androidx.navigation.fragment.findNavController
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import app.ui.IncludeLoadingBinding
import app.model.MainViewModel
import androidx.lifecycle.ViewModelLazy
import app.ui.listeners.DoctorsFragmentCallback
import app.ui.callbacks.StateObserver

class DoctorsFragment : Fragment() {

    /**
     * Non-null only between a successful onCreateView and onDestroyView; it stays null if a
     * required view is missing, because onCreateView throws before assigning it.
     */
    private var _binding: FragmentDoctorsBinding? = null
    /**
     * Throws if read before onCreateView sets _binding or after onDestroyView clears it, so
     * callbacks that may run late use _binding instead.
     */
    val binding: FragmentDoctorsBinding get() = _binding!!
    
    /**
     * Uses the activity's ViewModelStore and factory, so this fragment shares one MainViewModel
     * instance with the activity and its other fragments, and the data outlives this fragment's
     * view; first access needs the fragment to be attached.
     */
    val viewModel: MainViewModel by ViewModelLazy(
        MainViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory },
        { requireActivity().defaultViewModelCreationExtras }
    )

    /**
     * Matched against chip text in selectCategory; the value "All" turns the category filter off
     * in applyFilters.
     */
    var selectedCategory = "All"
    @JvmField var categories: List<String> = listOf("All")
    /**
     * Assigned in setupRecyclerView; applyFilters writes each non-empty filtered list into it.
     */
    private lateinit var doctorAdapter: DoctorAdapter

    /**
     * Looks up each required view in order and builds FragmentDoctorsBinding only when all are
     * present; otherwise it falls through and throws, naming the first id that was not found.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_doctors, container, false)
        // Bind the layout's views; viewId holds the first one that turns out to be missing
        var viewId = R.id.appBarLayout
        // The app bar, search card and category scroll view are only checked for presence; they
        // are not kept in the binding.
        if (ViewBindings.findChildViewById(view, viewId) as AppBarLayout? != null) {
            viewId = R.id.cardSearch
            if (ViewBindings.findChildViewById(view, viewId) as MaterialCardView? != null) {
                viewId = R.id.categoryScroll
                if (ViewBindings.findChildViewById(view, viewId) as HorizontalScrollView? != null) {
                    viewId = R.id.etSearch
                    val searchInput = ViewBindings.findChildViewById(view, viewId) as EditText?
                    if (searchInput != null) {
                        viewId = R.id.ivClearSearch
                        val btnClearSearch = ViewBindings.findChildViewById(view, viewId) as ImageView?
                        if (btnClearSearch != null) {
                            viewId = R.id.layoutCategories
                            val categoryContainer = ViewBindings.findChildViewById(view, viewId) as LinearLayout?
                            if (categoryContainer != null) {
                                viewId = R.id.layoutEmptyState
                                val emptyView = ViewBindings.findChildViewById(view, viewId) as ScrollView?
                                if (emptyView != null) {
                                    viewId = R.id.loadingState
                                    val loadingState = ViewBindings.findChildViewById(view, viewId) as View?
                                    if (loadingState != null) {
                                        // The loading placeholder is an included layout, so it is
                                        // wrapped in its own IncludeLoadingBinding rather than
                                        // stored as a bare view.
                                        val shimmerLayout = IncludeLoadingBinding.bind(loadingState)
                                        viewId = R.id.mainContent
                                        val contentLayout = ViewBindings.findChildViewById(view, viewId) as LinearLayout?
                                        if (contentLayout != null) {
                                            viewId = R.id.rvDoctors
                                            val recyclerView = ViewBindings.findChildViewById(view, viewId) as RecyclerView?
                                            if (recyclerView != null) {
                                                // The inflated root must be a CoordinatorLayout; any
                                                // other root type makes this cast throw.
                                                val root = view as CoordinatorLayout
                                                _binding = FragmentDoctorsBinding(
                                                    root, searchInput, btnClearSearch, categoryContainer,
                                                    emptyView, shimmerLayout, contentLayout, recyclerView
                                                )
                                                return root
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the package:type/entry form, so the message names the id that was
        // not found.
        val resourceName = view.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * The pulse animator repeats forever, so it is cancelled here through the view's tag while
     * binding is still set; _binding is cleared only afterwards.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        (binding.root.findViewById<View>(R.id.shimmer_title)?.tag as? ObjectAnimator)?.cancel()
        _binding = null
    }

    /**
     * Each stage has its own try/catch, so a failure in the listeners or in department loading is
     * printed and the later stages still run.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        try {
            // Pulse the shimmer title once it is laid out; the animator is kept in the tag so it can be cancelled
            binding.root.findViewById<View>(R.id.shimmer_title)?.let { shimmerView ->
                shimmerView.post {
                    // Alpha runs from 0.4 to 1 in 600 ms and back, forever, so one full pulse
                    // lasts 1200 ms.
                    shimmerView.tag = ObjectAnimator.ofFloat(shimmerView, "alpha", 0.4f, 1f).apply {
                        duration = 600; repeatCount = ObjectAnimator.INFINITE; repeatMode = ObjectAnimator.REVERSE
                        start()
                    }
                }
            }

            // This runs before any department data arrives, so at first only the single "All" chip
            // from the default categories is shown.
            buildCategoryChips()
            setupRecyclerView()
            
            try {
                // Every edit refilters from the view model's current doctor list; nothing is
                // cached here, so each keystroke filters the full list again.
                binding.searchInput.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    override fun afterTextChanged(s: Editable?) { 
                        try { 
                            showNonVisitingDoctors() 
                        } catch (e: Exception) { 
                            e.printStackTrace() 
                        } 
                    }
                })
                
                // A tap refilters with whatever text the search box holds at that moment.
                binding.btnClearSearch.setOnClickListener {
                    try { 
                        showNonVisitingDoctors() 
                    } catch (e: Exception) { 
                        e.printStackTrace() 
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Observers
            try {
                viewModel.loadDepartments()
                // Null department values are ignored, which leaves the chips and the placeholder
                // unchanged until a list arrives.
                viewModel.departmentsData.observe(viewLifecycleOwner) { depts ->
                    try { 
                        if (depts != null) {
                            // A non-null department list hides the shimmer, as doctor data does.
                            hideShimmer()
                            // Example: departments named Cardiology and Neurology give ["All",
                            // "Cardiology", "Neurology"]. Names are taken as they are, so
                            // duplicate names give duplicate chips.
                            this.categories = listOf("All") + depts.map { it.name }
                            // Rebuilding keeps the previous selection when a chip with that name
                            // still exists; otherwise the selection stays on "All".
                            buildCategoryChips()
                        }
                    } catch (e: Exception) { 
                        e.printStackTrace() 
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            
            try {
                // Requested after setupRecyclerView has registered the doctors observer.
                viewModel.loadDoctors()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    /**
     * Scales by screen density and truncates the result: 12 dp at density 2.75 gives 33 px, and 8
     * dp at density 1.5 gives 12 px.
     */
    private fun dpToPx(dp: Int): Int {
        return (dp * resources.displayMetrics.density).toInt()
    }

    /**
     * Does nothing while the view model holds no doctor list yet, leaving the views as they are;
     * the copy into an ArrayList matches the parameter type of applyFilters.
     */
    fun showNonVisitingDoctors() {
        try {
            // Filter out visiting doctors: only show regular doctors (isVisiting == false)
            val allDoctors = viewModel.doctorsData.value
            if (allDoctors != null) {
                applyFilters(java.util.ArrayList(allDoctors.filter { !it.isVisiting }))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The visibility check makes any call after the 300 ms fade has set the placeholder GONE do
     * nothing, so later data updates do not replay the transition.
     */
    fun hideShimmer() {
        // Fades out the shimmer placeholder and fades in the content
        if (binding.shimmerLayout.root.visibility == View.VISIBLE) {
            binding.shimmerLayout.root.animate()
                .alpha(0f)
                .setDuration(300)
                .withEndAction { 
                    // The fade can finish after onDestroyView has cleared the binding, so the
                    // null-safe field is used instead of binding.
                    _binding?.let { it.shimmerLayout.root.visibility = View.GONE }
                }
                .start()
            // The content starts fully transparent and fades in over 400 ms, overlapping the 300
            // ms fade-out of the placeholder.
            binding.contentLayout.alpha = 0f
            binding.contentLayout.visibility = View.VISIBLE
            binding.contentLayout.animate().alpha(1f).setDuration(400).start()
            
            // Cancel the shimmer animator
            binding.root.findViewById<View>(R.id.shimmer_title)?.let { v ->
                (v.tag as? ObjectAnimator)?.cancel()
                // Clearing the tag leaves nothing for onDestroyView to cancel a second time.
                v.tag = null
            }
        }
    }

    /**
     * Highlights chips by comparing their text with cat, so chips with the same name are
     * highlighted together, then refilters. The cast expects the container to hold only the
     * buttons added by buildCategoryChips.
     */
    private fun selectCategory(cat: String) {
        try {
            selectedCategory = cat
            val container = binding.categoryContainer
            for (i in 0 until container.childCount) {
                val btn = container.getChildAt(i) as MaterialButton
                btn.isSelected = btn.text.toString() == cat
            }
            showNonVisitingDoctors()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Clears the container and creates one MaterialButton per category. If the fragment has no
     * context, the return leaves the whole method, keeping only the chips added so far.
     */
    fun buildCategoryChips() {
        try {
            val container = binding.categoryContainer
            container.removeAllViews()
            val selected = selectedCategory
            for ((index, cat) in categories.withIndex()) {
                val btn = MaterialButton(context ?: return, null).apply {
                    text = cat
                    id = View.generateViewId()
                    val params = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        // A 12 dp right margin spaces neighbouring chips in the horizontal row.
                        setMargins(0, 0, dpToPx(12), 0)
                        width = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                    layoutParams = params
                    background = ContextCompat.getDrawable(context, R.drawable.selector_category_chip)
                    setTextColor(ContextCompat.getColorStateList(context, R.color.selector_chip_text))
                    textSize = 12f
                    setPadding(dpToPx(20), dpToPx(8), dpToPx(20), dpToPx(8))
                    // A short name such as "All" still gets a chip at least 36 dp tall and 80 dp
                    // wide; longer names are cut to one line with an ellipsis at the end.
                    minHeight = dpToPx(36)
                    minWidth = dpToPx(80)
                    gravity = Gravity.CENTER
                    maxLines = 1
                    ellipsize = android.text.TextUtils.TruncateAt.END
                    setOnClickListener { 
                        try { 
                            selectCategory(cat) 
                        } catch (e: Exception) { 
                            e.printStackTrace() 
                        } 
                    }
                }
                container.addView(btn)
                // The first chip is selected on every rebuild, then the one selected before it, and
                // each selectCategory call refilters the list.
                if (index == 0 || cat == selected) selectCategory(cat)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The first lambda handles a tap on a doctor and the second handles the booking action; each
     * catches its own exceptions, so a failure in one does not stop the list.
     */
    private fun setupRecyclerView() {
        try {
            doctorAdapter = DoctorAdapter(
                { doctor ->
                    try {
                        // A tap selects the doctor in the view model and opens the doctor detail screen
                        DoctorsFragmentCallback(this, 0).invoke(doctor)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                },
                { doctor ->
                    try {
                        // The appointment destination receives the doctor's id, name and
                        // department name under these keys.
                        val args = Bundle().apply {
                            putInt("doctorId", doctor.id)
                            putString("doctorName", doctor.name)
                            putString("departmentName", doctor.departmentName)
                        }
                        // findNavController throws when this fragment is not inside a navigation
                        // host, and that exception is handled by the catch below.
                        findNavController().navigate(R.id.navigation_appointment, args)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // Shown only when opening the booking screen throws.
                        android.widget.Toast.makeText(context, "Unable to open booking", android.widget.Toast.LENGTH_SHORT).show()
                    }
                }
            )
            // The adapter is attached before the observer is registered, so the first delivered
            // list already has an adapter to fill.
            binding.recyclerView.adapter = doctorAdapter
            // Each doctor list update is refiltered with the current category and search text, without
            // visiting doctors, and hides the shimmer (StateObserver kind 2).
            viewModel.doctorsData.observe(viewLifecycleOwner) { doctors -> StateObserver(this, 2).invoke(doctors) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Applies the category filter first, then the search filter, both ignoring case. Example: with
     * category "Cardio", a doctor whose department is "Cardiology" fails the department equality
     * check but passes because the specialization "Interventional Cardiologist" contains "cardio".
     * A query of "ra" then keeps a doctor named "Dr. Rao", since the lowercased name "dr. rao"
     * contains it.
     */
    fun applyFilters(doctors: java.util.ArrayList<Doctor>) {
        try {
            // The query is lowercased once here and each doctor field is lowercased below, so
            // search matches regardless of case.
            val query = binding.searchInput.text.toString().lowercase()
            
            var filteredList: java.util.ArrayList<Doctor> = doctors

            // Logs the category and every incoming doctor on each call, and that includes every
            // search keystroke.
            Log.d("DoctorsFragment", "Selected category: '$selectedCategory'")
            Log.d("DoctorsFragment", "Total doctors before filtering: ${doctors.size}")
            doctors.forEach { doc -> 
                Log.d("DoctorsFragment", "Doctor: ${doc.name}, Dept: ${doc.departmentName}, Specialization: ${doc.specialization}")
            }

            // Filter by category (match with department name - flexible matching)
            if (selectedCategory != "All") {
                // A doctor passes if the department name equals the category, ignoring case, or
                // the specialization contains the category, ignoring case.
                filteredList = java.util.ArrayList(filteredList.filter { d ->
                    val matchesDept = d.departmentName.equals(selectedCategory, true)
                    val matchesSpec = d.specialization.contains(selectedCategory, true)
                    val matchesSpecContains = d.specialization.contains(selectedCategory, true)
                    
                    Log.d("DoctorsFragment", "Doctor ${d.name}: deptName='${d.departmentName}' matchesDept=$matchesDept, matchesSpec=$matchesSpec")
                    
                    matchesDept || matchesSpec || matchesSpecContains
                })
            }
            
            Log.d("DoctorsFragment", "Filtered doctors count: ${filteredList.size}")
            
            // Filter by search text
            if (query.isNotEmpty()) {
                filteredList = java.util.ArrayList(filteredList.filter { d ->
                    d.name.lowercase().contains(query, false) || 
                    d.specialization.lowercase().contains(query, false) ||
                    d.departmentName.lowercase().contains(query, false)
                })
            }
            
            // With no matches, the adapter is left untouched, so its previous list stays behind
            // the hidden RecyclerView until a non-empty result replaces it.
            if (filteredList.isEmpty()) { 
                binding.recyclerView.visibility = View.GONE
                binding.emptyView.visibility = View.VISIBLE 
            } else { 
                binding.recyclerView.visibility = View.VISIBLE
                binding.emptyView.visibility = View.GONE
                // The whole list is replaced and redrawn in full rather than compared item by
                // item.
                doctorAdapter.doctors = filteredList
                doctorAdapter.notifyDataSetChanged()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
