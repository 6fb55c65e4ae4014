package dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ixlevio.R;
import com.ixlevio.common.adapter.CountryCodeAdapter;
import com.ixlevio.common.model.CountryCodesModel;

import java.util.List;

/**
 * Bottom sheet listing the country codes, the current one marked; a tap reports the country to
 * the listener and closes the sheet.
 */
public class ConfirmationBottomSheet extends BottomSheetDialogFragment {

    public interface CountrySelectionListener {
        void onCountrySelected(CountryCodesModel model);
    }

    private CountryCodesModel selectedCountry;
    private List<CountryCodesModel> countryCodes;
    private CountrySelectionListener listener;

    public static ConfirmationBottomSheet newInstance(CountryCodesModel selectedCountry, List<CountryCodesModel> countryCodes,
            CountrySelectionListener listener) {
        ConfirmationBottomSheet sheet = new ConfirmationBottomSheet();
        sheet.selectedCountry = selectedCountry;
        sheet.countryCodes = countryCodes;
        sheet.listener = listener;
        return sheet;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.country_code_bottom_sheet, container, false);
        RecyclerView list = view.findViewById(R.id.country_code_list);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(new CountryCodeAdapter(selectedCountry, countryCodes, model -> {
            if (listener != null) {
                listener.onCountrySelected(model);
            }
            dismiss();
        }));
        return view;
    }
}
