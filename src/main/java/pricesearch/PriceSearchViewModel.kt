/*
 * Holds the repository and starts in Idle; it adds no members of its own.
 */
package pricesearch

import app.ui.BaseViewModel
import app.repository.RepositoryRetrofit

class PriceSearchViewModel(private val repositoryRetrofit: RepositoryRetrofit) :
    BaseViewModel<PriceSearchViewState>(PriceSearchViewState.Idle)
