/*
 * Base for activities that navigate with a drawer. initViews attaches a private adapter to the
 * drawerList RecyclerView. The same adapter is exposed as sideMenuView, a NavListener, through
 * which the items and the selected row are set. Each row binds its NavViewItem, its position and
 * the adapter as click handler. A tap tells the navigator which position was chosen and closes the
 * drawerLayout. Entering and leaving fullscreen run the base behaviour first and then the
 * onHideChrome or onShowChrome hooks, which subclasses override.
 */
package base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SideMenuItemBinding
import app.nav.NavClickListener
import app.navigation.NavListener
import app.navigation.NavStyle
import app.navigation.NavViewItem
import ar.radio.redaleluya.R
import ui.BaseActivity

/**
 * A main screen whose navigation is a drawer list of the radio's views.
 */
abstract class BaseSideMenuActivity : BaseActivity() {

    private val sideMenu = SideMenuAdapter()

    /**
     * The same instance as the adapter, so calls to setNavItems and onItemSelected redraw the
     * drawer.
     */
    val sideMenuView: NavListener get() = sideMenu

    fun layoutRes(): Int = NavStyle.SIDE_MENU.layoutRes

    /**
     * Landscape hides the toolbar and the top bar; portrait shows them again.
     */
    open fun onHideChrome() {
    }

    open fun onShowChrome() {
    }

    override fun enterFullscreen() {
        super.enterFullscreen()
        onHideChrome()
    }

    override fun exitFullscreen() {
        super.exitFullscreen()
        onShowChrome()
    }

    override fun initViews() {
        super.initViews()
        // If the layout has no drawerList, no adapter is attached.
        findViewById<RecyclerView>(R.id.drawerList)?.apply {
            layoutManager = LinearLayoutManager(this@BaseSideMenuActivity)
            adapter = sideMenu
        }
    }

    private class SideMenuHolder(val binding: SideMenuItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * A tap selects the view through the navigator and closes the drawer.
     */
    private inner class SideMenuAdapter : RecyclerView.Adapter<SideMenuHolder>(), NavListener, NavClickListener {
        private var items: List<NavViewItem> = listOf()
        /**
         * Index of the highlighted row; it starts at the first row.
         */
        private var selected = 0

        override fun setNavItems(items: List<NavViewItem>) {
            this.items = items
            notifyDataSetChanged()
        }

        override fun onItemSelected(position: Int, animate: Boolean) {
            selected = position
            // Refreshes the whole list so the row that was highlighted before also loses its
            // highlight.
            notifyDataSetChanged()
            // As on the bottom bar: a move asked for by a More item (VIEW_n) also shows that screen.
            if (animate) navigator().onItemSelected(position)
        }

        override fun onItemClick(item: NavViewItem?, position: Int?) {
            // A click without a position is ignored.
            position ?: return
            // Unlike onItemSelected, a tap always goes to the navigator, whatever the animate
            // flag.
            navigator().onItemSelected(position)
            // If the layout has no drawerLayout, nothing is closed.
            findViewById<DrawerLayout>(R.id.drawerLayout)?.closeDrawers()
        }

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SideMenuHolder =
            SideMenuHolder(SideMenuItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: SideMenuHolder, position: Int) {
            holder.binding.setPresenter(items[position])
            holder.binding.setPosition(position)
            holder.binding.setHandler(this)
            // The highlight is set on the root view directly, so every rebind must set it again,
            // or a recycled row would keep an old highlight.
            holder.binding.root.isSelected = position == selected
            holder.binding.executePendingBindings()
        }
    }
}
