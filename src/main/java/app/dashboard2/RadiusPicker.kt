package app.dashboard2

/** A map screen whose search radius the radius dialog sets. */
interface RadiusPicker {
    fun setRadius(newRadius: Int)
}
