package app.ui

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Keeps the fragments a host can show, each under a tag with its title and a factory, and shows
 * one of them in a container. The default tag names the tab shown when nothing else is asked for.
 */
class FragmentTabManager(val fragmentManager: FragmentManager?, private val defaultTag: String) {

    private val tabs = LinkedHashMap<String, TabEntry>()

    fun register(tag: String, titleRes: Int, factory: () -> Fragment) {
        tabs[tag] = TabEntry(tag, titleRes, factory)
    }

    fun getTab(tag: String): TabEntry = tabs.getValue(tag)

    /** The tab registered under tag, else the default tab. */
    fun findByTag(tag: String?): TabEntry = tabs[tag] ?: tabs.getValue(defaultTag)

    /** The first registered tab whose tag is an extra of the intent, else the default tab. */
    fun findByIntent(intent: Intent): TabEntry =
        tabs.values.firstOrNull { intent.hasExtra(it.tag) } ?: findByTag(defaultTag)

    inner class TabEntry(val tag: String, val titleRes: Int, private val factory: () -> Fragment) {

        fun show(containerId: Int, allowBackStack: Boolean) {
            val manager = fragmentManager ?: return
            val transaction = manager.beginTransaction().replace(containerId, factory(), tag)
            if (allowBackStack) {
                transaction.addToBackStack(tag)
            }
            transaction.commit()
        }

        /** Removes this screen's fragment, so that showing it again builds a new one. */
        fun pop() {
            val manager = fragmentManager ?: return
            val fragment = manager.findFragmentByTag(tag) ?: return
            manager.beginTransaction().remove(fragment).commit()
        }
    }
}
