package callbacks

/** A tapped order line item: its price, duration, add-ons and name, for the item detail sheet. */
interface SubscriptionCallBack {
    fun showSubscriptionCode(basePrice: String, duration: String, addOns: String, itemName: String)
}
