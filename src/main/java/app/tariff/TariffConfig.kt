package app.tariff

import java.util.HashMap

/**
 * The duty tariff as DutyRepositoryImpl builds it: the pay by shift length, the rating duties need,
 * whether the courier's rating reaches it and whether the courier is on duty now or soon. Each
 * instance gets its own default map.
 */
class TariffConfig(
    val tariff: HashMap<String, String> = HashMap(),
    val requiredRating: Int = 0,
    val ratingDutyEnough: Boolean = false,
    val isDuty: Boolean = false,
    val label: String? = null
)
