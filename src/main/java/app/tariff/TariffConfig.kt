package app.tariff

import java.util.HashMap

/**
 * Defaults are an empty map, page size 15, hidden, disabled and no label. Each instance gets its
 * own default map.
 */
class TariffConfig(
    val tariff: HashMap<String, String> = HashMap(),
    val pageSize: Int = 15,
    val visible: Boolean = false,
    val enabled: Boolean = false,
    val label: String? = null
)
