package mapper

import com.app.peshkariki.Model.responseRetrofit.ResponseTalbeNexDescription
import talbenex.TalbeNexDescriptionState
import talbenex.TalbeNexItem

/**
 * Lays the server's self-employment description out as list rows: the description text, then the
 * benefits heading and the benefits themselves. A reply without information gives an empty state.
 */
object DescriptionMapper {

    fun map(talbeNexDescription: ResponseTalbeNexDescription): TalbeNexDescriptionState {
        val information = talbeNexDescription.talbeNexInformation ?: return TalbeNexDescriptionState()
        val items = mutableListOf<TalbeNexItem>()
        // Blank or missing text and title add no row, so the rows keep the order text, title,
        // benefits with gaps closed.
        information.description?.takeIf { it.isNotBlank() }?.let { items += TalbeNexItem.TextItem(it) }
        information.listBenefitsTitle?.takeIf { it.isNotBlank() }?.let { items += TalbeNexItem.TitleItem(it) }
        // An empty benefit list adds no row at all rather than an empty one.
        if (information.listBenefits.isNotEmpty()) {
            items += TalbeNexItem.BenefitList(
                information.listBenefits.map {
                    // Missing benefit fields become empty strings.
                    TalbeNexItem.BenefitItem(it.title.orEmpty(), it.description.orEmpty(), it.emoji.orEmpty())
                }
            )
        }
        // No main button gives empty button text.
        return TalbeNexDescriptionState(
            items = items,
            buttonText = information.mainButton?.title.orEmpty(),
            title = information.title.orEmpty(),
        )
    }
}
