/*
 * Pages between two tabs: a login fragment at position 0 and a registration fragment at every
 * other position. Each tab's title comes from the ResourceProvider. Both fragments are built once,
 * lazily, so getItem and refreshTab act on the same instances.
 */
package app.tickets.tabs

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.config2.ResourceProvider
import app.myaccount.injection.StringResourceIds
import app.registration.RegistrationFragment
import login.LoginFragment

class TicketTabsAdapter(
    fragmentManager: FragmentManager,
    private val resourceProvider: ResourceProvider
) : FragmentStatePagerAdapter(fragmentManager) {

  /**
   * Each fragment is created on first access and then reused for the life of this adapter.
   */
  private val firstFragment by lazy(LoginFragment.Companion::newInstance)
  private val secondFragment by lazy(RegistrationFragment.Factory::create)

  /**
   * The count is fixed, so only positions 0 and 1 are ever requested.
   */
  override fun getCount(): Int = 2

  override fun getItem(position: Int): Fragment = if (position == 0) firstFragment else secondFragment

  override fun getPageTitle(position: Int): CharSequence {
    return when (position) {
      0 -> resourceProvider.getString(StringResourceIds.firstTabTitle)
      else -> resourceProvider.getString(StringResourceIds.secondTabTitle)
    }
  }

  /**
   * Position 0 reloads login; every other position refreshes registration, matching getItem.
   */
  fun refreshTab(position: Int) {
    if (position == 0) {
      firstFragment.reload()
    } else {
      secondFragment.refreshContent()
    }
  }
}
