/*
 * Maps Android layout resource ids to the data binding classes that wrap inflated views, and maps
 * view tag strings back to layout resource ids. A static SparseIntArray turns each R.layout id
 * into a local index from 1 to 33. getDataBinder switches on that index, checks the root view's
 * tag against the one exact string expected for that layout, and builds the matching binding.
 * getLayoutId runs the reverse path through a HashMap from tag string to resource id, kept in a
 * nested holder class. collectDependencies returns two further mappers for layouts this class does
 * not list.
 */
package com.ixlevio;

import app.binding.ActivityFuelStatisticsBinding;
import app.binding.ActivityFuelStatisticsChartLandscapeBinding;
import app.binding.ActivitySensorInformationBinding;
import app.binding.ActivityVehicleIconDetailBinding;
import app.binding.ContentLanguagePaletteBinding;
import app.binding.FaultDetailLoadingItemBinding;
import app.binding.FragmentEnterOtpBinding;
import app.binding.FragmentEnterOtpSigninBinding;
import app.binding.FragmentNumberLoginBinding;
import app.binding.FragmentSelectFleetSizeBinding;
import app.binding.FragmentVerifyPhoneNoBinding;
import app.binding.ItemButtonBinding;
import app.binding.ItemFuelChartLegendBinding;
import app.binding.ItemFuelEventBinding;
import app.binding.ItemReportAnIssueBinding;
import app.binding.ItemSingleChoiceBinding;
import app.binding.LayoutApiFailedBinding;
import app.binding.LayoutDtcFaultsCountBinding;
import app.binding.LayoutFuelDetailsBinding;
import app.binding.LayoutFuelStatisticChartBinding;
import app.binding.LayoutFuelTankSpinnerBinding;
import app.binding.LayoutPassbookNoDataBinding;
import app.binding.LayoutPhoneNumberBinding;
import app.binding.LayoutSensorInfoShimmerBinding;
import app.binding.LayoutTimeIntervalSpinnerBinding;
import app.binding.PartialAppbarLayoutBinding;
import app.binding.PartialAppbarWithDescriptionLayoutBinding;
import app.binding.PartialTransactMoneyButtonBinding;
import app.binding.SpinnerViewBinding;
import app.binding.VehicleDetailsLayoutBinding;
import app.binding.VehicleDetailsRecyclerviewLayoutBinding;
import app.binding.ViewLoaderBinding;
import app.binding.WidgetPhoneNumberBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout appears in four places: an index constant, an entry in INTERNAL_LAYOUT_ID_LOOKUP, a
 * switch case in getDataBinder and an entry in LayoutIdMap. Adding or renaming a layout means
 * keeping all four in step. Otherwise getDataBinder returns null or throws for that layout, or
 * getLayoutId returns 0 for its tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local indices start at 1 because SparseIntArray.get returns 0 for a key it does not hold,
     * and getDataBinder treats 0 as "not handled here". A layout given index 0 could never be
     * reached.
     */
    private static final int LAYOUT_ACTIVITYFUELSTATISTICS = 1;

    /**
     * Each index only has to be positive and distinct from the others; nothing in the shown code
     * relies on their order or on them being consecutive.
     */
    private static final int LAYOUT_ACTIVITYFUELSTATISTICSCHARTLANDSCAPE = 2;

    private static final int LAYOUT_ACTIVITYSENSORINFORMATION = 3;

    private static final int LAYOUT_ACTIVITYVEHICLEICONDETAIL = 4;

    private static final int LAYOUT_CONTENTLANGUAGEPALETTE = 5;

    private static final int LAYOUT_FAULTDETAILLOADINGITEM = 6;

    private static final int LAYOUT_FRAGMENTENTEROTP = 7;

    private static final int LAYOUT_FRAGMENTENTEROTPSIGNIN = 8;

    private static final int LAYOUT_FRAGMENTNUMBERLOGIN = 9;

    private static final int LAYOUT_FRAGMENTSELECTFLEETSIZE = 10;

    private static final int LAYOUT_FRAGMENTVERIFYPHONENO = 11;

    private static final int LAYOUT_ITEMBUTTON = 12;

    private static final int LAYOUT_ITEMFUELCHARTLEGEND = 13;

    private static final int LAYOUT_ITEMFUELEVENT = 14;

    private static final int LAYOUT_ITEMREPORTANISSUE = 15;

    private static final int LAYOUT_ITEMSINGLECHOICE = 16;

    private static final int LAYOUT_LAYOUTAPIFAILED = 17;

    private static final int LAYOUT_LAYOUTDTCFAULTSCOUNT = 18;

    private static final int LAYOUT_LAYOUTFUELDETAILS = 19;

    private static final int LAYOUT_LAYOUTFUELSTATISTICCHART = 20;

    private static final int LAYOUT_LAYOUTFUELTANKSPINNER = 21;

    private static final int LAYOUT_LAYOUTPASSBOOKNODATA = 22;

    private static final int LAYOUT_LAYOUTPHONENUMBER = 23;

    private static final int LAYOUT_LAYOUTSENSORINFOSHIMMER = 24;

    private static final int LAYOUT_LAYOUTTIMEINTERVALSPINNER = 25;

    private static final int LAYOUT_PARTIALAPPBARLAYOUT = 26;

    private static final int LAYOUT_PARTIALAPPBARWITHDESCRIPTIONLAYOUT = 27;

    private static final int LAYOUT_PARTIALTRANSACTMONEYBUTTON = 28;

    private static final int LAYOUT_SPINNERVIEW = 29;

    private static final int LAYOUT_VEHICLEDETAILSLAYOUT = 30;

    private static final int LAYOUT_VEHICLEDETAILSRECYCLERVIEWLAYOUT = 31;

    private static final int LAYOUT_VIEWLOADER = 32;

    /**
     * 33 is both the highest index and the number of layouts, which is also the initial capacity
     * given to both lookup tables.
     */
    private static final int LAYOUT_WIDGETPHONENUMBER = 33;

    /**
     * Keyed by layout resource id and valued by local index. The initial capacity of 33 matches
     * the entries put in the static block below.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(33);

    static {
        // Filled once during class initialisation, before either getDataBinder can read it. The
        // ids come from R, so this table, not any numeric range check, decides which layouts this
        // mapper handles.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevio.R.layout.activity_fuel_statistics, LAYOUT_ACTIVITYFUELSTATISTICS);
        // The landscape chart layout has its own resource id and its own index (2), separate from
        // the portrait activity_fuel_statistics entry above it.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevio.R.layout.activity_fuel_statistics_chart_landscape, LAYOUT_ACTIVITYFUELSTATISTICSCHARTLANDSCAPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevio.R.layout.activity_sensor_information, LAYOUT_ACTIVITYSENSORINFORMATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevio.R.layout.activity_vehicle_icon_detail, LAYOUT_ACTIVITYVEHICLEICONDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevio.R.layout.content_language_palette, LAYOUT_CONTENTLANGUAGEPALETTE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevio.R.layout.fault_detail_loading_item, LAYOUT_FAULTDETAILLOADINGITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevio.R.layout.fragment_enter_otp, LAYOUT_FRAGMENTENTEROTP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevio.R.layout.fragment_enter_otp_signin, LAYOUT_FRAGMENTENTEROTPSIGNIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevio.R.layout.fragment_number_login, LAYOUT_FRAGMENTNUMBERLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevio.R.layout.fragment_select_fleet_size, LAYOUT_FRAGMENTSELECTFLEETSIZE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevio.R.layout.fragment_verify_phone_no, LAYOUT_FRAGMENTVERIFYPHONENO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevio.R.layout.item_button, LAYOUT_ITEMBUTTON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevio.R.layout.item_fuel_chart_legend, LAYOUT_ITEMFUELCHARTLEGEND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevio.R.layout.item_fuel_event, LAYOUT_ITEMFUELEVENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevio.R.layout.item_report_an_issue, LAYOUT_ITEMREPORTANISSUE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevio.R.layout.item_single_choice, LAYOUT_ITEMSINGLECHOICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevio.R.layout.layout_api_failed, LAYOUT_LAYOUTAPIFAILED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevio.R.layout.layout_dtc_faults_count, LAYOUT_LAYOUTDTCFAULTSCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevio.R.layout.layout_fuel_details, LAYOUT_LAYOUTFUELDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevio.R.layout.layout_fuel_statistic_chart, LAYOUT_LAYOUTFUELSTATISTICCHART);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevio.R.layout.layout_fuel_tank_spinner, LAYOUT_LAYOUTFUELTANKSPINNER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevio.R.layout.layout_passbook_no_data, LAYOUT_LAYOUTPASSBOOKNODATA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevio.R.layout.layout_phone_number, LAYOUT_LAYOUTPHONENUMBER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevio.R.layout.layout_sensor_info_shimmer, LAYOUT_LAYOUTSENSORINFOSHIMMER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevio.R.layout.layout_time_interval_spinner, LAYOUT_LAYOUTTIMEINTERVALSPINNER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevio.R.layout.partial_appbar_layout, LAYOUT_PARTIALAPPBARLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevio.R.layout.partial_appbar_with_description_layout, LAYOUT_PARTIALAPPBARWITHDESCRIPTIONLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevio.R.layout.partial_transact_money_button, LAYOUT_PARTIALTRANSACTMONEYBUTTON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevio.R.layout.spinner_view, LAYOUT_SPINNERVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevio.R.layout.vehicle_details_layout, LAYOUT_VEHICLEDETAILSLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevio.R.layout.vehicle_details_recyclerview_layout, LAYOUT_VEHICLEDETAILSRECYCLERVIEWLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevio.R.layout.view_loader, LAYOUT_VIEWLOADER);
        // A layout left out of this table makes getDataBinder return null for it, even if a case
        // for its index exists in the switch.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevio.R.layout.widget_phone_number, LAYOUT_WIDGETPHONENUMBER);
    }

    /**
     * Builds a new two-element list on every call: the data binding base adapters mapper and the
     * datetimepicker package's DataBinderMapperImpl. The capacity of 2 matches the two adds. The
     * list is returned so the data binding library can consult those mappers for layouts outside
     * this class's tables.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.ixlevio.datetimepicker.DataBinderMapperImpl());
        return result;
    }

    /**
     * Returns the binding for a single root view inflated from layoutId, or null when layoutId is
     * not in INTERNAL_LAYOUT_ID_LOOKUP. Example: R.layout.item_button looks up to 12, the view's
     * tag must equal "layout/item_button_0", and an ItemButtonBinding is built on the view. Any
     * other non-null tag throws an IllegalArgumentException naming item_button and the tag
     * received.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // An id that is not in the table yields 0, which skips the whole block and falls to the
        // final return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only after the id is known to belong here, so views of other layouts
            // are never required to have a tag by this method.
            final Object tag = view.getTag();
            if(tag == null) {
                // A null tag is rejected before the switch with a plain RuntimeException. It
                // therefore never reaches the per-layout IllegalArgumentException messages.
                throw new RuntimeException("view must have a tag");
            }
            // Each case compares with equals against a String literal. A tag that is not a String,
            // or a String with any other text, falls to that case's throw. No case returns null.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYFUELSTATISTICS: {
                    // The comparison is exact. The landscape chart tag shares a prefix with this
                    // one but is a different string, so it fails here and throws if passed with
                    // this layout id.
                    if ("layout/activity_fuel_statistics_0".equals(tag)) {
                        // The binding is constructed directly on the given view with the caller's
                        // component; this method keeps no reference to either afterwards.
                        return new ActivityFuelStatisticsBinding(bindingComponent, view);
                    }
                    // String concatenation renders the received tag with String.valueOf, so a
                    // non-String tag still appears in the message through its toString.
                    throw new IllegalArgumentException("The tag for activity_fuel_statistics is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYFUELSTATISTICSCHARTLANDSCAPE: {
                    if ("layout/activity_fuel_statistics_chart_landscape_0".equals(tag)) {
                        return new ActivityFuelStatisticsChartLandscapeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_fuel_statistics_chart_landscape is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSENSORINFORMATION: {
                    if ("layout/activity_sensor_information_0".equals(tag)) {
                        return new ActivitySensorInformationBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_sensor_information is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYVEHICLEICONDETAIL: {
                    if ("layout/activity_vehicle_icon_detail_0".equals(tag)) {
                        return new ActivityVehicleIconDetailBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_vehicle_icon_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_CONTENTLANGUAGEPALETTE: {
                    if ("layout/content_language_palette_0".equals(tag)) {
                        return new ContentLanguagePaletteBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for content_language_palette is invalid. Received: " + tag);
                }
                case  LAYOUT_FAULTDETAILLOADINGITEM: {
                    if ("layout/fault_detail_loading_item_0".equals(tag)) {
                        return new FaultDetailLoadingItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fault_detail_loading_item is invalid. Received: " + tag);
                }
                // fragment_enter_otp (index 7) and fragment_enter_otp_signin (index 8) are
                // separate layouts. A view tagged for one and passed with the other's id throws,
                // because each case accepts only its own tag.
                case  LAYOUT_FRAGMENTENTEROTP: {
                    if ("layout/fragment_enter_otp_0".equals(tag)) {
                        return new FragmentEnterOtpBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_enter_otp is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTENTEROTPSIGNIN: {
                    if ("layout/fragment_enter_otp_signin_0".equals(tag)) {
                        return new FragmentEnterOtpSigninBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_enter_otp_signin is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTNUMBERLOGIN: {
                    if ("layout/fragment_number_login_0".equals(tag)) {
                        return new FragmentNumberLoginBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_number_login is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSELECTFLEETSIZE: {
                    if ("layout/fragment_select_fleet_size_0".equals(tag)) {
                        return new FragmentSelectFleetSizeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_select_fleet_size is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTVERIFYPHONENO: {
                    if ("layout/fragment_verify_phone_no_0".equals(tag)) {
                        return new FragmentVerifyPhoneNoBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_verify_phone_no is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMBUTTON: {
                    if ("layout/item_button_0".equals(tag)) {
                        return new ItemButtonBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_button is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMFUELCHARTLEGEND: {
                    if ("layout/item_fuel_chart_legend_0".equals(tag)) {
                        return new ItemFuelChartLegendBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_fuel_chart_legend is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMFUELEVENT: {
                    if ("layout/item_fuel_event_0".equals(tag)) {
                        return new ItemFuelEventBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_fuel_event is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMREPORTANISSUE: {
                    if ("layout/item_report_an_issue_0".equals(tag)) {
                        return new ItemReportAnIssueBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_report_an_issue is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSINGLECHOICE: {
                    if ("layout/item_single_choice_0".equals(tag)) {
                        return new ItemSingleChoiceBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_single_choice is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTAPIFAILED: {
                    if ("layout/layout_api_failed_0".equals(tag)) {
                        return new LayoutApiFailedBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_api_failed is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTDTCFAULTSCOUNT: {
                    if ("layout/layout_dtc_faults_count_0".equals(tag)) {
                        return new LayoutDtcFaultsCountBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_dtc_faults_count is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTFUELDETAILS: {
                    if ("layout/layout_fuel_details_0".equals(tag)) {
                        return new LayoutFuelDetailsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_fuel_details is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTFUELSTATISTICCHART: {
                    if ("layout/layout_fuel_statistic_chart_0".equals(tag)) {
                        return new LayoutFuelStatisticChartBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_fuel_statistic_chart is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTFUELTANKSPINNER: {
                    if ("layout/layout_fuel_tank_spinner_0".equals(tag)) {
                        return new LayoutFuelTankSpinnerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_fuel_tank_spinner is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTPASSBOOKNODATA: {
                    if ("layout/layout_passbook_no_data_0".equals(tag)) {
                        return new LayoutPassbookNoDataBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_passbook_no_data is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTPHONENUMBER: {
                    if ("layout/layout_phone_number_0".equals(tag)) {
                        return new LayoutPhoneNumberBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_phone_number is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTSENSORINFOSHIMMER: {
                    if ("layout/layout_sensor_info_shimmer_0".equals(tag)) {
                        return new LayoutSensorInfoShimmerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_sensor_info_shimmer is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTTIMEINTERVALSPINNER: {
                    if ("layout/layout_time_interval_spinner_0".equals(tag)) {
                        return new LayoutTimeIntervalSpinnerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_time_interval_spinner is invalid. Received: " + tag);
                }
                // partial_appbar_layout and partial_appbar_with_description_layout differ only
                // inside the tag text, and the exact equals check keeps them apart.
                case  LAYOUT_PARTIALAPPBARLAYOUT: {
                    if ("layout/partial_appbar_layout_0".equals(tag)) {
                        return new PartialAppbarLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for partial_appbar_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_PARTIALAPPBARWITHDESCRIPTIONLAYOUT: {
                    if ("layout/partial_appbar_with_description_layout_0".equals(tag)) {
                        return new PartialAppbarWithDescriptionLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for partial_appbar_with_description_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_PARTIALTRANSACTMONEYBUTTON: {
                    if ("layout/partial_transact_money_button_0".equals(tag)) {
                        return new PartialTransactMoneyButtonBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for partial_transact_money_button is invalid. Received: " + tag);
                }
                case  LAYOUT_SPINNERVIEW: {
                    if ("layout/spinner_view_0".equals(tag)) {
                        return new SpinnerViewBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for spinner_view is invalid. Received: " + tag);
                }
                case  LAYOUT_VEHICLEDETAILSLAYOUT: {
                    if ("layout/vehicle_details_layout_0".equals(tag)) {
                        return new VehicleDetailsLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for vehicle_details_layout is invalid. Received: " + tag);
                }
                // vehicle_details_recyclerview_layout has its own index (31) and tag, distinct
                // from vehicle_details_layout at index 30. Each view must carry the tag of the
                // layout id it is passed with.
                case  LAYOUT_VEHICLEDETAILSRECYCLERVIEWLAYOUT: {
                    if ("layout/vehicle_details_recyclerview_layout_0".equals(tag)) {
                        return new VehicleDetailsRecyclerviewLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for vehicle_details_recyclerview_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWLOADER: {
                    if ("layout/view_loader_0".equals(tag)) {
                        return new ViewLoaderBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_loader is invalid. Received: " + tag);
                }
                // Last of the 33 cases. An index present in the lookup table but with no case here
                // would leave the switch and return null instead of throwing.
                case  LAYOUT_WIDGETPHONENUMBER: {
                    if ("layout/widget_phone_number_0".equals(tag)) {
                        return new WidgetPhoneNumberBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_phone_number is invalid. Received: " + tag);
                }
            }
        }
        // With the current tables, this is reached only for ids absent from
        // INTERNAL_LAYOUT_ID_LOOKUP, since every existing case either returns or throws.
        return null;
    }

    /**
     * Reverse lookup from a tag string to its layout resource id, with 0 meaning unknown. A null
     * tag returns 0 at once. Example: "layout/spinner_view_0" gives R.layout.spinner_view, while
     * "layout/spinner_view_1" is not a key and gives 0.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // Reading LayoutIdMap.layoutIdsByTag here is the first use of that nested class, which
        // triggers its static block and fills the map.
        Integer tmpVal = LayoutIdMap.layoutIdsByTag.get(tag);
        // A missing key gives null, which is turned into 0 here instead of being unboxed, so no
        // NullPointerException is raised.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Variant for a layout inflated into several root views. It returns null for a null or empty
     * array and for ids not in the lookup table. For ids in the table, it checks only that the
     * first view has a tag and then also returns null, since this method has no per-layout cases.
     * A first view with no tag throws RuntimeException.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // The null and length checks come before views[0] is read, so an empty array cannot raise
        // ArrayIndexOutOfBoundsException.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is examined; the remaining views in the array are not
            // read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Holder for the tag-to-id map. Because it is a separate nested class, its static block runs
     * on first use in getLayoutId rather than when DataBinderMapperImpl itself is initialised. It
     * is abstract and never instantiated; only its static field is read.
     */
    private static abstract class LayoutIdMap {

        /**
         * Keys are the same 33 tag strings that getDataBinder compares against, and values are
         * R.layout ids. The two must match so that a tag resolved here is accepted there.
         */
        static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(33);

        static {
            // Each key must be exactly the string tested in the matching switch case. A typo in
            // either place makes getLayoutId and getDataBinder disagree for that layout.
            layoutIdsByTag.put("layout/activity_fuel_statistics_0", com.ixlevio.R.layout.activity_fuel_statistics);
            layoutIdsByTag.put("layout/activity_fuel_statistics_chart_landscape_0", com.ixlevio.R.layout.activity_fuel_statistics_chart_landscape);
            layoutIdsByTag.put("layout/activity_sensor_information_0", com.ixlevio.R.layout.activity_sensor_information);
            layoutIdsByTag.put("layout/activity_vehicle_icon_detail_0", com.ixlevio.R.layout.activity_vehicle_icon_detail);
            layoutIdsByTag.put("layout/content_language_palette_0", com.ixlevio.R.layout.content_language_palette);
            layoutIdsByTag.put("layout/fault_detail_loading_item_0", com.ixlevio.R.layout.fault_detail_loading_item);
            layoutIdsByTag.put("layout/fragment_enter_otp_0", com.ixlevio.R.layout.fragment_enter_otp);
            layoutIdsByTag.put("layout/fragment_enter_otp_signin_0", com.ixlevio.R.layout.fragment_enter_otp_signin);
            layoutIdsByTag.put("layout/fragment_number_login_0", com.ixlevio.R.layout.fragment_number_login);
            layoutIdsByTag.put("layout/fragment_select_fleet_size_0", com.ixlevio.R.layout.fragment_select_fleet_size);
            layoutIdsByTag.put("layout/fragment_verify_phone_no_0", com.ixlevio.R.layout.fragment_verify_phone_no);
            layoutIdsByTag.put("layout/item_button_0", com.ixlevio.R.layout.item_button);
            layoutIdsByTag.put("layout/item_fuel_chart_legend_0", com.ixlevio.R.layout.item_fuel_chart_legend);
            layoutIdsByTag.put("layout/item_fuel_event_0", com.ixlevio.R.layout.item_fuel_event);
            layoutIdsByTag.put("layout/item_report_an_issue_0", com.ixlevio.R.layout.item_report_an_issue);
            layoutIdsByTag.put("layout/item_single_choice_0", com.ixlevio.R.layout.item_single_choice);
            layoutIdsByTag.put("layout/layout_api_failed_0", com.ixlevio.R.layout.layout_api_failed);
            layoutIdsByTag.put("layout/layout_dtc_faults_count_0", com.ixlevio.R.layout.layout_dtc_faults_count);
            layoutIdsByTag.put("layout/layout_fuel_details_0", com.ixlevio.R.layout.layout_fuel_details);
            layoutIdsByTag.put("layout/layout_fuel_statistic_chart_0", com.ixlevio.R.layout.layout_fuel_statistic_chart);
            layoutIdsByTag.put("layout/layout_fuel_tank_spinner_0", com.ixlevio.R.layout.layout_fuel_tank_spinner);
            layoutIdsByTag.put("layout/layout_passbook_no_data_0", com.ixlevio.R.layout.layout_passbook_no_data);
            layoutIdsByTag.put("layout/layout_phone_number_0", com.ixlevio.R.layout.layout_phone_number);
            layoutIdsByTag.put("layout/layout_sensor_info_shimmer_0", com.ixlevio.R.layout.layout_sensor_info_shimmer);
            layoutIdsByTag.put("layout/layout_time_interval_spinner_0", com.ixlevio.R.layout.layout_time_interval_spinner);
            layoutIdsByTag.put("layout/partial_appbar_layout_0", com.ixlevio.R.layout.partial_appbar_layout);
            layoutIdsByTag.put("layout/partial_appbar_with_description_layout_0", com.ixlevio.R.layout.partial_appbar_with_description_layout);
            layoutIdsByTag.put("layout/partial_transact_money_button_0", com.ixlevio.R.layout.partial_transact_money_button);
            layoutIdsByTag.put("layout/spinner_view_0", com.ixlevio.R.layout.spinner_view);
            layoutIdsByTag.put("layout/vehicle_details_layout_0", com.ixlevio.R.layout.vehicle_details_layout);
            layoutIdsByTag.put("layout/vehicle_details_recyclerview_layout_0", com.ixlevio.R.layout.vehicle_details_recyclerview_layout);
            layoutIdsByTag.put("layout/view_loader_0", com.ixlevio.R.layout.view_loader);
            // All 33 keys are distinct, so no put overwrites another. A duplicated tag string here
            // would silently replace the earlier layout id.
            layoutIdsByTag.put("layout/widget_phone_number_0", com.ixlevio.R.layout.widget_phone_number);
        }
    }
}
