/*
 * Builds the home screen: the view is inflated and bound, adapters and click handlers are
 * attached, and the shared MainViewModel's LiveData is observed to fill each section. A loading
 * skeleton stays up until the doctors, departments and facilities observers have each set their
 * flag, after which hideLoadingAndShowContent cross-fades to the content. An 8-second timeout can
 * force that reveal instead. Intents that name an activity class are caught by the overridden
 * startActivity and turned into navigation-graph moves or handler calls. Three main-looper
 * handlers drive the banner auto-scroll, the typed search hint and the timeout; onPause and
 * onResume stop and restart the first two, and onDestroyView clears all of them and unregisters
 * the network callback.
 */
package com.galrevik.raigarh.ui.fragments

import android.animation.ObjectAnimator
import androidx.navigation.fragment.findNavController
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.galrevik.raigarh.R
import app.ui.adapters.BannerAdapter
import app.ui.adapters.DepartmentAdapter
import app.ui.adapters.DoctorAdapter
import app.ui.adapters.VisitingDoctorAdapter
import app.ui.adapters.FacilityAdapter
import app.ui.adapters.SearchResultAdapter
import app.ui.adapters.VideoAdapter
import app.ui.adapters.YouTubeVideo
import app.ui.HomeFragmentBinding
import app.ui.listeners.HomeActionClickListener
import app.ui.listeners.HomeClickHandler
import app.ui.listeners.HomeClickListener
import app.ui.listeners.HomeDeferredAction
import app.ui.listeners.HomeListHandler
import app.ui.listeners.HomeResultHandler
import app.ui.listeners.HomeSelectionHandler
import app.ui.SessionPrefs
import app.ui.ViewTask
import app.model.MainViewModel

class HomeFragment : Fragment() {
    /**
     * Set in onCreateView and nulled in onDestroyView. The runnables check it for null before
     * using binding!!, and the fade end action uses binding?. because it may run after the view is
     * gone.
     */
    @JvmField var binding: HomeFragmentBinding? = null

    // Set once the loading skeleton has been replaced by the content
    private var loadingHidden = false
    /**
     * Runs the load timeout, and the network callback's work, on the main thread.
     * ConnectivityManager calls its callbacks on its own thread, so onAvailable posts here before
     * it touches views or the view model.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Forces the three flags (HomeDeferredAction 0), so the content shows even when a section never
     * arrives. It is removed both by a successful reveal and in onDestroyView.
     */
    private val loadTimeoutRunnable = Runnable {
        // The loadingHidden check makes this do nothing if the three observers already revealed
        // the content before the 8 s ran out.
        if (!loadingHidden) HomeDeferredAction(this, 0).run()
    }
    /**
     * Kept so that onDestroyView can unregister the same instance that was registered. It is null
     * before registration and after teardown.
     */
    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    // Adapters
    @JvmField val categoryAdapter = DoctorAdapter(
        { item ->
            HomeListHandler(this, 0).invoke(item)
        },
        { item ->
            HomeSelectionHandler(this, 0).invoke(item)
        }
    )
    /**
     * Each department tap builds an intent naming SpecialtyActivity. The startActivity override
     * below catches that name and navigates to department detail, passing the DEPT_NAME extra as
     * departmentName.
     */
    @JvmField val doctorAdapter = DepartmentAdapter { item ->
        val intent = Intent().apply {
            // The target is named by string; this fragment's startActivity routes it to the
            // department's doctors screen.
            setClassName(
                requireContext(),
                "com.galrevik.raigarh.ui.activity.SpecialtyActivity"
            )
            putExtra("DEPT_NAME", item.name)
            putExtra("DEPT_DESC", item.description)
        }
        startActivity(intent)
    }
    @JvmField val serviceAdapter = VisitingDoctorAdapter(HomeListHandler(this, 1), HomeSelectionHandler(this, 1))
    @JvmField val bannerAdapter = BannerAdapter(HomeResultHandler(this, 2))
    /**
     * Tries the video URL in the YouTube app first by pinning its package. If startActivity throws
     * (for example, when no activity can handle the pinned intent), the catch retries without a
     * package so any handler for the link opens it. Neither intent has a component, so both reach
     * the normal startActivity through the override's else branch.
     */
    private val educationAdapter = VideoAdapter { video ->
        try {
            val appIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(video.videoUrl)
            ).apply { `package` = "com.google.android.youtube" }
            startActivity(appIntent)
        } catch (e: Exception) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(video.videoUrl)
                )
            )
        }
    }
    @JvmField val healthAdapter = FacilityAdapter(HomeSelectionHandler(this, 2))
    @JvmField val searchAdapter = SearchResultAdapter(HomeResultHandler(this, 0))
    @JvmField val autoScrollHandler = Handler(Looper.getMainLooper())
    /**
     * Advances the banner pager by one page and wraps at the end. With 4 banners, page 3 gives
     * (3+1)%4 = 0. It reposts itself every 3000 ms. It stops without reposting when the view is
     * gone or there are fewer than two banners; the banner observer, onPageSelected and onResume
     * start it again.
     */
    @JvmField val autoScrollRunnable = object : Runnable {
        override fun run() {
            if (binding == null) return
            val count = bannerAdapter.itemCount
            // With zero banners or one banner there is no page to move to, so the loop ends here
            // rather than spinning.
            if (count <= 1) return
            val next = (binding!!.bannerPager.currentItem + 1) % count
            binding!!.bannerPager.setCurrentItem(next, true)
            autoScrollHandler.postDelayed(this, 3000)
        }
    }

    // Typing animation hint
    private var hintIndex = 0
    /**
     * The prefix of hintTexts[hintIndex] that is currently shown as the search hint. It grows
     * while typing and shrinks while deleting.
     */
    private var hintText = ""
    /**
     * Phase flag: false while typing toward the full text, true while erasing it.
     */
    private var hintDeleting = false
    private val hintHandler = Handler(Looper.getMainLooper())
    private val hintTexts = listOf(
        "Search doctor...",
        "Search visiting specialist...",
        "Search pathology tests...",
        "Search radiology imaging...",
        "Search hospital department..."
    )
    /**
     * Typing state machine. It adds one character every 100 ms until the full text shows, holds
     * for 2500 ms, removes one character every 50 ms, and then waits 500 ms before the next text.
     * "Search doctor..." has 16 characters, so it types in 1.6 s and erases in 0.8 s.
     */
    private val hintRunnable = object : Runnable {
        override fun run() {
            // Once the view is destroyed the loop ends here, because nothing reposts it.
            if (binding == null) return
            val fullText = hintTexts[hintIndex]
            if (hintDeleting) {
                if (hintText.isNotEmpty()) {
                    hintText = hintText.dropLast(1)
                    binding!!.autoCompleteSearch.hint = hintText
                    hintHandler.postDelayed(this, 50)
                } else {
                    hintDeleting = false
                    // Moves to the next text only after the hint is empty, so hintText is always a
                    // prefix of the current text. After the fifth text, (4+1)%5 = 0 returns to the
                    // first.
                    hintIndex = (hintIndex + 1) % hintTexts.size
                    hintHandler.postDelayed(this, 500)
                }
            } else {
                if (hintText.length < fullText.length) {
                    // Reveals the next character of fullText. This works because hintText is
                    // always a prefix of fullText, which the emptying step before an index change
                    // guarantees.
                    hintText = fullText.substring(0, hintText.length + 1)
                    binding!!.autoCompleteSearch.hint = hintText
                    hintHandler.postDelayed(this, 100)
                } else {
                    hintDeleting = true
                    hintHandler.postDelayed(this, 2500)
                }
            }
        }
    }

    /**
     * Inflates with attachToRoot false because the fragment manager attaches the returned view
     * itself. The binding is created from that same view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            R.layout.home_fragment,
            container,
            false
        )
        // Stored for onViewCreated and later callbacks. onDestroyView clears it.
        binding = HomeFragmentBinding.bind(view)
        return view
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Adapters setup
        binding!!.categoryRecycler.adapter = categoryAdapter
        binding!!.doctorRecycler.adapter = doctorAdapter
        binding!!.serviceRecycler.adapter = serviceAdapter
        binding!!.educationRecycler.adapter = educationAdapter
        binding!!.healthRecycler.adapter = healthAdapter

        // Load hardcoded education videos
        val educationVideos = listOf(
            YouTubeVideo(
                "Health Education - Part 1",
                "https://youtu.be/v3JiSsRr0v8",
                "https://img.youtube.com/vi/v3JiSsRr0v8/hqdefault.jpg"
            ),
            YouTubeVideo(
                "Health Education - Part 2",
                "https://youtu.be/hbOiEZdB7oo",
                "https://img.youtube.com/vi/hbOiEZdB7oo/hqdefault.jpg"
            ),
            YouTubeVideo(
                "Health Education - Part 3",
                "https://youtu.be/4eBR0bPoTD4",
                "https://img.youtube.com/vi/4eBR0bPoTD4/hqdefault.jpg"
            ),
            YouTubeVideo(
                "Health Education - Part 4",
                "https://youtu.be/BdQPCcGqkWA",
                "https://img.youtube.com/vi/BdQPCcGqkWA/hqdefault.jpg"
            ),
            YouTubeVideo(
                "Health Education - Part 5",
                "https://youtu.be/KypZw7VJ8Y0",
                "https://img.youtube.com/vi/KypZw7VJ8Y0/hqdefault.jpg"
            ),
            YouTubeVideo(
                "Health Education - Part 6",
                "https://youtu.be/zjFB6cgr8NY",
                "https://img.youtube.com/vi/zjFB6cgr8NY/hqdefault.jpg"
            ),
            YouTubeVideo(
                "Health Education - Part 7",
                "https://youtu.be/ugrdLq8TXn0",
                "https://img.youtube.com/vi/ugrdLq8TXn0/hqdefault.jpg"
            ),
            YouTubeVideo(
                "Health Education - Part 8",
                "https://youtu.be/ADnrBTpSTSU",
                "https://img.youtube.com/vi/ADnrBTpSTSU/hqdefault.jpg"
            ),
            YouTubeVideo(
                "Health Education - Part 9",
                "https://youtu.be/8hv1LHwyGs8",
                "https://img.youtube.com/vi/8hv1LHwyGs8/hqdefault.jpg"
            ),
            YouTubeVideo(
                "Health Education - Part 10",
                "https://youtu.be/5zkD_FpZCdI",
                "https://img.youtube.com/vi/5zkD_FpZCdI/hqdefault.jpg"
            )
        )
        // Fills the education list once from the fixed list above; no view-model data feeds it.
        educationAdapter.setVideos(educationVideos)

        binding!!.bannerPager.adapter = bannerAdapter
        // Any page change, whether a swipe or an auto-scroll step, removes the pending step and
        // starts a new 3000 ms countdown. A manual swipe therefore delays the next automatic move
        // by a full interval.
        binding!!.bannerPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                autoScrollHandler.removeCallbacks(autoScrollRunnable)
                autoScrollHandler.postDelayed(
                    autoScrollRunnable,
                    3000
                )
            }
        })
        // Search results go to their own recycler, filled from the searchResultsData observer
        // below.
        binding!!.searchRecycler.adapter = searchAdapter

        // Start typing animation
        hintHandler.removeCallbacks(hintRunnable)
        // Removing before posting keeps a single hint loop running. onResume, which runs after
        // this, does the same, so the loop is not doubled.
        hintHandler.post(hintRunnable)

        // Search listener
        binding!!.autoCompleteSearch.addTextChangedListener(afterTextChanged = { s: Editable? -> viewModel.setSearchQuery(s) })
        // Every text change passes the Editable to setSearchQuery, and results come back through
        // this observer. Using viewLifecycleOwner removes the observer when the view is destroyed.
        viewModel.getSearchResultsData().observe(
            viewLifecycleOwner,
            LiveDataObserver { results ->
                HomeSelectionHandler(this, 3).invoke(results)
            }
        )

        // Header click listeners
        binding!!.itemOne.button.setOnClickListener {
            // Intents built with setClassName carry only a component. The startActivity override
            // matches the text after the last dot of that class name, so the package prefix
            // written here is never compared.
            startActivity(
                Intent().apply {
                    setClassName(
                        requireContext(),
                        "com.galrevik.raigarh.ui.activity.NotificationActivity"
                    )
                })
        }
        // ACTION_DIAL opens the dialer with the number filled in; the user still has to place the
        // call. This button and the next one differ only in the number they pass.
        binding!!.itemTwo.button.setOnClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_DIAL,
                    Uri.parse(Constants.EMERGENCY_PHONE)
                )
            )
        }
        binding!!.itemThree.button.setOnClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_DIAL,
                    Uri.parse("tel:+15555550100")
                )
            )
        }
        // Pins a fixed browser package first. If starting that intent throws, the catch opens the
        // same URL with whatever app handles it.
        binding!!.itemFour.button.setOnClickListener {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(Constants.APEX_WEBSITE)
            ).apply { `package` = "com.android.chrome" }
            try {
                startActivity(intent)
            } catch (e: Exception) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(Constants.APEX_WEBSITE)
                    )
                )
            }
        }
        binding!!.shapeableImage.setOnClickListener {
            startActivity(
                Intent().apply {
                    setClassName(
                        requireContext(),
                        "com.galrevik.raigarh.ui.activity.ProfileActivity"
                    )
                })
        }
        binding!!.titleText.setOnClickListener {
            startActivity(
                Intent().apply {
                    setClassName(
                        requireContext(),
                        "com.galrevik.raigarh.ui.activity.AboutActivity"
                    )
                })
        }
        binding!!.subtitleText.setOnClickListener {
            startActivity(
                Intent().apply {
                    setClassName(
                        requireContext(),
                        "com.galrevik.raigarh.ui.activity.ConsultationActivity"
                    )
                })
        }
        // These cards, the two buttons below and the Book and Consult quick cards all name
        // ConsultationActivity. The override sends every one of them to the same handler call.
        binding!!.materialCardView1.setOnClickListener {
            startActivity(
                Intent().apply {
                    setClassName(
                        requireContext(),
                        "com.galrevik.raigarh.ui.activity.ConsultationActivity"
                    )
                })
        }
        binding!!.materialCardView2.setOnClickListener {
            startActivity(
                Intent().apply {
                    setClassName(
                        requireContext(),
                        "com.galrevik.raigarh.ui.activity.ConsultationActivity"
                    )
                })
        }
        binding!!.materialCardView3.setOnClickListener {
            startActivity(
                Intent().apply {
                    setClassName(
                        requireContext(),
                        "com.galrevik.raigarh.ui.activity.MyappointmenActivity"
                    )
                })
        }
        binding!!.materialCardView4.setOnClickListener {
            startActivity(
                Intent().apply {
                    setClassName(
                        requireContext(),
                        "com.galrevik.raigarh.ui.activity.MyCasesActivity"
                    )
                })
        }
        binding!!.appCompatButton1.setOnClickListener {
            startActivity(
                Intent().apply {
                    setClassName(
                        requireContext(),
                        "com.galrevik.raigarh.ui.activity.ConsultationActivity"
                    )
                })
        }
        binding!!.appCompatButton2.setOnClickListener {
            startActivity(
                Intent().apply {
                    setClassName(
                        requireContext(),
                        "com.galrevik.raigarh.ui.activity.ConsultationActivity"
                    )
                })
        }
        binding!!.imageView1.setOnClickListener {
            startActivity(
                Intent().apply {
                    setClassName(
                        requireContext(),
                        "com.galrevik.raigarh.ui.activity.NotificationActivity"
                    )
                })
        }
        binding!!.imageView2.setOnClickListener {
            startActivity(
                Intent().apply {
                    setClassName(
                        requireContext(),
                        "com.galrevik.raigarh.ui.activity.ChatActivity"
                    )
                })
        }
        binding!!.cardDueDate.icon.setImageResource(R.drawable.ic_calendar)
        binding!!.cardPharmacy.icon.setImageResource(R.drawable.ic_pharmacy)
        binding!!.cardLab.icon.setImageResource(R.drawable.ic_lab)
        // These two cards are reached with findViewById instead of through the binding. Each
        // contains its own child with id icon, and findViewById searches only that card's subtree.
        val cardIvf = view.findViewById<View>(R.id.cardIvf)
        val cardInsurance = view.findViewById<View>(R.id.cardInsurance)
        cardIvf.findViewById<ImageView>(R.id.icon).setImageResource(R.drawable.ic_heart)
        cardInsurance.findViewById<ImageView>(R.id.icon).setImageResource(R.drawable.ic_shield)
        cardIvf.setOnClickListener(HomeActionClickListener(this, 5))
        cardInsurance.setOnClickListener(HomeClickHandler(this, 1))
        // A word on each tile and quick card, saying what its tap does
        for ((tile, word) in listOf(binding!!.itemOne.root to "Alerts", binding!!.itemTwo.root to "Emergency",
            binding!!.itemThree.root to "Call", binding!!.itemFour.root to "Website", binding!!.cardDueDate.root to "Book",
            binding!!.cardPharmacy.root to "Consult", binding!!.cardLab.root to "Reports",
            cardIvf to "IVF", cardInsurance to "Insurance")) {
            // Every tile in the list must contain a TextView with id label, or this line fails.
            tile.findViewById<TextView>(R.id.label).text = word
        }
        binding!!.cardDueDate.root.setOnClickListener {
            startActivity(
                Intent().apply {
                    setClassName(
                        requireContext(),
                        "com.galrevik.raigarh.ui.activity.ConsultationActivity"
                    )
                })
        }
        binding!!.cardPharmacy.root.setOnClickListener {
            startActivity(
                Intent().apply {
                    setClassName(
                        requireContext(),
                        "com.galrevik.raigarh.ui.activity.ConsultationActivity"
                    )
                })
        }
        binding!!.cardLab.root.setOnClickListener {
            startActivity(
                Intent().apply {
                    setClassName(
                        requireContext(),
                        "com.galrevik.raigarh.ui.activity.LabreportActivity"
                    )
                })
        }
        // These three diagnostic cards each get a handler object instead of a lambda. The
        // categories observed below are passed to a further handler.
        binding!!.pathologyCard.root.setOnClickListener(HomeClickListener(this, 0))
        binding!!.radiologyCard.root.setOnClickListener(HomeClickHandler(this, 3))
        binding!!.checkupCard.root.setOnClickListener(HomeActionClickListener(this, 3))

        viewModel.diagnosticCategoriesData.observe(
            viewLifecycleOwner,
            LiveDataObserver(HomeResultHandler(this, 6)::invoke)
        )

        // Session
        SessionPrefs.prefs = requireContext().getSharedPreferences("GalreVikSession", Context.MODE_PRIVATE)
        // The session file is opened and stored in SessionPrefs before the check. If the flag is
        // missing, the user counts as logged out and nothing user-specific loads.
        if (SessionPrefs.prefs.getBoolean("isLoggedIn", false)) {
            val savedName = SessionPrefs.prefs.getString("userName", "User")
            // getString can still return null when null was stored, so "User" is the fallback both
            // there and when the key is absent.
            binding!!.userNameText.text = savedName ?: "User"
            // A missing userId reads as 0, and that same value goes to both the profile and the
            // appointment loads.
            viewModel.loadProfile(SessionPrefs.prefs.getInt("userId", 0))
            // Fills the upcoming appointment card (HomeResultHandler kind 5)
            viewModel.loadMyAppointments(SessionPrefs.prefs.getInt("userId", 0))
        }

        // Start ViewModel loads if not already loaded
        if ((viewModel.getBannersData().getValue() as? Collection<*>)?.isEmpty() != false ||
            (viewModel.getDepartmentsData().getValue() as? Collection<*>)?.isEmpty() != false ||
            (viewModel.getDoctorsData().getValue() as? Collection<*>)?.isEmpty() != false
        ) {
            // Show loading state and observe
            doctorsLoaded = false
            // This branch runs when banners, departments or doctors is null, is not a Collection,
            // or is empty. In those cases `as?` or isEmpty gives null or true, and neither equals
            // false. Only three non-empty lists send control to the cached branch. Resetting the
            // flags here makes all three observers report again before the reveal.
            specialistsLoaded = false
            testsLoaded = false
            loadingHidden = false
            // INVISIBLE rather than GONE keeps the content laid out while the skeleton covers it.
            binding!!.loadingScroll.visibility = View.VISIBLE
            binding!!.contentScroll.visibility = View.INVISIBLE

            // Start shimmer immediately
            val rv = view.findViewById<View>(R.id.shimmerLayout)
            // Posted so the shimmer starts after the view is laid out. If the layout has no
            // shimmerLayout, the safe call skips it. hideLoadingAndShowContent later cancels any
            // ObjectAnimator held in this view's tag.
            rv?.post(
                ViewTask(
                    rv,
                    0
                )
            )

            // Check network before starting load
            val cm = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // A missing capabilities object counts as no internet, and so does a network without
            // the INTERNET capability.
            val capabilities = cm.getNetworkCapabilities(cm.activeNetwork)
            val hasInternet = capabilities != null &&
                capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)

            if (hasInternet) {
                viewModel.loadInitialData()
            } else {
                // Without internet, no load starts here. The network callback registered below
                // starts one when a network with internet appears, provided there is still no data
                // and the skeleton is still up.
                viewModel.checkConnectivity(requireContext())
            }
        } else {
            // Data is already loaded: show the content right away and refresh
            doctorsLoaded = true
            // With all three flags already true and loadingHidden set, every later call to
            // hideLoadingAndShowContent returns at once. The content is then shown here directly
            // at full alpha, since the fade-in never runs.
            specialistsLoaded = true
            testsLoaded = true
            (viewModel.getVisitingDoctorsData().getValue() as? Collection<*>)?.isEmpty()
            (viewModel.getFacilitiesData().getValue() as? Collection<*>)?.isEmpty()
            loadingHidden = true
            binding!!.loadingScroll.visibility = View.GONE
            binding!!.contentScroll.visibility = View.VISIBLE
            binding!!.contentScroll.alpha = 1f
            // The cached lists stay visible while fresh data is requested. New values then reach
            // the observers below.
            viewModel.loadInitialData()
        }

        // Start observing ViewModel LiveData
        viewModel.getBannersData().observe(
            viewLifecycleOwner,
            LiveDataObserver { banners ->
                if (isAdded) {
                    // Each banner emission refills the pager and restarts the 3000 ms auto-scroll
                    // countdown.
                    HomeResultHandler(this, 3).invoke(banners)
                    // Start auto-scroll when banners arrive
                    autoScrollHandler.removeCallbacks(autoScrollRunnable)
                    autoScrollHandler.postDelayed(
                        autoScrollRunnable,
                        3000
                    )
                }
            }
        )
        viewModel.getDoctorsData().observe(
            viewLifecycleOwner,
            LiveDataObserver { doctors ->
                if (isAdded) {
                    // When observing starts, LiveData hands a value it already holds to the new
                    // observer, so in the cached branch these three fire at once. Each sets its
                    // own flag and then tries the reveal. Only the last of the three to arrive
                    // gets past the flag check.
                    HomeListHandler(this, 3).invoke(doctors)
                    doctorsLoaded = true
                    hideLoadingAndShowContent()
                }
            }
        )
        viewModel.getDepartmentsData().observe(
            viewLifecycleOwner,
            LiveDataObserver { depts ->
                if (isAdded) {
                    HomeSelectionHandler(this, 4).invoke(depts)
                    specialistsLoaded = true
                    hideLoadingAndShowContent()
                }
            }
        )
        // Visiting doctors and, below, appointments fill their sections but set no flag, so they
        // never hold up the reveal.
        viewModel.getVisitingDoctorsData().observe(viewLifecycleOwner, LiveDataObserver(HomeResultHandler(this, 4)::invoke))
        viewModel.getFacilitiesData().observe(
            viewLifecycleOwner,
            LiveDataObserver { facilities ->
                if (isAdded) {
                    HomeListHandler(this, 5).invoke(facilities)
                    testsLoaded = true
                    hideLoadingAndShowContent()
                }
            }
        )
        viewModel.myAppointmentsData.observe(viewLifecycleOwner, LiveDataObserver(HomeResultHandler(this, 5)::invoke))
        viewModel.getBadgeCountData().observe(
            viewLifecycleOwner,
            LiveDataObserver { count ->
                if (isAdded) {
                    // A count of zero or less hides the badge. The text is set either way.
                    binding!!.itemOne.tvBadge.visibility =
                        if (count > 0) View.VISIBLE else View.GONE
                    binding!!.itemOne.tvBadge.text = count.toString()
                }
            }
        )
        viewModel.getErrorData().observe(
            viewLifecycleOwner,
            LiveDataObserver { message ->
                if (isAdded && !message.isNullOrEmpty()) {
                    // Only non-empty messages are shown. Null or empty error values pass silently.
                    Toast.makeText(
                        requireContext(),
                        message,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        )

        // Loading timeout after 8 s
        mainHandler.postDelayed(loadTimeoutRunnable, 8000)
        // Connection Monitor — react immediately when network comes back
        networkCallback = object : ConnectivityManager.NetworkCallback() {
            // The callback is called for each network that meets the request. That includes one
            // already connected at registration, so this check also runs once at startup. If any
            // of the five sections holds a non-empty list, it only shows a toast. With no data and
            // the skeleton still up, it starts a reload.
            override fun onAvailable(network: Network) {
                // The work moves to the main thread because view-model reads and toasts follow.
                mainHandler.post {
                    if (isAdded) {
                        val hasData =
                            !(viewModel.getBannersData().getValue() as? Collection<*>).isNullOrEmpty() ||
                                    !(viewModel.getDepartmentsData().getValue() as? Collection<*>).isNullOrEmpty() ||
                                    !(viewModel.getDoctorsData().getValue() as? Collection<*>).isNullOrEmpty() ||
                                    !(viewModel.getVisitingDoctorsData()
                                        .getValue() as? Collection<*>).isNullOrEmpty() ||
                                    !(viewModel.getFacilitiesData().getValue() as? Collection<*>)
                                        .isNullOrEmpty()
                        if (hasData) {
                            Toast.makeText(
                                requireContext(),
                                "Back online",
                                Toast.LENGTH_SHORT
                            ).show()
                        } else if (!loadingHidden) {
                            viewModel.loadInitialData()
                        }
                    }
                }
            }
        }
        val connMgr = requireContext().getSystemService(
            Context.CONNECTIVITY_SERVICE
        ) as ConnectivityManager
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
        // Listens only for networks with the INTERNET capability. onDestroyView unregisters this
        // same instance.
        connMgr.registerNetworkCallback(
            request,
            networkCallback!!
        )
    }

    /**
     * The three reveal flags. The doctors, departments and facilities observers set them, and the
     * loading branch resets them. All three must be true before the content is shown.
     * doctorsLoaded also decides whether onResume restarts the auto-scroll.
     */
    @JvmField var doctorsLoaded = false
    @JvmField var specialistsLoaded = false
    @JvmField var testsLoaded = false

    /**
     * Runs at most once per loading cycle because loadingHidden is checked first and set before
     * any view work. It cancels the pending timeout, fades the skeleton out over 350 ms and hides
     * it at the end, and fades the content in from 0 to 1 over 400 ms. Finally it stops the
     * shimmer through the animator kept in its tag.
     */
    fun hideLoadingAndShowContent() {
        if (loadingHidden) return

        // Wait until all three sections have loaded
        if (!doctorsLoaded || !specialistsLoaded || !testsLoaded) return

        loadingHidden = true
        mainHandler.removeCallbacks(loadTimeoutRunnable)
        // The end action uses binding?. because the view can be destroyed during the 350 ms fade.
        binding!!.loadingScroll.animate().alpha(0f)
            .setDuration(350)
            .withEndAction { binding?.loadingScroll?.visibility = View.GONE }
            .start()
        binding!!.contentScroll.alpha = 0f
        binding!!.contentScroll.visibility = View.VISIBLE
        binding!!.contentScroll.animate().alpha(1f)
            .setDuration(400)
            .start()
        // Stop shimmer
        view?.let { v ->
            v.findViewById<View>(R.id.shimmerLayout)?.let { rv ->
                (rv.tag as? ObjectAnimator)?.cancel()
                // Clearing the tag drops the cancelled animator, so a later cancel through the tag
                // finds nothing.
                rv.tag = null
            }
        }
    }

    /**
     * Scoped to the activity, so the data outlives this fragment's view. That is why the cached
     * branch can find lists already loaded when the view is recreated.
     */
    val viewModel: MainViewModel by activityViewModels()

    override fun onPause() {
        super.onPause()
        // Both loops stop while the fragment is paused, so no pager or hint updates run in the
        // background.
        autoScrollHandler.removeCallbacks(autoScrollRunnable)
        hintHandler.removeCallbacks(hintRunnable)
    }

    override fun onResume() {
        super.onResume()
        // Auto-scroll restarts only after doctors have arrived. Before that, the banner observer
        // starts it.
        if (doctorsLoaded) autoScrollHandler.postDelayed(
            autoScrollRunnable,
            3000
        )
        hintHandler.removeCallbacks(hintRunnable)
        hintHandler.post(hintRunnable)
    }

    /**
     * The tiles and lists above name their screens by activity class names. Those screens are
     * destinations of this app's navigation graph (or Home actions), so such an intent is routed
     * there; any other intent is started as usual.
     */
    override fun startActivity(intent: Intent) {
        // The implicit view and dial intents have no component, so the class name is null and they
        // reach the else branch. Only the text after the last dot is compared, and both
        // MyCasesActivity and LabreportActivity lead to the reports screen. The dynamic `when`
        // sends ProfileActivity, AboutActivity and SpecialtyActivity to navigation-graph
        // destinations through findNavController. SpecialtyActivity also gets the DEPT_NAME extra
        // as its argument.
        when (intent.component?.className?.substringAfterLast('.')) {
            "NotificationActivity" -> HomeActionClickListener(this, 6).onClick(view)
            "ProfileActivity" -> findNavController().navigate(R.id.navigation_profile)
            "AboutActivity" -> findNavController().navigate(R.id.navigation_help_support)
            "ConsultationActivity" -> HomeActionClickListener(this, 1).onClick(view)
            "MyappointmenActivity" -> HomeActionClickListener(this, 4).onClick(view)
            "MyCasesActivity", "LabreportActivity" -> findNavController().navigate(R.id.navigation_reports)
            "ChatActivity" -> HomeClickListener(this, 3).onClick(view)
            "SpecialtyActivity" -> findNavController().navigate(
                R.id.action_home_to_departmentDetail,
                bundleOf("departmentName" to intent.getStringExtra("DEPT_NAME"))
            )
            else -> super.startActivity(intent)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is nulled before the handlers are cleared. Any runnable that still fires
        // sees null and returns without reposting.
        binding = null
        mainHandler.removeCallbacks(loadTimeoutRunnable)
        autoScrollHandler.removeCallbacks(autoScrollRunnable)
        hintHandler.removeCallbacks(hintRunnable)
        // Unregisters only if a callback was registered. Nulling it afterward keeps a second
        // teardown from unregistering twice.
        networkCallback?.let {
            (context?.getSystemService(
                Context.CONNECTIVITY_SERVICE
            ) as? ConnectivityManager)?.unregisterNetworkCallback(it)
        }
        networkCallback = null
    }

    /** Observer that passes each value to [function]; two of them are equal when they share the function. */
    private class LiveDataObserver<T>(private val function: (T) -> Unit) :
        Observer<T> {
        override fun onChanged(value: T) = function(value)
        /**
         * Equality follows the wrapped function, and hashCode below uses the same function, so the
         * two stay consistent.
         */
        override fun equals(other: Any?): Boolean =
            other is Observer<*> && other is LiveDataObserver<*> && function == other.function
        override fun hashCode(): Int = function.hashCode()
    }
}

// The view model exposes its LiveData as Kotlin properties; these keep the getter-style calls above.
private fun MainViewModel.getBannersData() = bannersData
/**
 * Each getter returns the property directly, so the observers attach to the view model's own
 * LiveData instances.
 */
private fun MainViewModel.getDepartmentsData() = departmentsData
private fun MainViewModel.getDoctorsData() = doctorsData
private fun MainViewModel.getVisitingDoctorsData() = visitingDoctorsData
private fun MainViewModel.getFacilitiesData() = facilitiesData
private fun MainViewModel.getSearchResultsData() = searchResultsData
private fun MainViewModel.getBadgeCountData() = badgeCountData
private fun MainViewModel.getErrorData() = errorData

/**
 * Replaces the whole list, and notifyDataSetChanged rebinds every row. It is called once per view,
 * with the ten fixed videos.
 */
private fun VideoAdapter.setVideos(videos: List<YouTubeVideo>) {
    this.videos = videos
    notifyDataSetChanged()
}
