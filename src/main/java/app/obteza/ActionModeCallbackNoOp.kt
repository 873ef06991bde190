/*
 * Action-mode callback that turns down every action mode, since returning false from
 * onCreateActionMode cancels it and no contextual menu appears.
 */
package app.obteza

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

class ActionModeCallbackNoOp : ActionMode.Callback {
    override fun onCreateActionMode(mode: ActionMode, menu: Menu) = false
    override fun onPrepareActionMode(mode: ActionMode, menu: Menu) = false
    override fun onActionItemClicked(mode: ActionMode, item: MenuItem) = false
    override fun onDestroyActionMode(mode: ActionMode) {}
}
