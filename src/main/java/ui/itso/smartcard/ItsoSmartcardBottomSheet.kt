/*
 * Shows a bottom sheet that drives a smartcard read and passes the outcome through an
 * ItsoSmartcardViewModel scoped to the activity. Subclasses supply dependency injection and
 * startReading. onCreate applies the style and the cancel rule and then injects dependencies.
 * onViewCreated fetches the shared view model, and onResume either starts reading or flags the
 * reader as unavailable and dismisses.
 */
package ui.itso.smartcard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.smartcard3.SmartcardReadResult
import com.firstgreatwestern.R
import app.ui.binding2.ReadSmartcardBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.ticketing.ItsoReaderSupport
import app.util2.viewBinding
import itso.ItsoSmartcardViewModel

/**
 * Implements the sheet view callbacks: read results go into the view model and dismiss requests
 * close the sheet.
 */
abstract class ItsoSmartcardBottomSheet : BottomSheetDialogFragment(), ItsoSmartcardSheetView {

    /**
     * Used only in onViewCreated, after onCreateView has produced the root view.
     */
    private val binding by viewBinding(ReadSmartcardBinding::bind)
    /**
     * Obtained from the activity's ViewModelProvider in onViewCreated, so the host activity shares
     * this instance. onReadResult and onResume need it to be set first.
     */
    lateinit var itsoSmartcardViewModel: ItsoSmartcardViewModel

    /**
     * The scope follows the view lifecycle, so coroutines launched through it are cancelled when
     * the sheet's view is destroyed.
     */
    override val coroutineScope: LifecycleCoroutineScope
        get() = viewLifecycleOwner.lifecycleScope

    override fun onReadResult(readResult: SmartcardReadResult?) {
        println("send read itso smartcard result: $readResult")
        // Writes the result, null included, into the view model's readResult holder so that
        // observers in the activity receive it.
        itsoSmartcardViewModel.readResult().value = readResult
    }

    override fun onDismissRequested() {
        dismiss()
    }

    /**
     * Called from onCreate to inject dependencies.
     *
     * Override this method to setup your implementation of dependency injection
     */
    abstract fun injectDependencies()

    /**
     * Controls if the sheet can be dismissed on back pressed (default: false)
     */
    open fun isCancelableOnBack() = false

    abstract fun startReading()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs once the dialog exists so its window can take the custom animation. The safe calls
        // skip this when there is no dialog or window.
        dialog?.window?.attributes?.windowAnimations = R.style.BottomSheetAnimation
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.ITSOBottomSheet)
        // Back-press cancellation follows isCancelableOnBack, which is false unless a subclass
        // overrides it.
        this.isCancelable = isCancelableOnBack()
        // Injection runs in onCreate, before any view callback or startReading, so subclasses can
        // use injected fields there.
        injectDependencies()
    }

    /**
     * Inflates the layout without attaching it; the fragment attaches the returned root itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        ReadSmartcardBinding.inflate(inflater, container, false).run { root }

    override fun onResume() {
        super.onResume()
        // Reading starts on every resume; without reader support the sheet is closed
        if (ItsoReaderSupport.isSupported(requireContext())) {
            startReading()
        } else {
            // Flags the missing reader on the shared view model before closing, so observers can
            // react to this case.
            itsoSmartcardViewModel.readerUnavailable().value = true
            dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        itsoSmartcardViewModel = ViewModelProvider(requireActivity())[ItsoSmartcardViewModel::class.java]

        with(binding) {
            // The close button dismisses the sheet directly, without publishing any read result.
            smartcardView.binding.smartcardCloseBtn.setOnClickListener { dismiss() }
        }
    }
}
