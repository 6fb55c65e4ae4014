package injection.receiver;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.ixlevio.R;
import com.ixlevio.user.data.model.UserDataResponse;

import app.injection2.AppComponentHolder;
import app.ui.extensions.ViewUtilsKt;
import app.user.sync.CacheManager;
import app.user.sync.UserPropertyEvent;
import app.user.sync.UserRepository;
import app.util.LogoutManager;
import app.util.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The profile editor, the "edit_profile" page of the user settings screen: the user's name and alert
 * e-mail, saved to the backend through UserRepository.updateUserData.
 */
public final class ReceiverFragment extends Fragment {
    public static final Factory FACTORY = new Factory();

    UserRepository userRepository;
    LogoutManager userUtil;
    private UserDataResponse user;
    private EditText nameInput;
    private EditText emailInput;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_edit_profile, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppComponentHolder.getInstance().getCommonComponent().inject(this);
        nameInput = view.findViewById(R.id.edit_profile_name);
        emailInput = view.findViewById(R.id.edit_profile_email);
        user = CacheManager.Companion.getUserData();
        if (user != null) {
            nameInput.setText(user.getName());
            emailInput.setText(user.getAlertEmail());
        }
        view.findViewById(R.id.edit_profile_save).setOnClickListener(v -> save());
    }

    private void save() {
        if (user == null) {
            return;
        }
        user.setName(nameInput.getText().toString().trim());
        user.setAlertEmail(emailInput.getText().toString().trim());
        userRepository.updateUserData(user);
    }

    @Override
    public void onStart() {
        super.onStart();
        ViewUtilsKt.registerEventBus(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        ViewUtilsKt.unregisterEventBus(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserPropertyEvent(UserPropertyEvent event) {
        if ("on_update_success".equals(event.getMessage())) {
            CacheManager.Companion.saveUser(user, false);
            ToastUtils.showShortToastRes(R.string.profile_updated);
            requireActivity().finish();
        } else if ("on_update_failure".equals(event.getMessage())) {
            if (event.getObject() instanceof String) {
                ToastUtils.showShortToast((String) event.getObject());
            } else {
                ToastUtils.showShortToastRes(R.string.something_went_wrong);
            }
        }
    }

    public static final class Factory {
        public final ReceiverFragment newInstance() {
            return new ReceiverFragment();
        }
    }
}
