/*
 * Immutable screen state whose list, button text and title all default to empty.
 */
package talbenex

data class TalbeNexDescriptionState(
    val items: List<TalbeNexItem> = emptyList(),
    val buttonText: String = "",
    val title: String = "",
)
