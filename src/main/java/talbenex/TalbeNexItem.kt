package talbenex

import app.list.Identifiable

/**
 * The kinds of rows on the self-employment description list.
 */
sealed interface TalbeNexItem : Identifiable {
    class TitleItem(val text: String) : TalbeNexItem
    class TextItem(val text: String) : TalbeNexItem
    /**
     * Groups benefit rows; an empty list is the default.
     */
    class BenefitList(val benefits: List<BenefitItem> = emptyList()) : TalbeNexItem
    class BenefitItem(
        val benefitHeader: String,
        val benefitDescription: String,
        val benefitEmoji: String
    ) : TalbeNexItem

}
