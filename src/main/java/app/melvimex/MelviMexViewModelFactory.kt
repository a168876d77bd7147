package app.melvimex

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.repository.RepositoryRetrofit
import com.app.peshkariki.Fragment.CheckOnline.melvimex.MelviMexViewModel

class MelviMexViewModelFactory( private val repository: RepositoryRetrofit) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(MelviMexViewModel::class.java))
            // This unchecked cast holds because the check above confirms T accepts
            // MelviMexViewModel. Any other class throws.
            return MelviMexViewModel(repository) as T
        else
            throw IllegalArgumentException("Unknown ViewModel class")
    }

}
