/*
 * Description-screen list items, each deriving its Identifiable id from a type prefix plus its
 * content. Two items of one type with equal text therefore share an id. BenefitList always uses
 * the fixed id "benefits", and a BenefitItem's id depends only on its header.
 */
package talbenex

import app.list.Identifiable

sealed interface TalbeNexItem : Identifiable {
    class TitleItem(val text: String) : TalbeNexItem {
        override val id: String get() = "title:$text"
    }
    class TextItem(val text: String) : TalbeNexItem {
        override val id: String get() = "text:$text"
    }
    class BenefitList(val benefits: List<BenefitItem> = emptyList()) : TalbeNexItem {
        override val id: String get() = "benefits"
    }
    class BenefitItem(
        val benefitHeader: String,
        val benefitDescription: String,
        val benefitEmoji: String
    ) : TalbeNexItem {
        override val id: String get() = "benefit:$benefitHeader"
    }

}
