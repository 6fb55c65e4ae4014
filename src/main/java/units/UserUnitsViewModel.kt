package units

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.config2.ResultHolder
import app.injection2.AppComponentHolder
import app.user.sync.UserRepository
import com.ixlevio.user.data.model.TimezoneModel
import com.ixlevio.user.data.model.UserDataResponse

/** The profile screen's data: the timezone list and the signed-in user's details, each loaded once. */
class UserUnitsViewModel : ViewModel() {
    private val userRepository: UserRepository = AppComponentHolder.getInstance().commonComponent.userRepository()

    val userUnitsLiveData: LiveData<TimezoneModel?> by lazy { userRepository.fetchTimezone() }

    val units: LiveData<ResultHolder<UserDataResponse>>? by lazy { userRepository.fetchUserData() }
}
