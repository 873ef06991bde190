/*
 * Fragment that shows the shared success layout with the review-and-pay success message.
 */
package app.obteza

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.binding2.SuccessViewBinding
import com.firstgreatwestern.R

/**
 * The screen PaymentStatusFragment shows once a garvoria order is confirmed: the success view
 * with its message.
 */
class ReviewAndPaySuccessfulFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated with attachToRoot false because the fragment manager attaches it.
        // The binding is not kept, so the message is set only here, once per view creation.
        val binding = SuccessViewBinding.bind(inflater.inflate(R.layout.success_view, container, false))
        binding.successText.setText(R.string.review_and_pay_successful)
        return binding.root
    }
}
