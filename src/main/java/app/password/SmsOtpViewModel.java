/*
 * Drives SMS verification: it sends the forgot-password request, checks a code through
 * verifyAccount, starts the SMS retriever, and runs a countdown animator whose listeners come from
 * the caller. The animator is a single field for the ViewModel's whole lifetime. onCleared calls
 * stopTimer, so the animator stops and drops the caller's listeners.
 */
package app.password;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import androidx.lifecycle.LiveData;
import com.ixlevio.user.resetPassword.model.ResetPasswordResponse;
import app.config2.ResultHolder;
import androidx.lifecycle.ViewModel;

import app.injection2.AppComponentHolder;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import resetpassword.ResetPasswordRepository;

public final class SmsOtpViewModel extends ViewModel {

    // counts down from 30 to 0
    private final ValueAnimator animator = ValueAnimator.ofInt(30, 0);

    public ResetPasswordRepository repository;

    /**
     * Turns the retriever's Void success result into Kotlin Unit for the Function1 in
     * requestSmsCode.
     */
    private static final Unit toUnit(Void it) {
        return Unit.INSTANCE;
    }

    private static final void invokeCallback(Function1 callback, Object obj) {
        callback.invoke(obj);
    }

    /**
     * Failures are only printed; nothing is passed back to the caller.
     */
    private static final void printFailure(Exception it) {
        it.printStackTrace();
    }

    private final void stopTimer() {
        // Update listeners are removed first because end() jumps to the final value and would
        // otherwise deliver one last update. Lifecycle listeners are removed too, so the end
        // callback does not fire.
        this.animator.removeAllUpdateListeners();
        this.animator.removeAllListeners();
        this.animator.end();
    }

    /**
     * throwUninitializedPropertyAccessException always throws, so the null return is never
     * reached.
     */
    public final ResetPasswordRepository getRepository() {
        ResetPasswordRepository resetPasswordRepository = this.repository;
        if (resetPasswordRepository != null) {
            return resetPasswordRepository;
        }
        // repository not injected yet
        Intrinsics.throwUninitializedPropertyAccessException("resetPasswordRepository");
        return null;
    }

    public final LiveData<ResultHolder<ResetPasswordResponse>> submitRequest(String loginId, String phoneNo, String communicationMode) {
        return getRepository().forgotPassword(loginId, phoneNo, communicationMode);
    }

    /**
     * Listeners accumulate across calls, and only stopTimer removes them; start restarts from 30.
     * With the linear interpolator the value falls steadily, e.g. at 15000 ms the fraction is 0.5
     * and the value is 15.
     */
    public final void startTimer(Animator.AnimatorListener animationListener, ValueAnimator.AnimatorUpdateListener animatorUpdateListener) {
        // 30 seconds
        this.animator.setDuration(30000L);
        this.animator.setInterpolator(new LinearInterpolator());
        this.animator.addListener(animationListener);
        this.animator.addUpdateListener(animatorUpdateListener);
        this.animator.start();
    }

    /**
     * Returns nothing and only logs failures; on success the result becomes Unit and is dropped,
     * so the caller learns the outcome from neither path.
     */
    public final void requestSmsCode(SmsRetrieverClient client) {
        Task<Void> taskStartSmsRetriever = client.startSmsRetriever();
        final Function1 function1 = new Function1() {
            @Override
            public final Object invoke(Object obj) {
                return SmsOtpViewModel.toUnit((Void) obj);
            }
        };
        taskStartSmsRetriever.addOnSuccessListener(new OnSuccessListener() {
            @Override
            public final void onSuccess(Object obj) {
                SmsOtpViewModel.invokeCallback(function1, obj);
            }
        });
        taskStartSmsRetriever.addOnFailureListener(new OnFailureListener() {
            @Override
            public final void onFailure(Exception exc) {
                SmsOtpViewModel.printFailure(exc);
            }
        });
    }

    /**
     * Unlike OtpViewModel, this passes an id and the code as text to verifyAccount, not to
     * resetPassword.
     */
    public final LiveData<ResultHolder<ResetPasswordResponse>> verifyOtp(int id, String otp) {
        return getRepository().verifyAccount(id, otp);
    }

    @Override // androidx.lifecycle.ViewModel
    protected void onCleared() {
        stopTimer();
        super.onCleared();
    }

    public SmsOtpViewModel() {
        AppComponentHolder.getInstance().getCommonComponent().inject(this);
    }
}
