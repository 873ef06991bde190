package app.obteza

import android.view.View
import com.selridex.myaccount.databinding.FragmentChooseGarvoriaBinding

/**
 * Binds an already inflated FragmentChooseGarvoriaBinding view for fragmentViewBinding.
 */
internal object ChooseGarvoriaBindingFactory : (View) -> FragmentChooseGarvoriaBinding {
    override fun invoke(view: View): FragmentChooseGarvoriaBinding = FragmentChooseGarvoriaBinding.bind(view)
}
