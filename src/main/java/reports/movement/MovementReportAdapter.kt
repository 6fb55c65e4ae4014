package reports.movement

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.events.MessageEvent
import app.image.ResourceIds
import com.ixlevio.R
import com.ixlevio.reports.model.ReportCardData
import org.greenrobot.eventbus.EventBus

/**
 * The report-type cards of a vehicle's reports tab (its movement and input pages): each card names its report and
 * sums up what the card's data holds; a tap posts "open_vehicle_report_activity" with the card and the vehicle, which
 * the reports tab (ReportsFragment) turns into that report's screen.
 */
class MovementReportAdapter(
    private val context: Context,
    private var cards: List<ReportCardData>,
    private var vehicleId: Long,
) : RecyclerView.Adapter<MovementReportAdapter.CardHolder>() {

    class CardHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.report_title_tv)
        val value: TextView = view.findViewById(R.id.report_value_tv)
    }

    fun setVehicleId(vehicleId: Long) {
        this.vehicleId = vehicleId
    }

    fun setData(cards: List<ReportCardData>) {
        this.cards = cards
        notifyDataSetChanged()
    }

    override fun getItemCount() = cards.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CardHolder(LayoutInflater.from(context).inflate(R.layout.report_type_card, parent, false))

    override fun onBindViewHolder(holder: CardHolder, position: Int) {
        val card = cards[position]
        holder.title.text = TITLES[card.cardType]?.let { context.getString(it) }
        holder.value.text = summary(card)
        holder.itemView.setOnClickListener {
            EventBus.getDefault().post(MessageEvent("open_vehicle_report_activity", card.copy(vehicleId = vehicleId)))
        }
    }

    private fun summary(card: ReportCardData): String? {
        val data = card.reportCardInnerData ?: return null
        val hours = { value: Double? -> value?.let { context.getString(R.string.report_card_hours, it.toString()) } }
        return when (card.cardType) {
            ReportCardData.SPEED_DISTANCE_REPORT -> context.getString(R.string.report_card_speeds,
                data.avgSpeedWithUnit?.getValueWithUnit(), data.maxSpeedWithUnit?.getValueWithUnit())
            ReportCardData.HOURLY_REPORT -> data.distanceWithUnit?.getValueWithUnit()
            ReportCardData.STOPPAGE_REPORT -> hours(data.stoppages)
            ReportCardData.TRIP_REPORT -> data.trips?.let { context.getString(R.string.report_card_trips, it.toString()) }
            ReportCardData.FUEL_REPORT -> data.fuel?.let { context.getString(R.string.report_card_litres, it.toString()) }
            ReportCardData.IGNITION_REPORT -> hours(data.ignition)
            ReportCardData.TEMPERATURE_REPORT -> data.temperature?.let { context.getString(R.string.report_card_degrees, it.toString()) }
            ReportCardData.COMPRESSOR_REPORT -> hours(data.compressor)
            ReportCardData.AC_REPORT -> hours(data.ac)
            ReportCardData.DOOR_REPORT -> hours(data.door)
            ReportCardData.DRUM_REPORT -> hours(data.drum)
            ReportCardData.OBD_FUEL_REPORT -> data.obdFuelValueWithUnit
            else -> null
        }
    }

    private companion object {
        /** The title of each card type, as its report's screen is titled. */
        val TITLES = mapOf(
            ReportCardData.SPEED_DISTANCE_REPORT to ResourceIds.speedReportTitle,
            ReportCardData.HOURLY_REPORT to ResourceIds.welvoTixTitle,
            ReportCardData.STOPPAGE_REPORT to ResourceIds.braroTiaTitle,
            ReportCardData.TRIP_REPORT to ResourceIds.movementReportTitle,
            ReportCardData.FUEL_REPORT to ResourceIds.fuelReportTitle,
            ReportCardData.IGNITION_REPORT to ResourceIds.engineReportTitle,
            ReportCardData.TEMPERATURE_REPORT to ResourceIds.temperatureReportTitle,
            ReportCardData.COMPRESSOR_REPORT to ResourceIds.compressorReportTitle,
            ReportCardData.AC_REPORT to ResourceIds.acReportTitle,
            ReportCardData.DOOR_REPORT to ResourceIds.doorReportTitle,
            ReportCardData.DRUM_REPORT to ResourceIds.drumReportTitle,
            ReportCardData.OBD_FUEL_REPORT to ResourceIds.obdFuelReportTitle,
        )
    }
}
