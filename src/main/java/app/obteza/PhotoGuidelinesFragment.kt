/*
 * Shows the photo guidelines with the screen at full brightness while the fragment is resumed.
 * onResume sets the override to 1.0, and onPause resets it to BRIGHTNESS_OVERRIDE_NONE, so the
 * window returns to the system brightness when the user leaves. The binding is inflated in
 * onCreateView, and onViewCreated sets the header title and the back button.
 */
package app.obteza

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.di4.BaseFragment
import app.binding.GuidelineBinding

class PhotoGuidelinesFragment : BaseFragment() {
    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    lateinit var binding: GuidelineBinding

    private fun onBackButtonClicked(view: View) {
        activity?.onBackPressed()
    }

    private fun setScreenBrightness(brightness: Float) {
        val window = activity?.window
        val layoutParams = window?.attributes
        layoutParams?.screenBrightness = brightness
        if (window != null) {
            // The changed attributes must be assigned back to the window before they take effect;
            // with no activity nothing changes.
            window.attributes = layoutParams
        }
    }

    private fun resetScreenBrightness() {
        val window = activity?.window
        val layoutParams = window?.attributes
        // BRIGHTNESS_OVERRIDE_NONE removes the window override so the user's brightness setting
        // applies again.
        layoutParams?.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
        if (window != null) {
            window.attributes = layoutParams
        }
    }



    override fun onResume() {
        super.onResume()
        setScreenBrightness(1.0f)
    }

    override fun onPause() {
        super.onPause()
        resetScreenBrightness()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            GuidelineBinding.inflate(layoutInflater, container, false) // Initialize the binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.footerInclude.title.text = "Photo Guidelines"
        binding.footerInclude.backButton.setOnClickListener { view->
            onBackButtonClicked(view)
        }

    }
}
