package base

import app.base.BaseActivity2

/** An activity whose toolbar shows a title (the add-device screens). */
abstract class BaseTitleActivity : BaseActivity2() {

    /** Finds the layout's toolbar and shows the title on it, with the back button unless told otherwise. */
    fun initializeToolbar(title: String, showBackButton: Boolean = true) {
        initializeChildActivityToolbar(title, showBackButton)
    }
}
