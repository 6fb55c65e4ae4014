/*
 * Stateless singleton of helpers for subscription form fields. getDisplayValue turns a field's
 * stored value into label text, using the AlertSubscriptionViewModel's option lists and entity
 * names, and falls back to the default-selection string. isNumberInRange checks typed input
 * against optional inclusive bounds. The two setInputType methods choose a number or text keyboard
 * from the field type. showDatePicker opens a Material time picker and writes the confirmed time
 * into an EditText through the caller's formatter.
 */
package alerts.subscriptions;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.timepicker.MaterialTimePicker;
import com.ixlevio.alertsAndSubscriptions.model.SubscriptionFieldsModel;
import com.ixlevio.common.newWidgets.LocoEditTextView;

import alerts.FormFieldType;

import app.image.AppResourceIds;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class SubscriptionFieldUtils {

    public static final SubscriptionFieldUtils INSTANCE = new SubscriptionFieldUtils();

    private SubscriptionFieldUtils() {
    }

    // True when every available option is selected, or when the option list is known but empty.
    private final boolean isAutoCompleteEmpty(List list, AlertSubscriptionViewModel navViewModel, SubscriptionFieldsModel data) {
        // Options are looked up by the field's autocomplete id; this is null when no list is
        // stored under that id.
        List list2 = (List) navViewModel.getFilterListsByEntity().get(data.getAutoCompleteId());

        // Selection counts are compared, not elements: 3 chosen of 3 options counts as all
        // selected, and so do 0 chosen of an empty list.
        if (list2 == null || list.size() != list2.size()) {
            // When the counts differ or no list is found, it still reports true if a list is
            // registered for the id but is null or empty.
            if (navViewModel.hasFilterListFor(data.getAutoCompleteId())) {
                Collection options = (Collection) navViewModel.getFilterListsByEntity().get(data.getAutoCompleteId());
                if (options == null || options.isEmpty()) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final String getDisplayValue(SubscriptionFieldsModel data, AlertSubscriptionViewModel navViewModel, Context context) {
        Intrinsics.checkNotNullParameter(navViewModel, "navViewModel");
        Intrinsics.checkNotNullParameter(context, "context");

        // A null field, or a field with no value, falls through to the default-selection label at
        // the end.
        if (data != null) {
            Object fieldValue = data.getFieldValue();
            if (fieldValue != null) {
                String displayValue;
                // Only a Boolean true enables multi-select; null or false takes the single-select
                // path.
                boolean multiFilter = Intrinsics.areEqual((Object) data.getMultipleAllowed(), (Object) true);

                // A multi-select field whose value is not a List is also treated as single select.
                if (multiFilter && fieldValue instanceof List) {

                    List list = (List) fieldValue;
                    boolean autoCompleteEmpty = isAutoCompleteEmpty(list, navViewModel, data);

                    // This check runs before the size tests, so an empty selection against an
                    // empty option list shows the all-selected text rather than the default one.
                    if (autoCompleteEmpty) {

                        displayValue = context.getString(AppResourceIds.all_selected);
                    } else if (list.size() == 0) {

                        displayValue = context.getString(AppResourceIds.default_selection);
                    } else if (list.size() == 1) {

                        displayValue = navViewModel.getFilterName(data.getAutoCompleteId(), CollectionsKt.first(list));
                    } else {

                        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
                        String selectedFormat = context.getString(AppResourceIds.selected_count);
                        Intrinsics.checkNotNullExpressionValue(selectedFormat, "getString(...)");
                        // For example, a field named Regions with 4 picks fills the selected_count
                        // format with "Regions" and 4.
                        Object[] formatArgs = {data.getDisplayName(), Integer.valueOf(list.size())};
                        displayValue = String.format(selectedFormat, Arrays.copyOf(formatArgs, formatArgs.length));
                        Intrinsics.checkNotNullExpressionValue(displayValue, "format(...)");


                    }
                } else {
                    // single select
                    displayValue = navViewModel.getEntityNameById(data.getFieldKey(), StringsKt.toLongOrNull(fieldValue.toString()));
                }
                // A null name from any branch falls back to the default-selection label.
                if (displayValue != null) {
                    return displayValue;
                }
            }
        }

        String defaultLabel = context.getString(AppResourceIds.default_selection);
        Intrinsics.checkNotNullExpressionValue(defaultLabel, "getString(...)");
        return defaultLabel;
    }

    public final boolean isNumberInRange(String data, Integer minValue, Integer maxvalue) {
        boolean inRange = true;
        // Empty or missing input counts as in range.
        if (data == null || data.length() == 0) {
            return true;
        }
        // Input is parsed as a float, so "4.5" is accepted, while "abc" fails the check.
        Float parsed = StringsKt.toFloatOrNull(data);
        if (parsed == null) {
            return false;
        }
        float intData = parsed;
        // Both bounds are inclusive and are compared as floats: with 1 and 5, "5" passes and "5.5"
        // fails.
        if (maxvalue != null && minValue != null) {

            if (!(intData >= ((float) minValue.intValue()) && intData <= ((float) maxvalue.intValue()))) {
                inRange = false;
            }
        } else if (minValue == null) {
            // This branch covers an upper bound only, or no bounds: with just max 10, "10" passes
            // and "11" fails, and with no bounds every number passes.
            return maxvalue == null || intData <= ((float) maxvalue.intValue());
        } else {
            // Only a lower bound: with min 3, "2.9" fails and "3" passes.
            if (intData < ((float) minValue.intValue())) {
                inRange = false;
            }
        }
        return inRange;
    }


    public final void setInputTypeForEdit(EditText editText, String data) {
        Intrinsics.checkNotNullParameter(editText, "<this>");

        // Only the exact NUMBER type value gives a numeric keyboard; any other type, or null,
        // gives plain text.
        if (Intrinsics.areEqual(data, FormFieldType.NUMBER.getValue())) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            editText.setInputType(InputType.TYPE_CLASS_TEXT);
        }
    }

    public final void setInputTypeForView(LocoEditTextView locoEditTextView, String data) {
        Intrinsics.checkNotNullParameter(locoEditTextView, "<this>");
        // 2 and 1 are the values of InputType.TYPE_CLASS_NUMBER and TYPE_CLASS_TEXT, so this
        // matches setInputTypeForEdit.
        locoEditTextView.setInputType(Intrinsics.areEqual(data, FormFieldType.NUMBER.getValue()) ? 2 : 1);
    }

    public static /* synthetic */ void showDatePicker$default(
            SubscriptionFieldUtils subscriptionFieldUtils,
            EditText editText,
            FragmentManager supportFragmentManager,
            SimpleDateFormat simpleDateFormat,
            Function0 function0,
            int i,
            Object obj) {
        // Bit 8 of the mask marks the fourth argument, the callback, as omitted, so it defaults to
        // null; the other mask bits are ignored.
        if ((i & 8) != 0) {
            function0 = null;
        }
        subscriptionFieldUtils.showDatePicker(editText, supportFragmentManager, simpleDateFormat, function0);
    }

    public final void showDatePicker(
            EditText edittext,
            FragmentManager fragmentManager,
            SimpleDateFormat dateFormatter,
            Function0 onClickCallback) {
        Intrinsics.checkNotNullParameter(edittext, "edittext");
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        Intrinsics.checkNotNullParameter(dateFormatter, "dateFormatter");

        // The calendar is taken once when the picker opens, so its date, seconds and milliseconds
        // are from that moment; only the hour and minute change.
        Calendar calendar = Calendar.getInstance();

        // The picker is built with the builder's defaults, so the field's current text does not
        // preset a starting time.
        final MaterialTimePicker builder1 = new MaterialTimePicker.Builder().build();
        Intrinsics.checkNotNullExpressionValue(builder1, "build(...)");


        final MaterialTimePicker timePickerDialog = builder1;
        builder1.addOnPositiveButtonClickListener(
                (View.OnClickListener)
                        (View view) -> {
                            calendar.set(Calendar.HOUR_OF_DAY, timePickerDialog.getHour());

                            calendar.set(Calendar.MINUTE, timePickerDialog.getMinute());

                            long times = calendar.getTimeInMillis();

                            edittext.setText(dateFormatter.format(new Date(times)));


                            // The optional callback runs after the text is set, so it can read the
                            // new value.
                            if (onClickCallback != null) {
                                onClickCallback.invoke();
                            }
                        });

        // show

        builder1.show(fragmentManager, builder1.toString());

    }


}
