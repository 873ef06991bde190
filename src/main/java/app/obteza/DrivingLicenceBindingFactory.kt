/*
 * Binds the already inflated FragmentDLBinding root for the viewBinding delegate in
 * DrivingLicenceFragment.
 */
package app.obteza

import android.view.View
import com.selridex.myaccount.databinding.FragmentDLBinding

internal object DrivingLicenceBindingFactory : (View) -> FragmentDLBinding {
    override fun invoke(view: View): FragmentDLBinding = FragmentDLBinding.bind(view)
}
