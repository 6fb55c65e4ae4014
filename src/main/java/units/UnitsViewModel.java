package units;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.config2.ResultHolder;
import app.injection2.AppComponentHolder;
import app.user.sync.UserRepository;

import com.ixlevio.user.data.model.UnitChangeResponse;
import com.ixlevio.user.data.model.UnitsItem;
import com.ixlevio.user.data.model.UnitsListModel;

import java.util.ArrayList;
import java.util.List;

import prefs.PrefsManager;

/**
 * The distance units to choose from and the one picked: unitChanged tells whether the pick differs
 * from the saved unit ("distance_unit", the unit's abbreviation); the change goes to the server
 * by the unit's value.
 */
public final class UnitsViewModel extends ViewModel {
    public UserRepository userRepository;
    private final MutableLiveData<Boolean> unitChanged = new MutableLiveData<>(false);
    private LiveData<ResultHolder<UnitsListModel>> unitsLiveData;
    private List<UnitsItem> units = new ArrayList<>();
    private String selectedUnitName;

    public UnitsViewModel() {
        AppComponentHolder.getInstance().getCommonComponent().inject(this);
    }

    /** The units the server offers, fetched once. */
    public LiveData<ResultHolder<UnitsListModel>> getUnitsLiveData() {
        if (unitsLiveData == null) {
            unitsLiveData = userRepository.fetchUnitsList();
        }
        return unitsLiveData;
    }

    /** Sends the picked unit; the answer comes on the returned LiveData. */
    public LiveData<ResultHolder<UnitChangeResponse>> getUnitLiveData() {
        UnitsItem unit = find(selectedUnitName);
        return userRepository.changeUnit(unit != null && unit.getValue() != null ? unit.getValue() : 0);
    }

    public LiveData<Boolean> getUnitChanged() {
        return unitChanged;
    }

    public void setUnits(List<UnitsItem> units) {
        this.units = units;
        if (selectedUnitName == null) {
            selectedUnitName = getSavedUnitName();
        }
    }

    public List<UnitsItem> getUnitList() {
        return units;
    }

    public String getSelectedUnitName() {
        return selectedUnitName;
    }

    public void selectUnit(String name) {
        selectedUnitName = name;
        unitChanged.setValue(name != null && !name.equals(getSavedUnitName()));
    }

    /** The name of the saved unit, found by its abbreviation; null when none matches. */
    private String getSavedUnitName() {
        String saved = PrefsManager.getInstance().getString("distance_unit", "");
        for (UnitsItem unit : units) {
            if (saved.equals(unit.getAbbrv())) {
                return unit.getName();
            }
        }
        return null;
    }

    private UnitsItem find(String name) {
        for (UnitsItem unit : units) {
            if (unit.getName() != null && unit.getName().equals(name)) {
                return unit;
            }
        }
        return null;
    }
}
