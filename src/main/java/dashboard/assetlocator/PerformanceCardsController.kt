package dashboard.assetlocator

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.performance2.PerformanceDataAdapter
import com.ixlevio.R
import com.ixlevio.landing.dashboard.model.performance.DashboardDynamicCardsModel

/**
 * Fills the dashboard's performance container with one card per block of the dynamic cards
 * (its title and its vehicles' figures); a block that can expand opens its full list on the
 * performance screen. After onDirtyChanged the controller takes no more updates.
 */
class PerformanceCardsController(private val container: LinearLayout) {

    private var active = true

    fun shouldUpdate(): Boolean = active

    fun onDirtyChanged() {
        active = false
    }

    fun updateCards(cards: DashboardDynamicCardsModel?) {
        container.removeAllViews()
        val inflater = LayoutInflater.from(container.context)
        cards?.assetModelList?.forEach { model ->
            val card = inflater.inflate(R.layout.performance_card, container, false)
            val title = card.findViewById<TextView>(R.id.performance_card_title)!!
            val list = card.findViewById<RecyclerView>(R.id.performance_card_list)!!
            val viewAll = card.findViewById<TextView>(R.id.performance_card_view_all)!!
            title.text = model.title
            list.layoutManager = LinearLayoutManager(container.context)
            list.adapter = PerformanceDataAdapter(model)
            viewAll.apply {
                visibility = if (model.expand == true) View.VISIBLE else View.GONE
                setOnClickListener {
                    context.startActivity(
                        Intent().setClassName(context, "com.ixlevio.dashboard.activity.DashboardActivity")
                            .putExtra("performance_fragment", model)
                    )
                }
            }
            container.addView(card)
        }
    }
}
