/*
 * Shows notification options for one channel, or for Email, Push Notification and Post together,
 * under either a marketing or a service category, and writes the user's choices back into the
 * shared ElneTraFragment.preferences model. onViewCreated reads the "from" category and
 * "view_type" channel arguments, builds the rows and installs them in the RecyclerView. It then
 * ticks each option from the stored preferences and caches its starting state in checkedStates.
 * Pressing the action button copies every option's isChecked into the model, posts a
 * "PREFERENCE_UPDATE_RESULT" fragment result and pops the back stack. Rows are matched to model
 * fields only by channel and title strings, so titles must agree across buildOptions, the two
 * lookup helpers and savePreferences.
 */
package app.elnetra

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import account.BookingPreferences
import account.ElneTra
import account.QuaneTix
import app.binding.DetailScrollBinding
import app.di4.BaseFragment
import app.myaccount.injection.StringResourceIds
import com.firstgreatwestern.R.id as ViewIds
import app.options.OptionAdapter
import app.util2.viewBinding
import java.io.Serializable

class SelectionPreferenceFragment : BaseFragment() {

    /**
     * Serializable so it can travel in the argument bundle; NONE means no single channel was
     * requested, and then all three real channels are listed.
     */
    enum class NotificationChannel : Serializable { Email, Push_Notification, Post, NONE }

    // Sealed class for RecyclerView items
    sealed class ListItem {
        /**
         * Header row; its title is the enum name with underscores turned into spaces, e.g. "Push
         * Notification".
         */
        data class ChannelItem(val title: String, val type: NotificationChannel) : ListItem()
        /**
         * isChecked is var so the row's state can be changed after creation and read back at save
         * time; descriptionVisibility holds a View visibility constant.
         */
        data class OptionItem(
            val type: NotificationChannel,
            val title: String,
            val description: String,
            var isChecked: Boolean,
            val descriptionVisibility: Int)
        : ListItem()
    }

    private val binding by viewBinding(DetailScrollBinding::bind)

    private lateinit var currentChannel: NotificationChannel
    private lateinit var currentCategory: String
    /**
     * Starting state of each option keyed "<channel>_<title>", e.g. "Email_Offers"; filled by
     * applyPreferenceSettings and compared in savePreferences.
     */
    private val checkedStates = mutableMapOf<String, Boolean>()

    companion object {
        // Arguments use the keys "view_type" and "from", which onViewCreated reads back; from is
        // compared case-insensitively with "Marketing".
        fun newInstance(type: NotificationChannel, from: String): SelectionPreferenceFragment =
            SelectionPreferenceFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("view_type", type)
                    putString("from", from)
                }
            }
    }

    private fun updateHeaderText(category: String) {
        // Any category other than "Marketing", including the empty default, gets the service
        // texts.
        if (category.equals("Marketing", ignoreCase = true)) {
            binding.total.setText(StringResourceIds.marketingTotalText)
            binding.header.setText(StringResourceIds.marketingHeaderText)
        } else {
            binding.total.setText(StringResourceIds.serviceTotalText)
            binding.header.setText(StringResourceIds.serviceHeaderText)
        }
    }

    private fun applyPreferenceSettings(mPreferenceSettings: ElneTra?) {
        // Returns without change if the list has no OptionAdapter yet, so setupRecyclerView must
        // run first.
        val adapter = binding.list.adapter as? OptionAdapter ?: return
        val marketing = mPreferenceSettings?.marketing
        val service = mPreferenceSettings?.service
        adapter.items.forEach { item ->
            if(item is ListItem.OptionItem) {
            // The marketing lookup answers only for marketing titles and yields null otherwise, so
            // the service lookup is tried next; a title with no value in either, or a missing
            // model, ends as false.
            val isChecked = when (item.type) {
                NotificationChannel.Email -> getOptionValue(marketing?.email, item.title)
                    ?: getSectionValue(service?.email, item.title)
                NotificationChannel.Push_Notification -> getOptionValue(marketing?.pushNotification, item.title)
                    ?: getSectionValue(service?.pushNotification, item.title)
                NotificationChannel.Post -> getOptionValue(marketing?.post, item.title)
                    ?: getSectionValue(service?.post, item.title)
                else -> null
            } ?: false

                item.isChecked = isChecked

            // Recorded even when false, so every option row gets a baseline entry.
            checkedStates["${item.type}_${item.title}"] = isChecked
        }
        }
        // All rows are redrawn because any of them may have changed.
        adapter.notifyDataSetChanged()
    }


    // Toolbar
    private fun setupToolbar(view: View) {
        val toolbar = view.findViewById<Toolbar>(ViewIds.toolbar)
        (activity as? AppCompatActivity)?.let {
            it.setSupportActionBar(toolbar)
            it.supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                title = it.getString(StringResourceIds.toolbarTitle)
            }
        }
        // navigateBack ignores its view argument and hands off to the activity's back handling.
        toolbar.setNavigationOnClickListener { navigateBack(it) }
    }

    private fun navigateBack(v: View) {
        activity?.onBackPressed()
    }

    private fun buildOptions(channel: NotificationChannel, isMarketing: Boolean): List<ListItem> {
        val channels = if (channel == NotificationChannel.NONE) {
            listOf(NotificationChannel.Email, NotificationChannel.Push_Notification, NotificationChannel.Post)
        } else {
            listOf(channel)
        }
        val options = if (isMarketing) {
            listOf(
                "Travel Inspiration" to "Discover new destinations, scenic routes, and travel ideas across the Lineside network.",
                "Products" to "Stay informed about Lineside\u2019s services, including Lineside Rewards and exclusive member benefits.",
                "Offers" to "Enjoy exclusive discounts, special promotions, and loyalty rewards tailored for Lineside customers."
            )
        } else {
            listOf(
                "Bookings" to "Service information or notifications about changes to your bookings",
                "Route Network" to "Service information or notifications about changes to your route"
            )
        }
        // Each channel contributes one header followed by its options; e.g. NONE with marketing
        // gives 3 × (1 + 3) = 12 rows. Descriptions are hidden only when all channels are shown.
        return channels.flatMap { chan ->
            listOf(ListItem.ChannelItem(chan.name.replace("_", " "), chan)) +
                    options.map { (title, desc) ->
                        ListItem.OptionItem(
                            chan, title, desc, false,
                            if (channel == NotificationChannel.NONE) View.GONE else View.VISIBLE
                        )
                    }
        }
    }


    /**
     * Maps a marketing title to its field; null for any other title or for missing prefs.
     */
    private fun getOptionValue(prefs: QuaneTix?, title: String): Boolean? = when (title) {
        "Travel Inspiration" -> prefs?.travelInspiration
        "Products" -> prefs?.products
        "Offers" -> prefs?.offers
        else -> null
    }

    /**
     * Maps a service title to its field; null for any other title or for missing prefs.
     */
    private fun getSectionValue(prefs: BookingPreferences?, title: String): Boolean? = when (title) {
        "Bookings" -> prefs?.bookings
        "Route Network" -> prefs?.routeNetwork
        else -> null
    }




    private fun setupRecyclerView(items: List<ListItem>) {
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        // Initialize the adapter with the items and a no-op change callback
        val adapter = OptionAdapter(items) { }
        binding.list.adapter = adapter
        binding.actionButton.setOnClickListener {

            onSaveClick(adapter, it)
        }
    }

    private fun onSaveClick(adapter: OptionAdapter, view: View) {
        val savePreference = adapter.items
        savePreferences(savePreference)
        // Saving runs before the pop, so the model and the fragment result are set before this
        // screen leaves the back stack.
        parentFragmentManager.popBackStack()
    }



    private fun savePreferences(items: List<ListItem>) {
        // Becomes true as soon as any single option started checked.
        var allWereChecked = false
        var anyCurrentlyChecked = false

        for (item in items) {
            if (item is ListItem.OptionItem) {
                val key = "${item.type}_${item.title}"
                // An option with no baseline entry counts as having started unchecked.
                val wasChecked = checkedStates[key] ?: false
                val isNowChecked = item.isChecked

                if (wasChecked) allWereChecked = true
                if (isNowChecked) anyCurrentlyChecked = true

                // Update the cached preferences model
                val model = ElneTraFragment.preferences
                // Writes are skipped wherever the model or a nested section is null, since every
                // step uses a safe call.
                when (item.type) {
                    NotificationChannel.Email -> {
                        when (item.title) {
                            "Travel Inspiration" -> model?.marketing?.email?.travelInspiration = isNowChecked
                            "Products" -> model?.marketing?.email?.products = isNowChecked
                            "Offers" -> model?.marketing?.email?.offers = isNowChecked
                            "Bookings" -> model?.service?.email?.bookings = isNowChecked
                            "Route Network" -> model?.service?.email?.routeNetwork = isNowChecked
                        }
                    }
                    NotificationChannel.Push_Notification -> {
                        when (item.title) {
                            "Travel Inspiration" -> model?.marketing?.pushNotification?.travelInspiration = isNowChecked
                            "Products" -> model?.marketing?.pushNotification?.products = isNowChecked
                            "Offers" -> model?.marketing?.pushNotification?.offers = isNowChecked
                            "Bookings" -> model?.service?.pushNotification?.bookings = isNowChecked
                            "Route Network" -> model?.service?.pushNotification?.routeNetwork = isNowChecked
                        }
                    }
                    NotificationChannel.Post -> {
                        when (item.title) {
                            "Travel Inspiration" -> model?.marketing?.post?.travelInspiration = isNowChecked
                            "Products" -> model?.marketing?.post?.products = isNowChecked
                            "Offers" -> model?.marketing?.post?.offers = isNowChecked
                            "Bookings" -> model?.service?.post?.bookings = isNowChecked
                            "Route Network" -> model?.service?.post?.routeNetwork = isNowChecked
                        }
                    }

                    else -> {}
                }
            }
        }

        // True only when at least one option was on at entry and none is on now; e.g. Email Offers
        // turned from on to off while all others stay off gives true.
        val isAllOff = allWereChecked && !anyCurrentlyChecked
        parentFragmentManager.setFragmentResult(
            "PREFERENCE_UPDATE_RESULT",bundleOf(
            "allUnchecked" to isAllOff) )
    }




    override fun onCreateView(i: LayoutInflater, c: ViewGroup?, s: Bundle?): View =
        DetailScrollBinding.inflate(i, c, false).root

    override fun onViewCreated(view: View, state: Bundle?) {
        super.onViewCreated(view, state)
        setupToolbar(view)
        // A missing argument falls back to an empty category, which is treated as service, and to
        // channel NONE.
        currentCategory = arguments?.getString("from") ?: ""
        currentChannel = arguments?.getSerializable("view_type") as? NotificationChannel ?: NotificationChannel.NONE
        val items = buildOptions(currentChannel, currentCategory.equals("Marketing", ignoreCase = true))
        setupRecyclerView(items)

        updateHeaderText(currentCategory)
        // Must follow setupRecyclerView, which installs the adapter that applyPreferenceSettings
        // reads.
        applyPreferenceSettings(ElneTraFragment.preferences)
    }
}
