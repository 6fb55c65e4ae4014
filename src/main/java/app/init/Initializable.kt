package app.init

/** A home tab that loads its content when the home first shows it. */
interface Initializable {
    fun onInitialize()
}
