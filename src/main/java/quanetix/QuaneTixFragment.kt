/*
 * Renders the marketing-consent screen and forwards each user input to an injected presenter,
 * which decides what is shown and calls back through the GatewayConfig methods. The arguments
 * written by newInstance supply two optional labels and the preference texts. onViewCreated hands
 * the texts to the presenter, onResume attaches this fragment and onPause detaches it. Preference
 * rows are inflated on demand and tracked by position, so clicks map to the indices the presenter
 * uses. A host reads the outcome through isValid and getMarketingStatus.
 */
package quanetix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import com.selridex.net.models.UserFriendlyException
import com.selridex.uicomponents.widget.CheckManagerLayout
import databinding.FragmentMarketingPreferencesBinding
import app.dialog.showFragmentErrorWithActions
import dagger.android.support.AndroidSupportInjection
import com.firstgreatwestern.R
import app.util2.viewBinding
import javax.inject.Inject

/**
 * Fragment displaying the marketing preferences.
 * The user can agree or disagree to be contacted and choose what they wish
 * to be contacted about. The user must also state if they are over age.
 */
class QuaneTixFragment : Fragment(), GatewayConfig, CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    private val binding by viewBinding(FragmentMarketingPreferencesBinding::bind)

    @Inject
    lateinit var presenter: AppModule

    /**
     * Preference rows in on-screen order. A row's position here is the index sent to the
     * presenter, and each showPreferences call replaces the whole list.
     */
    private var checkManagerLayouts = listOf<CheckManagerLayout>()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return FragmentMarketingPreferencesBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Injection must run before presenter is used below, or the lateinit access throws.
        AndroidSupportInjection.inject(this)

        arguments?.getString("blurb_1_label")?.let { binding.titleText.text = it }
        arguments?.getString("blurb_2_label")?.let { binding.subtitleText.text = it }

        // A missing argument becomes an empty list, so the presenter's list is always initialised
        // from here.
        val initialPreferences= arguments?.getStringArrayList("marketing_prefs")?.toList() ?: emptyList<String>()
        // Rows drawn here need an attached view; otherwise they are drawn in onResume, when attach
        // finds the list already set.
        presenter.setQuaneTix(initialPreferences)

        binding.overAgeCheckbox.setOnCheckedChangeListener(this)
        binding.primaryCheckManager.setOnClickListener(this)
        binding.secondaryCheckManager.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        presenter.attach(this)
    }

    override fun onPause() {
        presenter.detach()
        super.onPause()
    }

    override fun onClick(v: View) {
        when {
            v == binding.primaryCheckManager -> presenter.selectYes()
            v == binding.secondaryCheckManager -> presenter.selectNo()
            // For a preference row, its list position is the index and the requested state is the
            // opposite of what it shows now. The presenter then pushes the resulting state back
            // through setCheckboxes.
            v in checkManagerLayouts -> {
                val layout = (v as CheckManagerLayout)
                presenter.setPreferenceSelected(checkManagerLayouts.indexOf(v), !layout.isChecked())
            }
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (buttonView) {
            // Only the over-age box is handled; any other button is ignored.
            binding.overAgeCheckbox -> presenter.setUserOverAge(isChecked)
        }
    }

    // Changes the checked state without notifying this listener.
    private fun CompoundButton.setCheckedSilently(isChecked: Boolean) {
        // Lets presenter redraws set the box without being reported back to the presenter as user
        // input.
        setOnCheckedChangeListener(null)
        setChecked(isChecked)
        setOnCheckedChangeListener(this@QuaneTixFragment)
    }

    override fun setOverAgeChecked(checked: Boolean) {
        binding.overAgeCheckbox.setCheckedSilently(checked)
    }

    /**
     * All three error methods share one text view, so the newest message replaces the previous
     * one.
     */
    override fun showPreferencesError() {
        binding.errorTextView.apply {
            visibility = View.VISIBLE
            text = getString(R.string.marketing_preferences_over_age_error)
        }
    }

    override fun showSelectionError() {
        binding.errorTextView.apply {
            visibility = View.VISIBLE
            text = getString(R.string.marketing_preferences_selection_error)
        }
    }

    override fun showConsentError() {
        binding.errorTextView.apply {
            visibility = View.VISIBLE
            text = getString(R.string.marketing_preferences_consent_error)
        }
    }

    override fun hideError() {
        binding.errorTextView.visibility = View.GONE
    }

    override fun showYesSelected() {
        binding.primaryCheckManager.setChecked(true)
        binding.secondaryCheckManager.setChecked(false)
        binding.checkGroup.visibility = View.VISIBLE
    }

    /**
     * Clears both controls and hides the group. The presenter uses this while no choice has been
     * made.
     */
    override fun showNoSelected() {
        binding.primaryCheckManager.setChecked(false)
        binding.secondaryCheckManager.setChecked(false)
        binding.checkGroup.visibility = View.GONE
    }

    /**
     * Checks only the secondary control. The presenter uses this for the NO choice.
     */
    override fun showNoneSelected() {
        binding.primaryCheckManager.setChecked(false)
        binding.secondaryCheckManager.setChecked(true)
        binding.checkGroup.visibility = View.GONE
    }

    override fun showPreferences(preferences: List<String>) {
        // Clearing first stops repeated calls, from setQuaneTix and again from attach, from
        // duplicating rows.
        binding.checkContainer.removeAllViews()
        checkManagerLayouts = preferences.map { preference ->
            (LayoutInflater.from(binding.checkContainer.context).inflate(R.layout.item_marketing_preference, binding.checkContainer, false) as CheckManagerLayout)
                .apply { setText(preference) }
        }
        checkManagerLayouts.forEach { newView ->
            newView.setOnClickListener(this)
            binding.checkContainer.addView(newView)
        }
    }

    override fun setCheckboxes(selectedList: List<Boolean>) {
        // Rows are indexed by position, so selectedList must not be longer than
        // checkManagerLayouts. The presenter builds it from the same list it passed to
        // showPreferences.
        selectedList.forEachIndexed { index, selected ->  checkManagerLayouts[index].setChecked(selected)}
    }

    override fun showUserFriendlyErrors(
        userFriendlyException: UserFriendlyException,
        primaryLabel: String?,
        key: String?,
        primaryAction: (() -> Unit)?,
        secondaryAction: (() -> Unit)?
    ) {
        showFragmentErrorWithActions(
            this,
            userFriendlyException,
            primaryLabel,
            key,
            primaryAction,
            secondaryAction
        )
    }

    /**
     * The presenter throws if its preference list was never set.
     */
    fun getMarketingStatus(): QuaneTixStatus = presenter.buildStatus()

    /**
     * This is not a pure query. The presenter marks the form as submitted, so validation errors
     * show from this call on.
     */
    fun isValid(): Boolean = presenter.isComplete()

    companion object {

        fun newInstance(
            quaneTix: List<String>,
            blurbLabel: String?,
            blurbLabel2: String?
        ) = QuaneTixFragment().apply {
            // Null labels are stored as null, so onViewCreated keeps the layout's own title and
            // subtitle text.
            arguments = Bundle().apply {
                putString("blurb_1_label", blurbLabel)
                putString("blurb_2_label", blurbLabel2)
                putStringArrayList("marketing_prefs", ArrayList(quaneTix))
            }
        }
    }
}
