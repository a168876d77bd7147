/*
 * Holds avatar-upload screen state, starting from AvatarState.Idle. It keeps LiveData slots for
 * the photo, crop, compressed, upload and temporary files, plus progress counters that start at 0
 * of 1. Only the photo path has a setter. Of the file holders, only the photo file is exposed, and
 * photoUrl's reference can be replaced only inside the class.
 */
package app.avatar

import androidx.lifecycle.MutableLiveData
import app.repository.RepositoryRetrofit
import com.app.peshkariki.Model.FilterSettings
import com.app.peshkariki.Model.User
import java.io.File
import app.ui.BaseViewModel
import app.network.ConnectivityChecker
import app.compression.ImageCompressor

class AvatarUploadViewModel(
    private val netManager: ConnectivityChecker,
    private val compressor: ImageCompressor,
    private val repositoryRetrofit: RepositoryRetrofit
) : BaseViewModel<AvatarState>(AvatarState.Idle) {
    private val photoFile = MutableLiveData<File?>(null)

    /**
     * Returns the mutable holder itself, so callers can also write to it.
     */
    fun getPhotoFile() = photoFile

    private val userSettings = MutableLiveData<Pair<User, FilterSettings>?>(null)
    /**
     * The setter is private, but the object is a MutableLiveData, so outside code can still set or
     * post its value.
     */
    var photoUrl = MutableLiveData<String?>(null)
        private set

    private var photoPath: String? = null

    private val cropFile = MutableLiveData<File?>(null)
    private val compressedFile = MutableLiveData<File?>(null)
    private val uploadFile = MutableLiveData<File?>(null)
    private val tempFile = MutableLiveData<File?>(null)
    private val progress = MutableLiveData(0)
    private val maxProgress = MutableLiveData(1)
    private var uploadStep = 1

    fun setPhotoPath(path: String?) {
        photoPath = path
    }
}
