package renewal

import com.ixlevio.renewSubscription.dataModels.StaticTranslationApiResponse

/** The server's label for a duration unit key ("MONTHS"), or the key itself when it has none. */
object DurationUnitFormatter {
    fun getDurationUnitText(unitKey: String?, translations: StaticTranslationApiResponse?): String? =
        translations?.staticTranslationDataModel?.staticTranslationEnums?.timeUnitTranslations
            ?.find { it.key == unitKey }?.translation ?: unitKey
}
