/*
 * ViewModel that forwards an action code and password to EvvelinRepository.requestEvvelin. It
 * republishes each ResultHolder the callback delivers through resultLiveData. The repository is
 * field-injected in the constructor, and getEvvelinRepository throws an uninitialized-property
 * error if it is still null. Results are posted with postValue, so the callback may run on any
 * thread.
 */
package evvelin;

import kotlin.Unit;

import app.injection2.AppComponentHolder;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.config2.ResultHolder;

import vehicle.evvelin.EvvelinRepository;

public final class EvvelinViewModel extends ViewModel {
    public EvvelinRepository evvelinRepository;
    /**
     * Exposed as LiveData but created as MutableLiveData, so the callback can cast it back to post
     * results.
     */
    private final LiveData resultLiveData;

    public EvvelinViewModel() {
        // Injection must run first, because getEvvelinRepository throws if the field is still unset.
        AppComponentHolder.getInstance().getCommonComponent().inject(this);
        resultLiveData = new MutableLiveData();
    }

    private static final Unit requestEvvelinData$lambda$0(EvvelinViewModel this$0, ResultHolder requestEvvelinDataWrapper) {
        Intrinsics.checkNotNullParameter(requestEvvelinDataWrapper, "requestEvvelinDataWrapper");
        LiveData liveData = this$0.resultLiveData;
        // postValue hands the value to the main thread. If several posts arrive before that runs,
        // observers see only the last one.
        MutableLiveData mutableLiveData = ((liveData instanceof MutableLiveData) ? (MutableLiveData) liveData : null);
        if (mutableLiveData != null) {
            mutableLiveData.postValue(requestEvvelinDataWrapper);
        }
        return Unit.INSTANCE;
    }

    public final EvvelinRepository getEvvelinRepository() {
        EvvelinRepository evvelinRepository = this.evvelinRepository;
        if (evvelinRepository != null) {
            return evvelinRepository;
        }
        // throwUninitializedPropertyAccessException throws, so the return below is not reached.
        Intrinsics.throwUninitializedPropertyAccessException("evvelinRepository");
        return null;
    }

    public final LiveData getResultLiveData() {
        return this.resultLiveData;
    }

    public final void requestEvvelinData(int action, String evvelinPassword) {
        Intrinsics.checkNotNullParameter(evvelinPassword, "evvelinPassword");
        // Results arrive through the lambda, not a return value; observe getResultLiveData to
        // receive them.
        getEvvelinRepository().requestEvvelin(action, evvelinPassword,
                result -> requestEvvelinData$lambda$0(this, (ResultHolder) result));
    }
}
