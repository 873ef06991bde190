/*
 * Shows the inbox list with pull-to-refresh, swipe-to-delete and a no-connection dialog, as the
 * view that MessagesPresenter drives. The presenter is attached in onStart and detached in onStop,
 * so its callbacks reach this fragment only while it is started. onViewCreated must run before any
 * presenter callback, because it creates messagesAdapter, which most view methods read. User
 * actions go to the presenter, which answers through showLoading, showMessages, showEmptyState or
 * removeMessage.
 */
package app.messages

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.di4.BaseFragment
import com.selridex.myaccount.pushnotifications.messagedetail.MessageDetailActivity
import app.binding.RefreshListBinding
import messages.MessageSwipeCallback
import messages.MessagesAdapter
import model.Message
import com.firstgreatwestern.R.string as StringResourceIds
import com.firstgreatwestern.R.style as StyleResourceIds
import com.firstgreatwestern.R.id as ViewIds
import app.util2.viewBinding

class MessagesFragment : BaseFragment(), MessagesView {

    private val binding by viewBinding(RefreshListBinding::bind)
    private lateinit var messagesAdapter: MessagesAdapter
    private var dialog: Dialog? = null

    /**
     * Not set in this class; it must be assigned before onStart, which uses it at once.
     */
    lateinit var presenter: MessagesPresenter

    /**
     * A message without a URL opens nothing; otherwise the detail screen gets its id, URL and
     * title.
     */
    override fun openMessageDetail(message: Message) {
        if(message.url == null) return
        val context = requireContext()
        startActivity(MessageDetailActivity.newIntent(context, message.id, message.url, message.title))
    }

    override fun removeMessage(message: Message) {
        // Finds the row by equality with the presenter's message; once the last row is gone, the
        // empty layout replaces the list.
        val index = messagesAdapter.getMessages().indexOf(message)
        messagesAdapter.removeItem(index)
        if (messagesAdapter.getMessages().isEmpty()) {
            showEmptyState()
        }
    }

    override fun showLoading() {
        // Hides everything and disables pull-to-refresh, so only the progress bar shows while
        // loading.
        resetViewState()
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun showEmptyState() {
        binding.swipeLayout.isEnabled = true
        binding.swipeLayout.isRefreshing = false
        binding.progressBar.visibility = View.GONE
        binding.emptyLayout.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.GONE
    }

    override fun showMessages(messages: List<Message>) {
        // resetViewState hides the empty layout and progress bar first; then refresh is re-enabled
        // and only the list becomes visible.
        resetViewState()
        binding.swipeLayout.isEnabled = true
        binding.swipeLayout.isRefreshing = false
        messagesAdapter.setMessages(messages)
        binding.recyclerView.visibility = View.VISIBLE
    }

    override fun stopRefreshing() {
        binding.swipeLayout.isRefreshing = false
    }

    override fun showNoConnectionDialog() {
        // Any earlier dialog is dismissed so only one shows; this one cannot be cancelled by back
        // or outside taps, and Retry reloads the list through the presenter.
        dialog?.dismiss()
        dialog = AlertDialog.Builder(requireContext(), StyleResourceIds.alertDialogTheme)
            .setTitle(StringResourceIds.noConnectionTitle)
            .setMessage(StringResourceIds.noConnectionMessage)
            .setCancelable(false)
            .setNegativeButton(StringResourceIds.noConnectionCancel) { d, _ -> d.dismiss() }
            .setPositiveButton(StringResourceIds.noConnectionRetry) { d, _ ->
                d.dismiss()
                presenter.refreshMessages()
            }
            .show()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return RefreshListBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with((view.findViewById(ViewIds.toolbar) as Toolbar)) {
            (activity as? AppCompatActivity)?.run {
                setSupportActionBar(this@with)
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
            }
            (activity as? AppCompatActivity)?.setTitle(StringResourceIds.messagesTitle)
            this.setNavigationOnClickListener { activity?.onBackPressed() }
        }

        messagesAdapter = MessagesAdapter(
            onMessageClick = { openMessage(it) }
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(
            context, LinearLayoutManager.VERTICAL, false
        )
        binding.recyclerView.adapter = messagesAdapter
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            )
        )

        setupSwipeToDelete()
        // A pull checks the session first: the list reloads only if the repository reports it
        // valid, otherwise the spinner just stops.
        binding.swipeLayout.setOnRefreshListener { presenter.validateSession() }
    }

    override fun onStart() {
        super.onStart()
        presenter.attachView(this)
        // Each start both validates the session and shows loading with a fresh reload, then
        // records the screen view.
        presenter.validateSession()
        presenter.refreshMessages()
        presenter.trackScreen()
    }

    override fun onStop() {
        super.onStop()
        dialog?.dismiss()
        presenter.detachView()
    }

    private fun openMessage(index: Int) {
        // index is the adapter position from the row click; messages without a URL are ignored.
        val message = messagesAdapter.getMessages()[index]
        if (message.url != null) {
            presenter.openMessage(message)
        }
    }

    private fun resetViewState() {
        binding.swipeLayout.isEnabled = false
        binding.swipeLayout.isRefreshing = false
        binding.progressBar.visibility = View.GONE
        binding.emptyLayout.visibility = View.GONE
        binding.recyclerView.visibility = View.GONE
    }

    private fun setupSwipeToDelete() {
        // no drag directions; 4 is a swipe to the left
        val swipeCallback = MessageSwipeCallback(
            0,
            4,
            onItemSwiped = { messagesAdapter.getMessages()[it].let { msg -> presenter.deleteMessage(msg) } }
        )
        ItemTouchHelper(swipeCallback).attachToRecyclerView(binding.recyclerView)
    }

    companion object {
        fun newInstance() = MessagesFragment()
    }

}
