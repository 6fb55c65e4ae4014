/*
 * Declares the partner backend contract as one interface of abstract methods, each carrying a
 * relative endpoint path string in its method annotation and naming its path segments and query
 * keys in annotations on its parameters. Two signature styles sit side by side: methods returning
 * d_2 of a model, and methods returning Object that take a trailing e_2 continuation whose type
 * argument, usually I_2 of a model, names the expected payload. Many paths are shared by several
 * methods that differ only in annotation, keys or model, so editing a path string means finding
 * every sibling that uses it. The nested DefaultArguments helpers fill omitted arguments and then
 * delegate to the matching interface method on the instance passed in.
 */
package app.api;

import Ee.e_2;

import Nf.I_2;
import Nf.d_2;

import Qf.a_2;
import Qf.f_2;
import Qf.l_2;
import Qf.o_2;
import Qf.p_2;
import Qf.q_2;
import Qf.r_2;
import Qf.s_2;
import Qf.t_2;
import Qf.u_2;

import app.zalvavik.DeactivateZalvaVikRequest;
import app.performance.model.TruckMileage;
import consent.ConsentRequest;
import contacts.ContactUpload;
import device.status.BaseDeviceStatusSheet;
import fleet.FleetModel;
import links.ThirdPartyLinksResponse;

import com.ixlevio.accesscontrol.model.NavigationTabsPermissionsModel;
import com.ixlevio.accesscontrol.model.PermissionsModel;
import com.ixlevio.alertsAndSubscriptions.model.AlertCountResponseDataModel;
import com.ixlevio.alertsAndSubscriptions.model.AlertDataRequestModel;
import com.ixlevio.alertsAndSubscriptions.model.AlertDetail;
import com.ixlevio.alertsAndSubscriptions.model.AlertDetailAddCommentResponseModel;
import com.ixlevio.alertsAndSubscriptions.model.AlertDetailCommentsListResponse;
import com.ixlevio.alertsAndSubscriptions.model.AlertFilterListResponse;
import com.ixlevio.alertsAndSubscriptions.model.AlertFilterResponse;
import com.ixlevio.alertsAndSubscriptions.model.AlertSettingsListDataRequestModel;
import com.ixlevio.alertsAndSubscriptions.model.AlertSettingsListResponseModel;
import com.ixlevio.alertsAndSubscriptions.model.AlertVideoResponseModel;
import com.ixlevio.alertsAndSubscriptions.model.AlertsResponseModel;
import com.ixlevio.alertsAndSubscriptions.model.BatchAlertCountDataRequestModel;
import com.ixlevio.alertsAndSubscriptions.model.CreateOrUpdateAlertSubscriptionsModel;
import com.ixlevio.alertsAndSubscriptions.model.RequestSuccessDataResponse;
import com.ixlevio.alertsAndSubscriptions.model.SubscriptionEntityListResponse;
import com.ixlevio.alertsAndSubscriptions.model.SubscriptionResponseDataModel;
import com.ixlevio.allvehiclemap.model.VehicleLiteDataModel;
import com.ixlevio.assetlocator.model.VehicleLocation;
import com.ixlevio.common.model.CountryCodesModel;
import com.ixlevio.common.model.MessageSuccessErrorModel;
import com.ixlevio.common.model.PartnerPreferencesResponseModel;
import com.ixlevio.common.model.RatingPostReqModel;
import com.ixlevio.common.model.RatingPostResModel;
import com.ixlevio.consentAgreement.model.BasicSuccessResponse;
import com.ixlevio.device.models.AllDeviceResponse;
import com.ixlevio.device.models.Device;
import com.ixlevio.syleTia.model.DeviceCategoryListResponseModel;
import com.ixlevio.syleTia.model.DeviceOnBoardingSuccessResponse;
import com.ixlevio.syleTia.model.DeviceVerificationResponseModel;
import com.ixlevio.syleTia.model.InstallDeviceGuideResponseModel;
import com.ixlevio.syleTia.model.InstallDeviceRequestModel;
import com.ixlevio.syleTia.model.VerifiedDeviceInfoResponse;
import com.ixlevio.valraVex.models.ValraVex;
import com.ixlevio.documents.models.AddConsignerRequest;
import com.ixlevio.documents.models.AddDriverRequest;
import com.ixlevio.documents.models.AddUserRequest;
import com.ixlevio.documents.models.AddVehicleRequest;
import com.ixlevio.documents.models.Document;
import com.ixlevio.documents.models.DocumentCount;
import com.ixlevio.documents.models.DocumentDetail;
import com.ixlevio.documents.models.DocumentDetailsField;
import com.ixlevio.documents.models.DocumentEmptyStateModel;
import com.ixlevio.documents.models.DocumentSearch;
import com.ixlevio.documents.models.Template;
import com.ixlevio.documents.models.TemplateDocument;
import com.ixlevio.drivers.model.base.DriverModel;
import com.ixlevio.drivers.model.creation.ChangeDriverRequest;
import com.ixlevio.drivers.model.creation.DriverCreateRequest;
import com.ixlevio.drivers.model.creation.DriverCreateResponse;
import com.ixlevio.fastag.model.SuccessMessageResponse;
import com.ixlevio.helpdesk.models.ContactInfoResponseModel;
import com.ixlevio.helpdesk.models.IssueCategoryModelResponse;
import com.ixlevio.helpdesk.models.ReopenTicketRequestModel;
import com.ixlevio.helpdesk.models.SupportCommentPostRequestModel;
import com.ixlevio.helpdesk.models.SupportCommentsResponseModel;
import com.ixlevio.helpdesk.models.SupportFAQResponseModel;
import com.ixlevio.helpdesk.models.SupportFeedbackRequestBody;
import com.ixlevio.helpdesk.models.SupportFeedbackStaticDataResponseModel;
import com.ixlevio.helpdesk.models.SupportIssueTicketDetailsResponseModel;
import com.ixlevio.helpdesk.models.SupportPostCommentResponse;
import com.ixlevio.helpdesk.models.SupportTicketResponseModel;
import com.ixlevio.landing.dashboard.model.DashboardIxlevioBenefitsCardResponse;
import com.ixlevio.landing.dashboard.model.DashboardMarketPlaceCardResponse;
import com.ixlevio.landing.dashboard.model.FeatureGatingResponse;
import com.ixlevio.landing.dashboard.model.InAppNotifResponse;
import com.ixlevio.landing.dashboard.model.ShowInstallationCardResponseModel;
import com.ixlevio.landing.dashboard.model.performance.DashboardDynamicCardsModel;
import com.ixlevio.landing.landingdashboard.model.BannerListResponse;
import com.ixlevio.landing.landingdashboard.model.ContactInfo;
import com.ixlevio.landing.landingdashboard.model.EntityBrandingResponse;
import com.ixlevio.landing.updater.model.VersionInfoResponse;
import com.ixlevio.landing.vehiclefragment.model.ExpiringVehiclesListResponse;
import com.ixlevio.landing.vehiclefragment.model.ResetDeviceCommandRequestBody;
import com.ixlevio.landing.vehiclefragment.model.ResetDeviceCommandResponseModel;
import com.ixlevio.landing.vehiclefragment.model.Vehicle;
import com.ixlevio.landing.vehiclefragment.model.VehicleEmptyStateModel;
import com.ixlevio.landing.vehiclefragment.model.VehicleStatusCount;
import com.ixlevio.language.model.LanguageResponseModel;
import com.ixlevio.language.model.UserLanguageModel;
import com.ixlevio.maintenanceReminders.models.AddServiceTaskRequest;
import com.ixlevio.maintenanceReminders.models.AddVendorRequest;
import com.ixlevio.maintenanceReminders.models.DeleteRecordResponse;
import com.ixlevio.maintenanceReminders.models.RemindersCountModel;
import com.ixlevio.maintenanceReminders.models.ServiceRecordModel;
import com.ixlevio.maintenanceReminders.models.ServiceReminder;
import com.ixlevio.maintenanceReminders.models.ServiceSchedule;
import com.ixlevio.maintenanceReminders.models.ServiceTask;
import com.ixlevio.maintenanceReminders.models.VendorModel;
import com.ixlevio.newNavigation.landing.models.AmazonLinkAndCustomerCareNumberResponseModel;
import com.ixlevio.newReports.model.FilterResponse;
import com.ixlevio.newReports.model.GenerateReportRequestModel;
import com.ixlevio.newReports.model.GenerateRequestResponse;
import com.ixlevio.newReports.model.RecentReportsResponse;
import com.ixlevio.newReports.model.ReportDetailModel;
import com.ixlevio.newReports.model.ReportDownloadFileResponse;
import com.ixlevio.newReports.model.ReportEmailRequestModel;
import com.ixlevio.newReports.model.ReportEmailResponseModel;
import com.ixlevio.newReports.model.ReportListModel;
import com.ixlevio.notification.model.NotificationEventDTO;
import com.ixlevio.notification.model.NotificationSoundListResponseDataModel;
import com.ixlevio.notification.model.NotificationSoundRequestDataModel;
import com.ixlevio.notification.model.NotificationSoundResponseDataModel;
import com.ixlevio.notification.model.RegisterFCMDeviceIdConfig;
import com.ixlevio.notificationCentre.model.NotificationCountResponse;
import com.ixlevio.notificationCentre.model.NotificationFilterResponse;
import com.ixlevio.notificationCentre.model.NotificationResponse;
import com.ixlevio.renewSubscription.dataModels.AddOnsRequestBodyModel;
import com.ixlevio.renewSubscription.dataModels.AddOnsResponseModel;
import com.ixlevio.renewSubscription.dataModels.AllBillingProfilesResponseModel;
import com.ixlevio.renewSubscription.dataModels.AssetResponseModel;
import com.ixlevio.renewSubscription.dataModels.BillingEmailSendOtpRequestModel;
import com.ixlevio.renewSubscription.dataModels.BillingEmailVerifyOtpRequestModel;
import com.ixlevio.renewSubscription.dataModels.BillingProfileZohoMappingResponseModel;
import com.ixlevio.renewSubscription.dataModels.BillingStatusModel;
import com.ixlevio.renewSubscription.dataModels.CreateBillingRequestSuccessModel;
import com.ixlevio.renewSubscription.dataModels.CreateBillingRequestSuccessModelResponse;
import com.ixlevio.renewSubscription.dataModels.FilterResponseModel;
import com.ixlevio.renewSubscription.dataModels.GeoSelectionResponse;
import com.ixlevio.renewSubscription.dataModels.ItemsPricingDataModel;
import com.ixlevio.renewSubscription.dataModels.KycDocumentTypeResponse;
import com.ixlevio.renewSubscription.dataModels.MapBillingProfileAccountResponse;
import com.ixlevio.renewSubscription.dataModels.OrderDetailResponseModel;
import com.ixlevio.renewSubscription.dataModels.OrderResponse;
import com.ixlevio.renewSubscription.dataModels.OrderSubscriptionsResponseModel;
import com.ixlevio.renewSubscription.dataModels.RenewalSubscriptionItemDataModel;
import com.ixlevio.renewSubscription.dataModels.StaticTranslationApiResponse;
import com.ixlevio.renewSubscription.dataModels.SubscriptionListDataModel;
import com.ixlevio.renewSubscription.dataModels.SubscriptionOrderSummaryDataModel;
import com.ixlevio.renewSubscription.dataModels.SubscriptionOrderSummaryResponse;
import com.ixlevio.renewSubscription.dataModels.SubscriptionsDiscountResponseModel;
import com.ixlevio.reports.asset.model.AssetInputResponse;
import com.ixlevio.reports.hourly.WelvoTixRequestResponse;
import com.ixlevio.reports.input.InputRequestResponse;
import com.ixlevio.reports.model.ReportCardData;
import com.ixlevio.reports.movement.model.MovementRequestResponse;
import com.ixlevio.reports.obd_fuel.model.OBDSelbeViaCardResponse;
import com.ixlevio.reports.obd_fuel.model.OBDReportResponse;
import com.ixlevio.reports.speed.SpeedReportRequestResponse;
import com.ixlevio.reports.stoppage.BraroTiaRequestResponse;
import com.ixlevio.sensor.model.BatteryLevelChartResponseModel;
import com.ixlevio.sensor.model.BatteryTempChartResponseModel;
import com.ixlevio.sensor.model.BatteryUsageChartResponseModel;
import com.ixlevio.sensor.model.BmsProfileResponseModel;
import com.ixlevio.sensor.model.EvChargingSummaryResponseModel;
import com.ixlevio.sensor.model.EvSensorDataResponseModel;
import com.ixlevio.sensor.model.EvUsageStatisticsResponseModel;
import com.ixlevio.sensor.model.FuelCapacityRequest;
import com.ixlevio.sensor.model.FuelCapacityResponse;
import com.ixlevio.sensor.model.FuelStatisticRequestModel;
import com.ixlevio.sensor.model.FuelStatisticResponseData;
import com.ixlevio.sensor.model.SensorAllVehicleResponse;
import com.ixlevio.sensor.model.SensorsDataResponseModel;
import com.ixlevio.sensor.model.SpeedEnergyTableResponseModel;
import com.ixlevio.user.data.model.AddNumberResponse;
import com.ixlevio.user.data.model.RegionsModel;
import com.ixlevio.user.data.model.TimezoneModel;
import com.ixlevio.user.data.model.UnitChangeRequest;
import com.ixlevio.user.data.model.UnitChangeResponse;
import com.ixlevio.user.data.model.UnitsListModel;
import com.ixlevio.user.data.model.UserDataResponse;
import com.ixlevio.user.data.model.UserUpdateResponse;
import com.ixlevio.user.geofence.model.CreateGeofenceRes;
import com.ixlevio.user.geofence.model.Geofence;
import com.ixlevio.user.geofence.model.GeofenceBuilder;
import com.ixlevio.user.login.model.SignInOtpResponse;
import com.ixlevio.user.resetPassword.model.ChangePasswordRequest;
import com.ixlevio.user.resetPassword.model.ChangePasswordResponse;
import com.ixlevio.user.resetPassword.model.ForgotPasswordRequest;
import com.ixlevio.user.resetPassword.model.LogoutAccountRequest;
import com.ixlevio.user.resetPassword.model.ResetPasswordRequest;
import com.ixlevio.user.resetPassword.model.ResetPasswordResponse;
import com.ixlevio.user.resetPassword.model.VerifyAccountRequest;
import com.ixlevio.userRestriction.UserRestrictionResponseModel;
import com.ixlevio.vehicle1.deviceHealth.model.DeviceTroubleshootResponse;
import com.ixlevio.vehicle1.deviceHealth.model.VehicleAndDeviceDetailResponse;
import com.ixlevio.vehicle1.duty.model.Company;
import com.ixlevio.vehicle1.duty.model.DutyResponse;
import com.ixlevio.vehicle1.evvelin.model.EvvelinRequest;
import com.ixlevio.vehicle1.evvelin.model.RequestEvvelinResponse;
import com.ixlevio.vehicle1.eta.model.ETAResponse;
import com.ixlevio.vehicle1.history.GetCoordinateAddress;
import com.ixlevio.vehicle1.history.HistoryData;
import com.ixlevio.vehicle1.history.PolylineList;
import com.ixlevio.vehicle1.history.geofencehistorymodel.GeofenceHistory;
import com.ixlevio.vehicle1.history.timelineresponsemodel.TimeLineResponse;
import com.ixlevio.vehicle1.icon.model.VehicleIconResponse;
import com.ixlevio.vehicle1.obbetix.data.ObbetixLogsResponse;
import com.ixlevio.vehicle1.obbetix.data.ObbetixResponse;
import com.ixlevio.vehicle1.model.BmsMobilizationRequestResponseModel;
import com.ixlevio.vehicle1.model.ChangeVehicleIconRequestModel;
import com.ixlevio.vehicle1.model.DeviceDetailResponseModel;
import com.ixlevio.vehicle1.model.DisplayNumberEditRequestModel;
import com.ixlevio.vehicle1.model.DistanceTravelledModel;
import com.ixlevio.vehicle1.model.EvMobilizeRequestModel;
import com.ixlevio.vehicle1.model.EvMobilizeResponseModel;
import com.ixlevio.vehicle1.model.ExpiredExpiringVehicleListModel;
import com.ixlevio.vehicle1.model.VehicleDetails;
import com.ixlevio.vehicle1.model.VehicleDtcFaultsResponse;
import com.ixlevio.vehicle1.model.VehicleIconResponseModel;
import com.ixlevio.vehicle1.model.VehicleStateResponseModel;
import com.ixlevio.vehicle1.sharelocation.model.ShareLocationResponse;
import com.ixlevio.vehicleFilter.model.FilterSubUserResponse;
import com.ixlevio.vehicleFilter.model.FilterVehicleGroupResponse;
import com.ixlevio.vehicleFilter.model.FilterVehiclesResponse;
import com.ixlevio.vehicleFilter.model.VehicleFiltersRequestModel;
import com.ixlevio.vt.dvr.data.DvrItemModel;
import com.ixlevio.vt.dvr.data.DvrRequestModel;
import com.ixlevio.vt.liveStream.model.LiveStreamConnectionRequestModel;
import com.ixlevio.vt.liveStream.model.LiveStreamConnectionResponseModel;
import com.ixlevio.vt.model.VTLookupData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import http.body.C_2;
import http.body.E_2;
import http.body.y_2;

import org.json.JSONObject;

/**
 * All behaviour lives in the strings and types: the path text, the key names in the parameter
 * annotations and the declared return type form the contract, so a Java parameter can be renamed
 * freely but a key such as "start_index" or "time_range[start_time]" cannot. Methods are in no
 * particular order, so search by path to find the siblings that share an endpoint.
 */
public interface PartnerApi {
    /**
     * No request inputs at all; the only argument is the continuation, typed to accept I_2 of
     * KycDocumentTypeResponse.
     */
    @f_2("api/v5/partner/kyc/document_types")
    Object getKycDocumentTypes(e_2<? super I_2<KycDocumentTypeResponse>> continuation);
    /**
     * One of two permission reads: this plain api/v2/permissions path yields PermissionsModel,
     * while getNavigationPermissions adds a navbar segment and yields
     * NavigationTabsPermissionsModel.
     */
    @f_2("api/v2/permissions")
    d_2<PermissionsModel> getPermissions();
    /**
     * Parameterless; the path uses the singular "document" segment, unlike the plural "documents"
     * prefix of every other document method here, so the two can't share a prefix.
     */
    @f_2("api/v5/document/empty_state")
    d_2<DocumentEmptyStateModel> getDocumentEmptyState();
    /**
     * The path string begins with a slash, as do getDeviceTypes and getShowInstallationCard, while
     * other b2c paths such as getVerifiedDeviceInfo do not; keep each string exactly as written
     * when editing.
     */
    @f_2("/api/v5/b2c/buy_device")
    Object getBuyDeviceLinks(e_2<? super I_2<AmazonLinkAndCustomerCareNumberResponseModel>> continuation);
    /**
     * Pages with the start_index and end_index window and can narrow by ticket_number and
     * masked_status; when called through DefaultArguments.getSupportTicketsWithDefaults with mask
     * bit 16 set, newStatuses goes out as true.
     */
    @f_2("api/v5/partner/user/support_issue_tickets")
    d_2<SupportTicketResponseModel> getSupportTickets(
            @t_2("start_index") int startIndex,
            @t_2("end_index") int endIndex,
            @t_2("ticket_number") String ticketNumber,
            @t_2("masked_status") String maskedStatus,
            @t_2("new_statuses") boolean newStatuses);

    /**
     * The vehicle id is a primitive long, so no null can be passed; this trucks/{id} family is
     * shared with the EV, BMS and sensor reads further down.
     */
    @f_2("api/v5/trucks/{id}/bms_mobilization_requests")
    Object getBmsMobilizationRequests(@s_2("id") long id, e_2<? super I_2<BmsMobilizationRequestResponseModel>> continuation);
    /**
     * Parameterless read of the timezone list; updateTimezone later takes a timezone as a plain
     * String value.
     */
    @f_2("api/v5/timezones")
    d_2<TimezoneModel> getTimezones();
    /**
     * Returns a bare List of CountryCodesModel rather than a wrapper model, narrowed by the
     * country_code value.
     */
    @f_2("api/v2/country_codes")
    d_2<List<CountryCodesModel>> getCountryCodes(@t_2("country_code") String countryCode);
    /**
     * Pages with limit and offset instead of the start_index and end_index pair used by most list
     * reads here; the boolean goes under the bracketed property key exactly as spelled in the
     * string.
     */
    @f_2("api/v5/vehicles/lite")
    Object getLiteVehicles(
            @t_2("property_requied[dtc_fault_count_required]") boolean dtcFaultCountRequired,
            @t_2("limit") int limit,
            @t_2("offset") int offset,
            e_2<? super I_2<VehicleLiteDataModel>> continuation);
    /**
     * Takes text values as a map from String keys to C_2 values and attachments as a List of
     * y_2.c_2; like every method here with such part lists, it also carries the l_2 annotation.
     */
    @l_2
    @o_2("api/v5/partner/user/support_issue_tickets")
    d_2<SuccessMessageResponse> createSupportTicket(
            @r_2 Map<String, C_2> partMap,
            @q_2 List<y_2.c_2> attachments);
    /**
     * Takes three y_2.c_2 lists after the map, one more than createServiceRecord; the three share
     * the same bare q_2 annotation, so only their position tells them apart and callers must keep
     * the declared order.
     */
    @l_2
    @p_2("api/v5/vehicle_service/records/{id}")
    d_2<ServiceRecordModel> updateServiceRecord(
            @s_2("id") int id,
            @r_2 Map<String, C_2> partMap,
            @q_2 List<y_2.c_2> firstParts,
            @q_2 List<y_2.c_2> secondParts,
            @q_2 List<y_2.c_2> thirdParts);
    /**
     * The action string is the only selector; every result is declared as VTLookupData whatever
     * action is passed.
     */
    @f_2("api/v5/vt/lookup")
    Object lookupVtData(@t_2("action") String action, e_2<? super I_2<VTLookupData>> continuation);
    /**
     * Reads one schedule by int id; the same records-style path backs updateServiceSchedule and
     * deleteServiceSchedule, and all three declare ServiceSchedule as their model.
     */
    @f_2("api/v5/vehicle_service/schedules/{id}")
    d_2<ServiceSchedule> getServiceSchedule(@s_2("id") int id);
    /**
     * Parameterless b2c read whose result is declared as DeviceCategoryListResponseModel.
     */
    @f_2("/api/v5/b2c/device_types")
    Object getDeviceTypes(e_2<? super I_2<DeviceCategoryListResponseModel>> continuation);
    /**
     * Creates a reminder under the document whose int id matches {document_id}; adding a
     * reminder_id segment gives the path shared by getValraVex, updateValraVex and
     * deleteValraVex, and only the delete yields SuccessMessageResponse instead of
     * ValraVex.
     */
    @o_2("api/v5/documents/{document_id}/reminder")
    d_2<ValraVex> createValraVex(
            @s_2("document_id") int documentId,
            @a_2 ValraVex valraVex);
    /**
     * Same track path as getVehicleTrackSuspend; this one returns d_2 of Vehicle while the other
     * takes a continuation, so a path change must go into both.
     */
    @f_2("api/v2/vehicle/{id}/track")
    d_2<Vehicle> getVehicleTrack(@s_2("id") long id);
    /**
     * Adds a comment to the ticket whose int id matches {id}; getSupportComments reads from the
     * same comments path with f_2.
     */
    @o_2("api/v5/partner/user/support_issue_tickets/{id}/comments")
    Object addSupportComment(@s_2("id") int id, @a_2 SupportCommentPostRequestModel supportCommentPostRequestModel, e_2<? super I_2<SupportPostCommentResponse>> continuation);
    /**
     * Session ids are Strings, not numbers; this {session_id} path also backs
     * updateLiveStreamConnection and deleteLiveStream, while createLiveStream uses the bare
     * livestream path with no id.
     */
    @f_2("api/v5/livestream/{session_id}")
    Object getLiveStreamConnection(@s_2("session_id") String sessionId, e_2<? super I_2<LiveStreamConnectionResponseModel>> continuation);
    /**
     * Declares d_2 of Object, so no model type is bound to the reply; createInstallation uses the
     * same path but also takes vehicle_id.
     */
    @p_2("api/v5/installation")
    d_2<Object> updateInstallation(@t_2("device_id") int deviceId);
    /**
     * Parameterless read whose only argument is the continuation for I_2 of
     * PartnerPreferencesResponseModel.
     */
    @f_2("api/v5/preferences/partner_preferences")
    Object getPartnerPreferences(e_2<? super I_2<PartnerPreferencesResponseModel>> continuation);
    /**
     * Yields a bare List of DashboardMarketPlaceCardResponse rather than a wrapper model.
     */
    @f_2("api/v5/dashboard/product_cards")
    d_2<List<DashboardMarketPlaceCardResponse>> getProductCards();
    /**
     * Filters and headers for one report are separate reads keyed by the same int report_id; see
     * getReportHeaders.
     */
    @f_2("api/v5/reports/filters")
    d_2<FilterResponse> getReportFilters(@t_2("report_id") int reportId);
    /**
     * A v2 contact read into ContactInfo; getSupportContactInfo reads support contacts from a v5
     * partner path into a different model.
     */
    @f_2("api/v2/contact_info")
    d_2<ContactInfo> getContactInfo();
    /**
     * One of four methods on oms/api/v1/subscriptions; this one sends only per_page and
     * current_page, while getSubscriptionsByIds, getExpiringSubscriptionList and
     * getSubscriptionsFiltered add their own keys, and the latter two declare
     * SubscriptionListDataModel instead of OrderSubscriptionsResponseModel.
     */
    @f_2("oms/api/v1/subscriptions")
    Object getSubscriptions(
            @t_2("per_page") int perPage,
            @t_2("current_page") int currentPage,
            e_2<? super I_2<OrderSubscriptionsResponseModel>> continuation);
    /**
     * Takes the same SubscriptionOrderSummaryDataModel as estimateOrder and
     * getApplicableDiscounts, so one summary object can feed all three; only this one targets the
     * bare orders path with o_2.
     */
    @o_2("oms/api/v1/orders")
    Object createOrder(@a_2 SubscriptionOrderSummaryDataModel subscriptionOrderSummaryDataModel, e_2<? super I_2<SubscriptionOrderSummaryResponse>> continuation);
    /**
     * Parameterless; the path ends in empty_state_component, unlike the document counterpart's
     * empty_state.
     */
    @f_2("api/v5/vehicle/empty_state_component")
    d_2<VehicleEmptyStateModel> getVehicleEmptyState();
    /**
     * The path is the generic send_ota_commands, so which command goes out depends only on the
     * ResetDeviceCommandRequestBody passed in.
     */
    @o_2("api/v5/partners/device_commands/send_ota_commands")
    Object sendOtaCommands(@a_2 ResetDeviceCommandRequestBody resetDeviceCommandRequestBody, e_2<? super I_2<ResetDeviceCommandResponseModel>> continuation);
    /**
     * Shares ev_chart_data with getBatteryLevelChart and getBatteryTempChart; the kind string
     * picks the chart and each method declares its own model, so pass the kind that fits this
     * method's BatteryUsageChartResponseModel. Times are longs under the time_range[...] keys,
     * plus an int interval.
     */
    @f_2("api/v5/trucks/{id}/ev_chart_data")
    Object getBatteryUsageChart(
            @s_2("id") long id,
            @t_2("time_range[start_time]") long startTime,
            @t_2("time_range[end_time]") long endTime,
            @t_2("interval") int interval,
            @t_2("kind") String kind,
            e_2<? super I_2<BatteryUsageChartResponseModel>> continuation);
    /**
     * Takes a ReportEmailRequestModel and yields ReportEmailResponseModel on the reports
     * send_email path.
     */
    @o_2("api/v5/reports/send_email")
    d_2<ReportEmailResponseModel> sendReportEmail(@a_2 ReportEmailRequestModel reportEmailRequestModel);
    /**
     * Same api/v2/drivers path as getAllDrivers and getDriversList; only this one adds the ids[]
     * key, which takes a List of Long.
     */
    @f_2("api/v2/drivers")
    d_2<List<DriverModel>> getDriversByIds(@t_2("ids[]") List<Long> ids);
    /**
     * Takes the map plus two y_2.c_2 lists, one fewer than updateServiceRecord; as there, the
     * lists differ only by position.
     */
    @l_2
    @o_2("api/v5/vehicle_service/records")
    d_2<ServiceRecordModel> createServiceRecord(
            @r_2 Map<String, C_2> partMap,
            @q_2 List<y_2.c_2> firstParts,
            @q_2 List<y_2.c_2> secondParts);
    /**
     * Parameterless listing on the alerts reports path; runAlertReport posts to the sibling
     * report_run path.
     */
    @f_2("api/v5/alerts/reports")
    d_2<AlertsResponseModel> getAlertReports();
    /**
     * Changes one vehicle's icon by long id; updateTruckIcon takes the same
     * ChangeVehicleIconRequestModel on a path with no id, and both yield VehicleIconResponseModel.
     */
    @p_2("api/v5/trucks/{id}/icon")
    d_2<VehicleIconResponseModel> updateVehicleIcon(
            @s_2("id") long id,
            @a_2 ChangeVehicleIconRequestModel changeVehicleIconRequestModel);
    /**
     * Unlike most vehicle reads, the id is a String here, so a numeric id has to be turned into
     * text by the caller.
     */
    @f_2("api/v5/vehicle/{id}/distance_since_expiry")
    d_2<DistanceTravelledModel> getDistanceSinceExpiry(@s_2("id") String id);
    /**
     * Keyed by the same int report_id as getReportFilters.
     */
    @f_2("api/v5/reports/headers")
    d_2<ReportDetailModel> getReportHeaders(@t_2("report_id") int reportId);
    /**
     * Shares the forget_password prefix and the ResetPasswordResponse model with
     * generateForgotPasswordOtp, changeForgotPassword and logoutAccount; each of the four takes
     * its own request model.
     */
    @o_2("api/v5/general/forget_password/verify_otp")
    d_2<ResetPasswordResponse> verifyForgotPasswordOtp(@a_2 VerifyAccountRequest verifyAccountRequest);
    /**
     * Follows the shape of every v2 report method here: a boxed Long id with primitive longs under
     * start_time and end_time, not the time_range[...] keys used by the trucks paths.
     */
    @f_2("api/v2/vehicle/{id}/report/trip_report")
    d_2<List<MovementRequestResponse>> getTripReport(
            @s_2("id") Long id,
            @t_2("start_time") long startTime,
            @t_2("end_time") long endTime);
    /**
     * All three values are t_2 parameters and there is no a_2 parameter, unlike most o_2 methods
     * here; getAlertComments reads the same comments path with the same two commentable keys plus
     * paging.
     */
    @o_2("api/v5/comments")
    d_2<AlertDetailAddCommentResponseModel> addAlertComment(
            @t_2("commentable_id") int commentableId,
            @t_2("commentable_type") String commentableType,
            @t_2("description") String description);
    /**
     * Takes a FleetModel and declares the bare E_2 type as its result instead of a model.
     */
    @o_2("api/v2/onboard")
    d_2<E_2> onboardUser(@a_2 FleetModel fleetModel);
    /**
     * Entity type and id are both Strings; uploadDocument has the same two-list parameter shape on
     * the entity_id form of this path.
     */
    @l_2
    @p_2("api/v5/documents/{entity_type}/{id}")
    d_2<DocumentDetail> updateDocumentDetails(
            @s_2("entity_type") String entityType,
            @s_2("id") String id,
            @q_2 ArrayList<y_2.c_2> firstParts,
            @q_2 ArrayList<y_2.c_2> secondParts);
    /**
     * Reads one vehicle's current sensor values; getVehiclesSensorsData reads sensor data for
     * several truck ids at once.
     */
    @f_2("api/v5/trucks/{id}/current_sensor_values")
    d_2<SensorsDataResponseModel> getCurrentSensorValues(@s_2("id") Long id);
    /**
     * category_id is a boxed Integer, so it can be null, while the index window is primitive and
     * must always be given.
     */
    @f_2("api/v5/partner/user/support_issue_categories")
    d_2<IssueCategoryModelResponse> getIssueCategories(
            @t_2("category_id") Integer categoryId,
            @t_2("start_index") int startIndex,
            @t_2("end_index") int endIndex);
    /**
     * The vehicle id is a query value here; getVehicleDetailsAndDevice declares the same
     * VehicleAndDeviceDetailResponse on the vehicle/details path.
     */
    @f_2("api/v5/troubleshoot/last_received")
    Object getLastReceivedTroubleshoot(@t_2("vehicle_id") long vehicleId, e_2<? super I_2<VehicleAndDeviceDetailResponse>> continuation);
    /**
     * Both kind and alert_id are Strings passed as t_2 values; the result is
     * AlertVideoResponseModel.
     */
    @f_2("api/v5/alert_video")
    Object getAlertVideo(@t_2("kind") String kind, @t_2("alert_id") String alertId, e_2<? super I_2<AlertVideoResponseModel>> continuation);
    /**
     * One of four methods on api/v5/{entity}; the entity string picks the target and the a_2 type
     * (AddUserRequest here) must fit it. All four yield DocumentSearch, the element type of
     * getDocumentEntities.
     */
    @o_2("api/v5/{entity}")
    d_2<DocumentSearch> createEntity(@s_2("entity") String entity, @a_2 AddUserRequest addUserRequest);
    /**
     * Looks up by serial_number on the singular device_type path; getDeviceBySerialNumber takes
     * the same key on another path and declares DeviceVerificationResponseModel.
     */
    @f_2("api/v5/b2c/device_type")
    Object getVerifiedDeviceInfo(@t_2("serial_number") String serialNumber, e_2<? super I_2<VerifiedDeviceInfoResponse>> continuation);

    /**
     * Parameterless read of notification filters into NotificationFilterResponse.
     */
    @f_2("api/v5/notifications/filters")
    Object getNotificationFilters(e_2<? super I_2<NotificationFilterResponse>> continuation);
    /**
     * Declares org.json JSONObject as its result, as immobilizeVehicle does on the sibling path;
     * neither takes a request model.
     */
    @o_2("api/v2/vehicle/{id}/mobilize")
    d_2<JSONObject> mobilizeVehicle(@s_2("id") long id);

    /**
     * Ids are Strings here, unlike the Long id lists elsewhere, and the path string ends with a
     * slash.
     */
    @f_2("api/v5/oms/assets/")
    Object getOmsAssets(
            @t_2("ids[]") List<String> ids,
            @t_2("asset_type") String assetType,
            e_2<? super I_2<AssetResponseModel>> continuation);

    /**
     * Named fetch but annotated o_2 with the AlertDataRequestModel as its a_2 parameter; the
     * result is a bare List of AlertDetail.
     */
    @o_2("api/v5/alerts")
    d_2<List<AlertDetail>> fetchAlerts(@a_2 AlertDataRequestModel alertDataRequestModel);

    /**
     * Takes an int polygon id and the same GeofenceBuilder that createGeofence takes on the
     * id-less path; both yield CreateGeofenceRes.
     */
    @p_2("api/v2/polygon/{id}")
    d_2<CreateGeofenceRes> updateGeofence(
            @s_2("id") int id,
            @a_2 GeofenceBuilder geofenceBuilder);
    /**
     * Same key shape as getDriversByIds: a List of Long under ids[], yielding a List of Vehicle.
     */
    @f_2("api/v2/vehicles")
    d_2<List<Vehicle>> getVehiclesByIds(@t_2("ids[]") List<Long> ids);
    /**
     * Path names entity_type and entity_id; updateDocumentDetails uses the same template with the
     * second segment called id, and uploadEntityDocument drops that segment.
     */
    @l_2
    @o_2("api/v5/documents/{entity_type}/{entity_id}")
    d_2<DocumentDetail> uploadDocument(
            @s_2("entity_type") String entityType,
            @s_2("entity_id") String entityId,
            @q_2 ArrayList<y_2.c_2> firstParts,
            @q_2 ArrayList<y_2.c_2> secondParts);
    /**
     * Pairs with verifyBillingEmailOtp on the sibling verify_otp path; the send declares
     * BasicSuccessResponse and the verify declares SuccessMessageResponse.
     */
    @o_2("api/v5/users/email_verification/send_otp")
    Object sendBillingEmailOtp(@a_2 BillingEmailSendOtpRequestModel billingEmailSendOtpRequestModel, e_2<? super I_2<BasicSuccessResponse>> continuation);
    /**
     * Sends an EvMobilizeRequestModel to the v5 trucks path; mobilizeVehicle is a separate v2 path
     * that takes no request model.
     */
    @o_2("api/v5/trucks/{id}/ev_mobilize")
    Object requestEvMobilize(
            @s_2("id") long id,
            @a_2 EvMobilizeRequestModel evMobilizeRequestModel,
            e_2<? super I_2<EvMobilizeResponseModel>> continuation);
    /**
     * The path is custom_days_report_data, whatever the method name suggests; pages with
     * start_index and end_index.
     */
    @f_2("api/v5/reports/custom_days_report_data")
    d_2<RecentReportsResponse> getRecentReports(
            @t_2("start_index") int startIndex,
            @t_2("end_index") int endIndex);
    /**
     * Adds franchise_partner_id, asset_ids and expiring_soon to the subscriptions path; asset_ids
     * is a boxed Integer so it can be null. Through getExpiringSubscriptionListWithDefaults, mask
     * bit 8 makes it null and bit 16 makes expiring_soon true.
     */
    @f_2("oms/api/v1/subscriptions")
    Object getExpiringSubscriptionList(
            @t_2("per_page") int perPage,
            @t_2("current_page") int currentPage,
            @t_2("franchise_partner_id") int franchisePartnerId,
            @t_2("asset_ids") Integer assetIds,
            @t_2("expiring_soon") boolean expiringSoon,
            e_2<? super I_2<SubscriptionListDataModel>> continuation);
    /**
     * Same trucks/{id}/alerts path as getVehicleAlertsByType, which adds alert_type; both declare
     * GeofenceHistory, as getDtcAlerts does on dtc_alerts.
     */
    @f_2("api/v5/trucks/{id}/alerts")
    d_2<GeofenceHistory> getVehicleAlertHistory(
            @s_2("id") long id,
            @t_2("time_range[start_time]") long startTime,
            @t_2("time_range[end_time]") long endTime);
    /**
     * Pages with per_page and page, not current_page as the subscription reads do; product_type
     * and code are String narrowing values.
     */
    @f_2("oms/api/v1/items")
    Object getRenewalItems(
            @t_2("per_page") int perPage,
            @t_2("page") int page,
            @t_2("product_type") String productType,
            @t_2("code") String code,
            e_2<? super I_2<RenewalSubscriptionItemDataModel>> continuation);
    /**
     * No ids key, so nothing narrows the driver list; getDriversList hits the same path but its
     * continuation's type argument is List of DriverModel directly, with no I_2.
     */
    @f_2("api/v2/drivers")
    d_2<List<DriverModel>> getAllDrivers();
    /**
     * Updates the campaign whose int id matches {id}; the only body type it accepts is
     * DeactivateZalvaVikRequest.
     */
    @p_2("api/v5/campaigns/{id}")
    d_2<SuccessMessageResponse> updateCampaign(
            @s_2("id") int id,
            @a_2 DeactivateZalvaVikRequest deactivateZalvaVikRequest);
    /**
     * Needs both ints, document_id and reminder_id, in that order.
     */
    @f_2("api/v5/documents/{document_id}/reminder/{reminder_id}")
    d_2<ValraVex> getValraVex(
            @s_2("document_id") int documentId,
            @s_2("reminder_id") int reminderId);
    /**
     * Uses Qf.b_2 by its qualified name, as every delete-named method here does; yields
     * DeleteRecordResponse, while deleteServiceSchedule yields ServiceSchedule.
     */
    @Qf.b_2("api/v5/vehicle_service/records/{id}")
    d_2<DeleteRecordResponse> deleteServiceRecord(@s_2("id") int id);
    /**
     * v2 single-vehicle read with a boxed Long id and a continuation; getVehicleTrackSuspend
     * declares the same Vehicle model from the track path.
     */
    @f_2("api/v2/vehicle/{id}")
    Object getVehicleById(
            @s_2("id") Long id,
            e_2<? super I_2<Vehicle>> continuation);
    /**
     * The geo reads page with page and per_page and take name as a search value; states narrow by
     * a String country_id, and getCities narrows by a String state_id.
     */
    @f_2("api/v5/geo/states")
    Object getStates(
            @t_2("name") String name,
            @t_2("country_id") String countryId,
            @t_2("page") int page,
            @t_2("per_page") int perPage,
            e_2<? super I_2<GeoSelectionResponse>> continuation);

    /**
     * Same request and response types as createOrder, but on the orders/estimate path under p_2
     * rather than o_2.
     */
    @p_2("oms/api/v1/orders/estimate")
    Object estimateOrder(@a_2 SubscriptionOrderSummaryDataModel subscriptionOrderSummaryDataModel, e_2<? super I_2<SubscriptionOrderSummaryResponse>> continuation);

    /**
     * Parameterless read of per-type document counts into DocumentCount.
     */
    @f_2("api/v5/documents/types/count")
    d_2<DocumentCount> getDocumentTypeCounts();

    /**
     * Takes all item codes as one String value under item_codes rather than as a list key.
     */
    @f_2("oms/api/v1/pricing/item_pricing")
    Object getItemPricing(
            @t_2("item_codes") String itemCodes,
            e_2<? super I_2<ItemsPricingDataModel>> continuation);

    /**
     * Every input, including the vehicle id List under vehicle_ids[], is a t_2 value; there is no
     * a_2 parameter.
     */
    @o_2("api/v5/renewal_requests/bulk")
    d_2<MessageSuccessErrorModel> createBulkRenewalRequests(
            @t_2("vehicle_ids[]") List<Long> vehicleIds,
            @t_2("user_name") String userName,
            @t_2("phone_number") String phoneNumber,
            @t_2("country_code") String countryCode);
    /**
     * Parameterless read of the report list into ReportListModel.
     */
    @f_2("api/v5/reports")
    d_2<ReportListModel> getReports();
    /**
     * Adds an int interval_in_minutes to the usual v2 report shape of boxed Long id with
     * start_time and end_time.
     */
    @f_2("api/v2/vehicle/{id}/report/obd_fuel_log_report")
    d_2<List<OBDReportResponse>> getObdFuelLogReport(
            @s_2("id") Long id,
            @t_2("start_time") long startTime,
            @t_2("end_time") long endTime,
            @t_2("interval_in_minutes") int intervalInMinutes);
    /**
     * Takes an ArrayList of coordinate Strings under coordinates[]; since each element is text,
     * number formatting is set by whatever builds the list.
     */
    @f_2("api/v5/reverse_geocode")
    d_2<GetCoordinateAddress> getReverseGeocode(@t_2("coordinates[]") ArrayList<String> coordinates);
    /**
     * Takes a boxed Long phone_id, as verifyOtp does, and declares AddNumberResponse, the same
     * type createPhoneNumber returns.
     */
    @o_2("api/v2/otp/send")
    d_2<AddNumberResponse> sendOtp(@t_2("phone_id") Long phoneId);
    /**
     * ServiceSchedule is both the request and the result type; updateServiceSchedule uses the same
     * type with an int id.
     */
    @o_2("api/v5/vehicle_service/schedules")
    d_2<ServiceSchedule> createServiceSchedule(@a_2 ServiceSchedule serviceSchedule);
    /**
     * One of three methods on this auto_complete path that differ only in declared model (vehicles
     * here, sub-users and vehicle groups in the others); nothing else in the signature differs, so
     * the autocomplete_entity string must fit the model of the method chosen.
     */
    @o_2("api/v5/reports/{report_id}/auto_complete/{autocomplete_entity}")
    d_2<FilterVehiclesResponse> getVehicleAutoComplete(
            @s_2("report_id") int reportId,
            @s_2("autocomplete_entity") String autocompleteEntity,
            @a_2 VehicleFiltersRequestModel vehicleFiltersRequestModel);
    /**
     * Same ev_chart_data path as the other battery charts but sends no interval key, only the time
     * range and kind.
     */
    @f_2("api/v5/trucks/{id}/ev_chart_data")
    Object getBatteryTempChart(
            @s_2("id") long id,
            @t_2("time_range[start_time]") long startTime,
            @t_2("time_range[end_time]") long endTime,
            @t_2("kind") String kind,
            e_2<? super I_2<BatteryTempChartResponseModel>> continuation);
    /**
     * The path ends in create and takes a FuelCapacityRequest, yielding FuelCapacityResponse.
     */
    @o_2("api/v5/vehicles/fuel_tank_configurations/create")
    d_2<FuelCapacityResponse> createFuelTankConfiguration(@a_2 FuelCapacityRequest fuelCapacityRequest);
    /**
     * Second half of the billing email pair; takes BillingEmailVerifyOtpRequestModel and declares
     * SuccessMessageResponse.
     */
    @o_2("api/v5/users/email_verification/verify_otp")
    Object verifyBillingEmailOtp(@a_2 BillingEmailVerifyOtpRequestModel billingEmailVerifyOtpRequestModel, e_2<? super I_2<SuccessMessageResponse>> continuation);
    /**
     * Takes a ConsentRequest; getAgreement reads from the sibling legal show_agreement path with
     * an untyped Object result.
     */
    @o_2("api/v5/legal/consent")
    d_2<BasicSuccessResponse> submitConsent(@a_2 ConsentRequest consentRequest);
    /**
     * client_id is a String and account_ids[] a List of Integer, both t_2 values;
     * updateBillingProfileMapping instead sends a request model to a different accounts/map path.
     */
    @o_2("api/v5/partner/billing_profiles/accounts")
    Object mapBillingProfileAccounts(
            @t_2("client_id") String clientId,
            @t_2("account_ids[]") List<Integer> accountIds,
            e_2<? super I_2<MapBillingProfileAccountResponse>> continuation);
    /**
     * Counterpart of mobilizeVehicle on the immobilize path; same long id and JSONObject result,
     * with no request model.
     */
    @o_2("api/v2/vehicle/{id}/immobilize")
    d_2<JSONObject> immobilizeVehicle(@s_2("id") long id);
    /**
     * The filter value is a free String and the index window pages the polygon list, which comes
     * back as a bare List of Geofence.
     */
    @f_2("api/v2/polygons")
    d_2<List<Geofence>> getGeofences(
            @t_2("filter") String filter,
            @t_2("start_index") int startIndex,
            @t_2("end_index") int endIndex);
    /**
     * Pairs with assignDuty on duty/assign; both take a boxed Long vehicle id and yield
     * DutyResponse.
     */
    @o_2("api/v2/vehicle/{id}/duty/end")
    d_2<DutyResponse> endDuty(@s_2("id") Long id);

    /**
     * Three methods share support_issue_tickets/{id}: this one and submitSupportFeedback both use
     * p_2 and differ only in body type, and getSupportTicketDetails reads it with f_2; all three
     * declare SupportIssueTicketDetailsResponseModel.
     */
    @p_2("api/v5/partner/user/support_issue_tickets/{id}")
    Object reopenSupportTicket(@s_2("id") int id, @a_2 ReopenTicketRequestModel reopenTicketRequestModel, e_2<? super I_2<SupportIssueTicketDetailsResponseModel>> continuation);
    /**
     * The vehicle id is an int here, while most trucks methods take a long.
     */
    @o_2("api/v5/users/trucks/{id}/evvelin_request")
    d_2<RequestEvvelinResponse> requestEvvelin(
            @s_2("id") int id,
            @a_2 EvvelinRequest evvelinRequest);
    /**
     * Same records/{id} path and int id as updateServiceRecord and deleteServiceRecord.
     */
    @f_2("api/v5/vehicle_service/records/{id}")
    d_2<ServiceRecordModel> getServiceRecord(@s_2("id") int id);
    /**
     * Sends the same LiveStreamConnectionRequestModel as createLiveStream, but to the existing
     * session named by the String id.
     */
    @p_2("api/v5/livestream/{session_id}")
    Object updateLiveStreamConnection(@s_2("session_id") String sessionId, @a_2 LiveStreamConnectionRequestModel liveStreamConnectionRequestModel, e_2<? super I_2<LiveStreamConnectionResponseModel>> continuation);
    /**
     * Parameterless; getPendingRenewalVehicles reads the pending_renewal path into
     * ExpiredExpiringVehicleListModel instead.
     */
    @f_2("api/v5/users/trucks/expiring")
    Object getExpiringVehicles(e_2<? super I_2<ExpiringVehiclesListResponse>> continuation);
    /**
     * Takes the same CreateOrUpdateAlertSubscriptionsModel as updateAlertSubscription; create uses
     * o_2 on topic_groups/create, update uses p_2 on topic_groups/update.
     */
    @o_2("api/v5/topic_groups/create")
    d_2<RequestSuccessDataResponse> createAlertSubscription(@a_2 CreateOrUpdateAlertSubscriptionsModel createOrUpdateAlertSubscriptionsModel);
    /**
     * Takes the serial number as a String query value and declares
     * DeviceVerificationResponseModel.
     */
    @f_2("api/v5/b2c/device_by_serial_number")
    Object getDeviceBySerialNumber(@t_2("serial_number") String serialNumber, e_2<? super I_2<DeviceVerificationResponseModel>> continuation);
    /**
     * The first geo read: only name plus page and per_page, with no parent id.
     */
    @f_2("api/v5/geo/countries")
    Object getCountries(
            @t_2("name") String name,
            @t_2("page") int page,
            @t_2("per_page") int perPage,
            e_2<? super I_2<GeoSelectionResponse>> continuation);
    /**
     * Declares d_2 of Object, so no model type is bound to the agreement.
     */
    @f_2("api/v5/legal/show_agreement")
    d_2<Object> getAgreement();
    /**
     * Index-paged list of ServiceTask; createServiceTask adds one from an AddServiceTaskRequest.
     */
    @f_2("api/v5/vehicle_service/tasks")
    d_2<List<ServiceTask>> getServiceTasks(
            @t_2("start_index") int startIndex,
            @t_2("end_index") int endIndex);
    /**
     * Takes an InstallDeviceRequestModel and declares DeviceOnBoardingSuccessResponse.
     */
    @o_2("api/v5/b2c/device_installation")
    Object installDevice(@a_2 InstallDeviceRequestModel installDeviceRequestModel, e_2<? super I_2<DeviceOnBoardingSuccessResponse>> continuation);
    /**
     * The UserDataResponse declared here is also the request type of updateUser.
     */
    @f_2("api/v2/user")
    d_2<UserDataResponse> getUser();
    /**
     * Named get but annotated o_2 with FuelStatisticRequestModel as its a_2 parameter; the result
     * is FuelStatisticResponseData.
     */
    @o_2("api/v5/fuel_graph_data")
    d_2<FuelStatisticResponseData> getFuelGraphData(@a_2 FuelStatisticRequestModel fuelStatisticRequestModel);
    /**
     * Parameterless read into ThirdPartyLinksResponse.
     */
    @f_2("api/v5/users/third_party_links")
    d_2<ThirdPartyLinksResponse> getThirdPartyLinks();
    /**
     * Same {entity_type}/{id} path as getDocumentDetails and updateDocumentDetails, all with
     * String segments; this one also declares DocumentDetail.
     */
    @Qf.b_2("api/v5/documents/{entity_type}/{id}")
    d_2<DocumentDetail> deleteDocument(
            @s_2("entity_type") String entityType,
            @s_2("id") String id);
    /**
     * Parameterless read of dashboard banners into BannerListResponse.
     */
    @f_2("api/v2/dashboard_cards/banners")
    d_2<BannerListResponse> getBanners();
    /**
     * Reads by int alert_type_id; getEditSubscriptionTopic declares the same
     * SubscriptionResponseDataModel for an existing int id.
     */
    @f_2("api/v5/topic_groups/new")
    d_2<SubscriptionResponseDataModel> getNewSubscriptionTopic(@t_2("alert_type_id") int alertTypeId);
    /**
     * Second of the three auto_complete methods on this path; same arguments, model
     * FilterSubUserResponse.
     */
    @o_2("api/v5/reports/{report_id}/auto_complete/{autocomplete_entity}")
    d_2<FilterSubUserResponse> getSubUserFilterAutoComplete(
            @s_2("report_id") int reportId,
            @s_2("autocomplete_entity") String autocompleteEntity,
            @a_2 VehicleFiltersRequestModel vehicleFiltersRequestModel);
    /**
     * Takes a NotificationEventDTO and declares the bare E_2 type as its result.
     */
    @o_2("api/v2/notifications/track")
    d_2<E_2> trackNotification(@a_2 NotificationEventDTO notificationEventDTO);
    /**
     * Same time_range keys and GeofenceHistory model as getVehicleAlertHistory, on the dtc_alerts
     * path.
     */
    @f_2("api/v5/trucks/{id}/dtc_alerts")
    d_2<GeofenceHistory> getDtcAlerts(
            @s_2("id") long id,
            @t_2("time_range[start_time]") long startTime,
            @t_2("time_range[end_time]") long endTime);
    /**
     * Takes a String serial_number and declares d_2 of Object, so no model type is bound.
     */
    @f_2("api/v5/devices/search")
    d_2<Object> searchDevices(@t_2("serial_number") String serialNumber);
    /**
     * Shares the singular api/v5/truck/{truck_id} path with getDvrList; this one uses o_2 with a
     * DvrRequestModel and declares BasicSuccessResponse.
     */
    @o_2("api/v5/truck/{truck_id}")
    Object requestDvr(
            @s_2("truck_id") long truckId,
            @a_2 DvrRequestModel dvrRequestModel,
            e_2<? super I_2<BasicSuccessResponse>> continuation);
    /**
     * Takes both int ids and a full ValraVex, the same type createValraVex takes.
     */
    @p_2("api/v5/documents/{document_id}/reminder/{reminder_id}")
    d_2<ValraVex> updateValraVex(
            @s_2("document_id") int documentId,
            @s_2("reminder_id") int reminderId,
            @a_2 ValraVex valraVex);
    /**
     * Int id here, whereas the entity-scoped document methods take String ids.
     */
    @f_2("api/v5/documents/{id}")
    d_2<Document> getDocument(@s_2("id") int id);
    /**
     * The int rating is the only input besides the continuation.
     */
    @f_2("api/v5/partner/user/support_feedback/static")
    Object getSupportFeedbackStatic(@t_2("rating") int rating, e_2<? super I_2<SupportFeedbackStaticDataResponseModel>> continuation);
    /**
     * Same users/billing_profiles path as getAllBillingProfiles, narrowed by the email value; both
     * declare AllBillingProfilesResponseModel.
     */
    @f_2("api/v5/users/billing_profiles")
    Object getBillingProfiles(@t_2("email") String email, e_2<? super I_2<AllBillingProfilesResponseModel>> continuation);
    /**
     * Takes a UserLanguageModel and declares the bare E_2 type; getLocales lists languages as
     * LanguageResponseModel.
     */
    @p_2("api/v2/user/language")
    d_2<E_2> updateUserLanguage(@a_2 UserLanguageModel userLanguageModel);
    /**
     * Same api/v5/trucks/{id} path as getVehicleDetailsCall; this one takes a continuation and the
     * other returns d_2 of VehicleDetails.
     */
    @f_2("api/v5/trucks/{id}")
    Object getVehicleDetails(@s_2("id") long id, e_2<? super I_2<VehicleDetails>> continuation);
    /**
     * Time range keys match the other v5 trucks reads; model EvChargingSummaryResponseModel.
     */
    @f_2("api/v5/trucks/{id}/charging_summary")
    Object getChargingSummary(
            @s_2("id") long id,
            @t_2("time_range[start_time]") long startTime,
            @t_2("time_range[end_time]") long endTime,
            e_2<? super I_2<EvChargingSummaryResponseModel>> continuation);
    /**
     * Reads one alert filter by long id into AlertFilterResponse.
     */
    @f_2("api/v5/alerts/filters/{id}")
    d_2<AlertFilterResponse> getAlertFilter(@s_2("id") long id);
    /**
     * d_2 form of getVehicleDetails on the same path; a path change must go into both.
     */
    @f_2("api/v5/trucks/{id}")
    d_2<VehicleDetails> getVehicleDetailsCall(@s_2("id") long id);
    /**
     * Three String segments, entity_type, entity_id and id; getDocumentEntry and
     * deleteDocumentEntry share this template, and the two part lists are told apart only by
     * order.
     */
    @l_2
    @p_2("api/v5/documents/{entity_type}/{entity_id}/{id}")
    d_2<DocumentDetail> updateDocumentEntry(
            @s_2("entity_type") String entityType,
            @s_2("entity_id") String entityId,
            @s_2("id") String id,
            @q_2 ArrayList<y_2.c_2> firstParts,
            @q_2 ArrayList<y_2.c_2> secondParts);
    /**
     * status and id are Strings and paging uses per_page and page; getOrderDetail reads a single
     * order by String id on orders/getOrder.
     */
    @f_2("oms/api/v1/orders/getAllOrder")
    Object getAllOrders(
            @t_2("status") String status,
            @t_2("id") String id,
            @t_2("per_page") int perPage,
            @t_2("page") int page,
            e_2<? super I_2<OrderResponse>> continuation);
    /**
     * lat and long are boxed Doubles and radius an int; note the key is literally "long".
     */
    @f_2("api/v2/vehicles/asset_locator")
    d_2<List<VehicleLocation>> getAssetLocatorVehicles(
            @t_2("lat") Double latitude,
            @t_2("long") Double longitude,
            @t_2("radius") int radius);
    /**
     * Boxed Long id; model VehicleDtcFaultsResponse.
     */
    @f_2("api/v5/trucks/{id}/current_dtc_fault_values")
    d_2<VehicleDtcFaultsResponse> getDtcFaultValues(@s_2("id") Long id);
    /**
     * Parameterless read of the icon choices into VehicleIconResponse.
     */
    @f_2("api/v5/users/trucks/icons")
    d_2<VehicleIconResponse> getVehicleIcons();
    /**
     * Same time range keys as the other v5 trucks reads; model SpeedEnergyTableResponseModel.
     */
    @f_2("api/v5/trucks/{id}/speed_energy_table_data")
    Object getSpeedEnergyTable(
            @s_2("id") long id,
            @t_2("time_range[start_time]") long startTime,
            @t_2("time_range[end_time]") long endTime,
            e_2<? super I_2<SpeedEnergyTableResponseModel>> continuation);
    /**
     * v2 report shape with start_time and end_time; yields HistoryData rather than a list.
     */
    @f_2("api/v2/vehicle/{id}/trace_route")
    d_2<HistoryData> getTraceRoute(
            @s_2("id") Long id,
            @t_2("start_time") long startTime,
            @t_2("end_time") long endTime);
    /**
     * The int platform is the only input; DefaultArguments.getEntityBrandingWithDefaults sets it
     * to 1 when mask bit 1 is set.
     */
    @f_2("api/v5/logo/entity_branding")
    Object getEntityBranding(@t_2("platform") int platform, e_2<? super I_2<EntityBrandingResponse>> continuation);
    /**
     * Index-paged bare List of Document.
     */
    @f_2("api/v5/documents")
    d_2<List<Document>> getDocuments(@t_2("start_index") int startIndex, @t_2("end_index") int endIndex);
    /**
     * ids is a single String under "ids", not a list key such as ids[], alongside per_page.
     */
    @f_2("oms/api/v1/subscriptions")
    Object getSubscriptionsByIds(@t_2("ids") String ids, @t_2("per_page") int perPage, e_2<? super I_2<OrderSubscriptionsResponseModel>> continuation);
    /**
     * Takes a ForgotPasswordRequest and declares ResetPasswordResponse, like its forget_password
     * siblings.
     */
    @o_2("api/v5/general/forget_password/generate_otp")
    d_2<ResetPasswordResponse> generateForgotPasswordOtp(@a_2 ForgotPasswordRequest forgotPasswordRequest);
    /**
     * The path is product_video while the declared model is DashboardIxlevioBenefitsCardResponse;
     * go by the path when tracing.
     */
    @f_2("api/v5/dashboard/product_video")
    d_2<DashboardIxlevioBenefitsCardResponse> getProductVideo();
    /**
     * Only the entity_type segment is in the path; the two ArrayList parts follow in fixed order.
     */
    @l_2
    @o_2("api/v5/documents/{entity_type}")
    d_2<DocumentDetail> uploadEntityDocument(
            @s_2("entity_type") String entityType,
            @q_2 ArrayList<y_2.c_2> firstParts,
            @q_2 ArrayList<y_2.c_2> secondParts);
    /**
     * document_type_id is a String and the index window pages the result, a bare List of
     * TemplateDocument.
     */
    @f_2("api/v5/documents/{entity_type}/{entity_id}")
    d_2<List<TemplateDocument>> getEntityTemplateDocuments(
            @s_2("entity_type") String entityType,
            @s_2("entity_id") String entityId,
            @t_2("document_type_id") String documentTypeId,
            @t_2("start_index") int startIndex,
            @t_2("end_index") int endIndex);
    /**
     * Reads by int id, while deleteSubscriptionTopic takes a long id for a topic group.
     */
    @f_2("api/v5/topic_groups/edit")
    d_2<SubscriptionResponseDataModel> getEditSubscriptionTopic(@t_2("id") int id);
    /**
     * Continuation form of getVersionInfo on the same path with the same int current_version.
     */
    @f_2("api/v2/version_info")
    Object getVersionInfoSuspend(@t_2("current_version") int currentVersion, e_2<? super I_2<VersionInfoResponse>> continuation);
    /**
     * Same templates suffix as getEntityTemplatesById, which adds an entity_id segment.
     */
    @f_2("api/v5/documents/{entity_name}/templates")
    d_2<List<Template>> getEntityTemplates(@s_2("entity_name") String entityName);
    /**
     * device_category is a String query value; model InstallDeviceGuideResponseModel.
     */
    @f_2("api/v5/b2c/installation_instructions")
    Object getInstallationInstructions(@t_2("device_category") String deviceCategory, e_2<? super I_2<InstallDeviceGuideResponseModel>> continuation);
    /**
     * Continuation form of getVehicleTrack; same path and long id.
     */
    @f_2("api/v2/vehicle/{id}/track")
    Object getVehicleTrackSuspend(@s_2("id") long id, e_2<? super I_2<Vehicle>> continuation);
    /**
     * Both type and token are String values; the result is ReportDownloadFileResponse.
     */
    @f_2("api/v5/reports/report_run_file")
    d_2<ReportDownloadFileResponse> getReportRunFile(
            @t_2("type") String type,
            @t_2("token") String token);
    /**
     * Parameterless bare List of LanguageResponseModel.
     */
    @f_2("api/v5/locales")
    d_2<List<LanguageResponseModel>> getLocales();
    /**
     * Path users/self, model UserRestrictionResponseModel.
     */
    @f_2("api/v5/users/self")
    Object getSelfRestrictions(e_2<? super I_2<UserRestrictionResponseModel>> continuation);
    /**
     * Same truck path as requestDvr; the continuation expects I_2 of a List of DvrItemModel, and
     * getDvrListWithDefaults sends is_epoch as true when mask bit 8 is set.
     */
    @f_2("api/v5/truck/{truck_id}")
    Object getDvrList(
            @s_2("truck_id") long truckId,
            @t_2("start_time") long startTime,
            @t_2("end_time") long endTime,
            @t_2("is_epoch") boolean isEpoch,
            e_2<? super I_2<List<DvrItemModel>>> continuation);
    /**
     * The timezone goes as a String t_2 value with no request model.
     */
    @p_2("api/v5/user/timezone")
    d_2<SuccessMessageResponse> updateTimezone(@t_2("timezone") String timezone);
    /**
     * Adds an entity_id segment to the getEntityTemplates path; both yield a bare List of
     * Template.
     */
    @f_2("api/v5/documents/{entity_name}/{entity_id}/templates")
    d_2<List<Template>> getEntityTemplatesById(
            @s_2("entity_name") String entityName,
            @s_2("entity_id") String entityId);
    /**
     * d_2 form of getVersionInfoSuspend; same path and int current_version.
     */
    @f_2("api/v2/version_info")
    d_2<VersionInfoResponse> getVersionInfo(@t_2("current_version") int currentVersion);
    /**
     * Takes a LogoutAccountRequest on the forget_password logout path.
     */
    @o_2("api/v5/general/forget_password/logout")
    d_2<ResetPasswordResponse> logoutAccount(@a_2 LogoutAccountRequest logoutAccountRequest);
    /**
     * Nine t_2 values: int type and sort_order, a String timeframe and filter, long start_time and
     * end_time, and the index window; the result is a bare List of TruckMileage.
     */
    @f_2("api/v2/dashboard_cards/all_vehicles")
    d_2<List<TruckMileage>> getDashboardVehicleCards(
            @t_2("type") int type,
            @t_2("timeframe") String timeframe,
            @t_2("start_time") long startTime,
            @t_2("end_time") long endTime,
            @t_2("sort_key") String sortKey,
            @t_2("sort_order") int sortOrder,
            @t_2("filter") String filter,
            @t_2("start_index") int startIndex,
            @t_2("end_index") int endIndex);
    /**
     * Same DriverCreateRequest as updateDriver; both declare DriverCreateResponse, as assignDriver
     * and unassignDriver do.
     */
    @o_2("api/v2/driver")
    d_2<DriverCreateResponse> createDriver(@a_2 DriverCreateRequest driverCreateRequest);
    /**
     * Reads one reminder by int id into ServiceReminder.
     */
    @f_2("api/v5/vehicle_service/reminders/{id}")
    d_2<ServiceReminder> getServiceReminder(@s_2("id") int id);
    /**
     * The document type id is a String path segment; the result is a bare List of
     * DocumentDetailsField.
     */
    @f_2("api/v5/documents/document_type/{id}/document_field_types")
    d_2<List<DocumentDetailsField>> getDocumentFieldTypes(@s_2("id") String id);
    /**
     * Long id on the v2 vehicle path; model ObbetixResponse.
     */
    @f_2("api/v2/vehicle/{id}/check_mobilization_request_status")
    d_2<ObbetixResponse> getMobilizationRequestStatus(@s_2("id") long id);
    /**
     * Int id plus a full ServiceSchedule as both request and result.
     */
    @p_2("api/v5/vehicle_service/schedules/{id}")
    d_2<ServiceSchedule> updateServiceSchedule(@s_2("id") int id, @a_2 ServiceSchedule serviceSchedule);
    /**
     * Same document_type_id key and index window as getEntityTemplateDocuments, without the
     * entity_id segment.
     */
    @f_2("api/v5/documents/{entity_type}")
    d_2<List<TemplateDocument>> getDocumentsByEntityType(
            @s_2("entity_type") String entityType,
            @t_2("document_type_id") String documentTypeId,
            @t_2("start_index") int startIndex,
            @t_2("end_index") int endIndex);
    /**
     * Adds statuses as one String, a boxed Boolean skip_already_active_asset and a boxed Integer
     * asset_ids, both of which can be null, and a primitive campaign_expired_duration that must
     * always be given.
     */
    @f_2("oms/api/v1/subscriptions")
    Object getSubscriptionsFiltered(
            @t_2("per_page") int perPage,
            @t_2("current_page") int currentPage,
            @t_2("franchise_partner_id") int franchisePartnerId,
            @t_2("statuses") String statuses,
            @t_2("skip_already_active_asset") Boolean skipAlreadyActiveAsset,
            @t_2("asset_ids") Integer assetIds,
            @t_2("campaign_expired_duration") boolean campaignExpiredDuration,
            e_2<? super I_2<SubscriptionListDataModel>> continuation);
    /**
     * The path is distance_range and the model EvUsageStatisticsResponseModel; time range keys as
     * in the other v5 trucks reads.
     */
    @f_2("api/v5/trucks/{id}/distance_range")
    Object getEvDistanceRange(
            @s_2("id") long id,
            @t_2("time_range[start_time]") long startTime,
            @t_2("time_range[end_time]") long endTime,
            e_2<? super I_2<EvUsageStatisticsResponseModel>> continuation);
    /**
     * v2 report shape; bare List of BraroTiaRequestResponse.
     */
    @f_2("api/v2/vehicle/{id}/report/stoppage_report")
    d_2<List<BraroTiaRequestResponse>> getBraroTia(
            @s_2("id") Long id,
            @t_2("start_time") long startTime,
            @t_2("end_time") long endTime);
    /**
     * Same timeline path as getTransitionTimeline, which adds transition_type; both declare
     * TimeLineResponse.
     */
    @f_2("api/v5/trucks/{id}/timeline")
    d_2<TimeLineResponse> getVehicleTimeline(
            @s_2("id") Long id,
            @t_2("time_range[start_time]") long startTime,
            @t_2("time_range[end_time]") long endTime);
    /**
     * v2 report shape; bare List of WelvoTixRequestResponse.
     */
    @f_2("api/v2/vehicle/{id}/report/hourly_report")
    d_2<List<WelvoTixRequestResponse>> getWelvoTix(
            @s_2("id") Long id,
            @t_2("start_time") long startTime,
            @t_2("end_time") long endTime);
    /**
     * Single driver by primitive long id, while updateDriver takes a boxed Long.
     */
    @f_2("api/v2/driver/{id}")
    d_2<DriverModel> getDriverById(@s_2("id") long id);
    /**
     * p_2 counterpart of createAlertSubscription with the same request and response types.
     */
    @p_2("api/v5/topic_groups/update")
    d_2<RequestSuccessDataResponse> updateAlertSubscription(@a_2 CreateOrUpdateAlertSubscriptionsModel createOrUpdateAlertSubscriptionsModel);
    /**
     * Reads one order by String id; getAllOrders is the paged list on orders/getAllOrder.
     */
    @f_2("oms/api/v1/orders/getOrder")
    Object getOrderDetail(@t_2("id") String id, e_2<? super I_2<OrderDetailResponseModel>> continuation);
    /**
     * Parameterless; model ExpiredExpiringVehicleListModel.
     */
    @f_2("api/v5/vehicles/pending_renewal")
    d_2<ExpiredExpiringVehicleListModel> getPendingRenewalVehicles();
    /**
     * Third of the three auto_complete methods on this path; same arguments, model
     * FilterVehicleGroupResponse.
     */
    @o_2("api/v5/reports/{report_id}/auto_complete/{autocomplete_entity}")
    d_2<FilterVehicleGroupResponse> getVehicleGroupAutoComplete(
            @s_2("report_id") int reportId,
            @s_2("autocomplete_entity") String autocompleteEntity,
            @a_2 VehicleFiltersRequestModel vehicleFiltersRequestModel);
    /**
     * Same p_2 path and result model as reopenSupportTicket; only the SupportFeedbackRequestBody
     * type differs.
     */
    @p_2("api/v5/partner/user/support_issue_tickets/{id}")
    Object submitSupportFeedback(@s_2("id") int id, @a_2 SupportFeedbackRequestBody supportFeedbackRequestBody, e_2<? super I_2<SupportIssueTicketDetailsResponseModel>> continuation);
    /**
     * Same three-segment path as updateDocumentEntry and getDocumentEntry; declares
     * DocumentDetail.
     */
    @Qf.b_2("api/v5/documents/{entity_type}/{entity_id}/{id}")
    d_2<DocumentDetail> deleteDocumentEntry(
            @s_2("entity_type") String entityType,
            @s_2("entity_id") String entityId,
            @s_2("id") String id);
    /**
     * Parameterless; model StaticTranslationApiResponse.
     */
    @f_2("oms/api/v1/orders/static")
    Object getStaticTranslations(e_2<? super I_2<StaticTranslationApiResponse>> continuation);
    /**
     * Takes the same ChangeDriverRequest as assignDriver on the sibling assign_driver path.
     */
    @p_2("api/v2/vehicle/{vehicle_id}/unassign_driver")
    d_2<DriverCreateResponse> unassignDriver(
            @s_2("vehicle_id") long vehicleId,
            @a_2 ChangeDriverRequest changeDriverRequest);
    /**
     * valid_upto is a boxed Long, so it can be null; the result is ShareLocationResponse.
     */
    @f_2("api/v2/vehicle/{id}/temporary_tracking_url")
    d_2<ShareLocationResponse> getTemporaryTrackingUrl(
            @s_2("id") Long id,
            @t_2("valid_upto") Long validUpto);
    /**
     * Long id under Qf.b_2 on topic_groups/{id}; declares RequestSuccessDataResponse like create
     * and update.
     */
    @Qf.b_2("api/v5/topic_groups/{id}")
    d_2<RequestSuccessDataResponse> deleteSubscriptionTopic(@s_2("id") long id);
    /**
     * Same input_report path and arguments as getAssetInputReport; only the declared model
     * differs, so a path change must go into both.
     */
    @f_2("api/v2/vehicle/{id}/report/input_report")
    d_2<InputRequestResponse> getInputReport(
            @s_2("id") Long id,
            @t_2("input_type") int inputType,
            @t_2("start_time") long startTime,
            @t_2("end_time") long endTime);
    /**
     * The id is a String on the singular fcm_device path; registerFcmDevice uses the plural
     * fcm_devices path.
     */
    @Qf.b_2("api/v2/fcm_device/{id}")
    d_2<E_2> deleteFcmDevice(@s_2("id") String id);
    /**
     * Takes a GenerateReportRequestModel and yields GenerateRequestResponse.
     */
    @o_2("api/v5/alerts/report_run")
    d_2<GenerateRequestResponse> runAlertReport(@a_2 GenerateReportRequestModel generateReportRequestModel);

    /**
     * Adds the navbar segment to the getPermissions path.
     */
    @f_2("api/v2/permissions/navbar")
    d_2<NavigationTabsPermissionsModel> getNavigationPermissions();

    /**
     * Declares ServiceSchedule, not a delete-specific model as deleteServiceRecord does.
     */
    @Qf.b_2("api/v5/vehicle_service/schedules/{id}")
    d_2<ServiceSchedule> deleteServiceSchedule(@s_2("id") int id);

    /**
     * Takes a ContactUpload and declares the bare E_2 type.
     */
    @o_2("api/v2/contacts/bulk_upload")
    d_2<E_2> uploadContactsBulk(@a_2 ContactUpload contactUpload);

    /**
     * company_id is an int t_2 value; getDutyCompanies declares a bare List of Company.
     */
    @o_2("api/v2/vehicle/{id}/duty/assign")
    d_2<DutyResponse> assignDuty(
            @s_2("id") Long id,
            @t_2("company_id") int companyId);

    /**
     * Long id; model BmsProfileResponseModel.
     */
    @f_2("api/v5/trucks/{id}/fetch_bms_profile")
    Object getBmsProfile(@s_2("id") long id, e_2<? super I_2<BmsProfileResponseModel>> continuation);
    /**
     * Long id; model EvSensorDataResponseModel.
     */
    @f_2("api/v5/trucks/{id}/ev_current_overview")
    Object getEvCurrentOverview(@s_2("id") long id, e_2<? super I_2<EvSensorDataResponseModel>> continuation);
    /**
     * Truck ids go under the nested key filters[truck_ids][] as a List of Long, with an int limit.
     */
    @f_2("api/v5/vehicles/current_sensors_data")
    d_2<SensorAllVehicleResponse> getVehiclesSensorsData(
            @t_2("filters[truck_ids][]") List<Long> truckIds,
            @t_2("limit") int limit);
    /**
     * Parameterless; model ContactInfoResponseModel.
     */
    @f_2("api/v5/partner/user/support_contact_info")
    Object getSupportContactInfo(e_2<? super I_2<ContactInfoResponseModel>> continuation);
    /**
     * The driver id is a boxed Long matching {driver_id}; the body is the same DriverCreateRequest
     * as createDriver.
     */
    @p_2("api/v2/driver/{driver_id}")
    d_2<DriverCreateResponse> updateDriver(@s_2("driver_id") Long driverId, @a_2 DriverCreateRequest driverCreateRequest);
    /**
     * Parameterless; model FilterResponseModel.
     */
    @f_2("oms/api/v1/orders/status")
    Object getOrderStatuses(e_2<? super I_2<FilterResponseModel>> continuation);
    /**
     * Takes a RatingPostReqModel and yields RatingPostResModel.
     */
    @o_2("api/v5/rating")
    d_2<RatingPostResModel> submitRating(@a_2 RatingPostReqModel ratingPostReqModel);

    /**
     * Id-less create; the same GeofenceBuilder goes to updateGeofence with an id.
     */
    @o_2("api/v2/polygon")
    d_2<CreateGeofenceRes> createGeofence(@a_2 GeofenceBuilder geofenceBuilder);

    /**
     * Adds an int alert_type to the getVehicleAlertHistory path and keys.
     */
    @f_2("api/v5/trucks/{id}/alerts")
    d_2<GeofenceHistory> getVehicleAlertsByType(
            @s_2("id") long id,
            @t_2("time_range[start_time]") long startTime,
            @t_2("time_range[end_time]") long endTime,
            @t_2("alert_type") int alertType);
    /**
     * Parameterless bare List of Company.
     */
    @f_2("api/v2/duty/companies")
    d_2<List<Company>> getDutyCompanies();
    /**
     * No inputs besides the continuation, under p_2 on user/deactivate.
     */
    @p_2("api/v2/user/deactivate")
    Object deactivateUser(e_2<? super I_2<BasicSuccessResponse>> continuation);
    /**
     * Unlike most continuation methods here, the continuation's type argument is
     * VehicleStateResponseModel itself rather than I_2 wrapping it.
     */
    @f_2("api/v5/vehicles/states")
    Object getVehicleStates(e_2<? super VehicleStateResponseModel> continuation);
    /**
     * Boxed Long id; bare List of ReportCardData.
     */
    @f_2("api/v2/vehicle/{id}/mi_cards")
    d_2<List<ReportCardData>> getMiCards(@s_2("id") Long id);
    /**
     * region_id is a String t_2 value; getRegions declares a bare List of RegionsModel.
     */
    @p_2("api/v5/user/region")
    d_2<SuccessMessageResponse> updateUserRegion(@t_2("region_id") String regionId);
    /**
     * Parameterless bare List of RegionsModel.
     */
    @f_2("api/v5/regions")
    d_2<List<RegionsModel>> getRegions();
    /**
     * device_identifier is a String, paging uses start_index and end_index, filter is a String and
     * vehicle ids go as a List of Long under vehicle_ids[].
     */
    @f_2("api/v5/notifications")
    Object getNotifications(
            @t_2("device_identifier") String deviceIdentifier,
            @t_2("start_index") int startIndex,
            @t_2("end_index") int endIndex,
            @t_2("filter") String filter,
            @t_2("vehicle_ids[]") List<Long> vehicleIds,
            e_2<? super I_2<NotificationResponse>> continuation);

    /**
     * f_2 read of the ticket path shared with reopenSupportTicket and submitSupportFeedback.
     */
    @f_2("api/v5/partner/user/support_issue_tickets/{id}")
    d_2<SupportIssueTicketDetailsResponseModel> getSupportTicketDetails(@s_2("id") int id);

    /**
     * The continuation expects I_2 of a List of VehicleStatusCount, not a wrapper model.
     */
    @f_2("api/v5/vehicles/status_counts")
    Object getVehicleStatusCounts(e_2<? super I_2<List<VehicleStatusCount>>> continuation);

    /**
     * Takes a NotificationSoundRequestDataModel and declares BasicSuccessResponse.
     */
    @o_2("api/v5/notification_sounds")
    Object createNotificationSound(@a_2 NotificationSoundRequestDataModel notificationSoundRequestDataModel, e_2<? super I_2<BasicSuccessResponse>> continuation);

    /**
     * search_query is a String with the usual index window; model SupportFAQResponseModel.
     */
    @f_2("api/v5/partner/knowledge_base/articles")
    Object searchKnowledgeBase(@t_2("search_query") String searchQuery, @t_2("start_index") int startIndex, @t_2("end_index") int endIndex, e_2<? super I_2<SupportFAQResponseModel>> continuation);

    /**
     * Takes an AddOnsRequestBodyModel on the items estimate_addons path.
     */
    @o_2("oms/api/v1/items/estimate_addons")
    Object estimateAddOns(@a_2 AddOnsRequestBodyModel addOnsRequestBodyModel, e_2<? super I_2<AddOnsResponseModel>> continuation);

    /**
     * Takes a ResetPasswordRequest on the forget_password change_password path; changePassword is
     * a separate users path with its own models.
     */
    @o_2("api/v5/general/forget_password/change_password")
    d_2<ResetPasswordResponse> changeForgotPassword(@a_2 ResetPasswordRequest resetPasswordRequest);
    /**
     * Takes an AddVendorRequest and yields a single VendorModel; getVendors lists them with
     * paging.
     */
    @o_2("api/v5/vendors")
    d_2<VendorModel> createVendor(@a_2 AddVendorRequest addVendorRequest);
    /**
     * Index-paged bare List of VendorModel.
     */
    @f_2("api/v5/vendors")
    d_2<List<VendorModel>> getVendors(
            @t_2("start_index") int startIndex,
            @t_2("end_index") int endIndex);
    /**
     * Long vehicle_id as a query value; model DeviceTroubleshootResponse.
     */
    @f_2("api/v5/troubleshoot/single")
    Object getDeviceTroubleshoot(@t_2("vehicle_id") long vehicleId, e_2<? super I_2<DeviceTroubleshootResponse>> continuation);
    /**
     * Same commentable_id and commentable_type keys as addAlertComment, plus the index window.
     */
    @f_2("api/v5/comments")
    d_2<AlertDetailCommentsListResponse> getAlertComments(
            @t_2("commentable_id") int commentableId,
            @t_2("commentable_type") String commentableType,
            @t_2("start_index") int startIndex,
            @t_2("end_index") int endIndex);
    /**
     * Named list but annotated o_2 with AlertSettingsListDataRequestModel as its a_2 parameter on
     * the bare topic_groups path.
     */
    @o_2("api/v5/topic_groups")
    Object listSubscriptionSettings(@a_2 AlertSettingsListDataRequestModel alertSettingsListDataRequestModel, e_2<? super I_2<AlertSettingsListResponseModel>> continuation);
    /**
     * The bare livestream path without an id; its request model is the one
     * updateLiveStreamConnection sends to an existing session.
     */
    @o_2("api/v5/livestream")
    Object createLiveStream(@a_2 LiveStreamConnectionRequestModel liveStreamConnectionRequestModel, e_2<? super I_2<LiveStreamConnectionResponseModel>> continuation);
    /**
     * Third ev_chart_data method; same keys as getBatteryUsageChart including interval, with model
     * BatteryLevelChartResponseModel.
     */
    @f_2("api/v5/trucks/{id}/ev_chart_data")
    Object getBatteryLevelChart(
            @s_2("id") long id,
            @t_2("time_range[start_time]") long startTime,
            @t_2("time_range[end_time]") long endTime,
            @t_2("interval") int interval,
            @t_2("kind") String kind,
            e_2<? super I_2<BatteryLevelChartResponseModel>> continuation);
    /**
     * alert_type is a String here; model NotificationSoundResponseDataModel.
     */
    @f_2("api/v5/notification_sounds/sound")
    Object getNotificationSound(@t_2("alert_type") String alertType, e_2<? super I_2<NotificationSoundResponseDataModel>> continuation);
    /**
     * Index window, a String title_or_vehicle_number search and two List of Integer filters under
     * truck_ids[] and task_ids[].
     */
    @f_2("api/v5/vehicle_service/schedules")
    d_2<List<ServiceSchedule>> getServiceSchedules(
            @t_2("start_index") int startIndex,
            @t_2("end_index") int endIndex,
            @t_2("title_or_vehicle_number") String titleOrVehicleNumber,
            @t_2("truck_ids[]") List<Integer> truckIds,
            @t_2("task_ids[]") List<Integer> taskIds);
    /**
     * Parameterless read into UnitsListModel; updateDistanceUnit uses p_2 on the same path.
     */
    @f_2("api/v5/users/distance_unit")
    d_2<UnitsListModel> getDistanceUnits();
    /**
     * Takes the same order summary model as createOrder and estimateOrder.
     */
    @o_2("oms/api/v1/discount_codes/applicable")
    Object getApplicableDiscounts(@a_2 SubscriptionOrderSummaryDataModel subscriptionOrderSummaryDataModel, e_2<? super I_2<SubscriptionsDiscountResponseModel>> continuation);
    /**
     * Qf.b_2 on the same {session_id} path as getLiveStreamConnection.
     */
    @Qf.b_2("api/v5/livestream/{session_id}")
    Object deleteLiveStream(@s_2("session_id") String sessionId, e_2<? super I_2<BasicSuccessResponse>> continuation);

    /**
     * Same timeline path as getVehicleTimeline plus an int transition_type.
     */
    @f_2("api/v5/trucks/{id}/timeline")
    d_2<TimeLineResponse> getTransitionTimeline(
            @s_2("id") Long id,
            @t_2("time_range[start_time]") long start,
            @t_2("time_range[end_time]") long end,
            @t_2("transition_type") int transitionType
    );

    /**
     * Second api/v5/{entity} method; the body type is AddVehicleRequest.
     */
    @o_2("api/v5/{entity}")
    d_2<DocumentSearch> createVehicleEntry(@s_2("entity") String entity, @a_2 AddVehicleRequest request);

    /**
     * Third api/v5/{entity} method; the body type is AddConsignerRequest.
     */
    @o_2("api/v5/{entity}")
    d_2<DocumentSearch> createConsignerEntry(@s_2("entity") String entity, @a_2 AddConsignerRequest request);

    /**
     * The auto_complete_id is a String segment and the filters are a HashMap from String keys to
     * ArrayList of Long ids.
     */
    @o_2("api/v5/alerts/auto_complete/{auto_complete_id}")
    d_2<AlertFilterListResponse> getAlertAutoComplete(
            @s_2("auto_complete_id") String autoCompleteId,
            @a_2 HashMap<String, ArrayList<Long>> filters
    );

    /**
     * f_2 read of the comments path that addSupportComment writes to.
     */
    @f_2("api/v5/partner/user/support_issue_tickets/{id}/comments")
    Object getSupportComments(@s_2("id") int id, e_2<? super I_2<SupportCommentsResponseModel>> continuation);

    /**
     * Same boxed Double lat and long keys as getAssetLocatorVehicles, with a boxed Long vehicle
     * id.
     */
    @f_2("api/v2/vehicle/{id}/eta")
    d_2<ETAResponse> getEta(
            @s_2("id") Long id,
            @t_2("lat") Double latitude,
            @t_2("long") Double longitude
    );

    /**
     * Last of the geo reads, narrowed by a String state_id.
     */
    @f_2("api/v5/geo/cities")
    Object getCities(
            @t_2("name") String name,
            @t_2("state_id") String stateId,
            @t_2("page") int page,
            @t_2("per_page") int perPage,
            e_2<? super I_2<GeoSelectionResponse>> continuation);

    /**
     * Takes a CreateBillingRequestSuccessModel and declares
     * BillingProfileZohoMappingResponseModel.
     */
    @p_2("api/v5/users/billing_profiles/accounts/map")
    Object updateBillingProfileMapping(@a_2 CreateBillingRequestSuccessModel requestModel, e_2<? super I_2<BillingProfileZohoMappingResponseModel>> continuation);
    /**
     * Request type is UserDataResponse, the same type getUser declares.
     */
    @p_2("api/v2/user/update")
    d_2<UserUpdateResponse> updateUser(@a_2 UserDataResponse requestModel);

    /**
     * Id-less form of updateVehicleIcon with the same request and response types.
     */
    @p_2("api/v5/users/trucks/icon")
    d_2<VehicleIconResponseModel> updateTruckIcon(@a_2 ChangeVehicleIconRequestModel requestModel);

    /**
     * schedule_id is a primitive int, so it must always be given; getFilteredServiceReminders uses
     * the same path with other filters.
     */
    @f_2("api/v5/vehicle_service/reminders")
    d_2<List<ServiceReminder>> getServiceReminders(
            @t_2("start_index") int startIndex,
            @t_2("end_index") int endIndex,
            @t_2("schedule_id") int scheduleId
    );

    /**
     * Multipart shape like createSupportTicket: a String to C_2 map and a List of y_2.c_2.
     */
    @l_2
    @o_2("api/v5/users/billing_profiles/accounts/crm")
    d_2<CreateBillingRequestSuccessModelResponse> createBillingCrmAccount(@r_2 Map<String, C_2> parts, @q_2 List<y_2.c_2> files);

    /**
     * Third method on api/v2/drivers; the continuation's type argument is List of DriverModel with
     * no I_2.
     */
    @f_2("api/v2/drivers")
    Object getDriversList(e_2<? super List<DriverModel>> continuation);

    /**
     * Takes an AddServiceTaskRequest and yields one ServiceTask.
     */
    @o_2("api/v5/vehicle_service/tasks")
    d_2<ServiceTask> createServiceTask(@a_2 AddServiceTaskRequest requestModel);
    /**
     * Same three String segments as updateDocumentEntry and deleteDocumentEntry.
     */
    @f_2("api/v5/documents/{entity_type}/{entity_id}/{id}")
    d_2<DocumentDetail> getDocumentEntry(@s_2("entity_type") String entityType, @s_2("entity_id") String entityId, @s_2("id") String id);

    /**
     * Twin of getInputReport on the same path with the same arguments; only the model
     * AssetInputResponse differs.
     */
    @f_2("api/v2/vehicle/{id}/report/input_report")
    d_2<AssetInputResponse> getAssetInputReport(
            @s_2("id") Long id,
            @t_2("input_type") int inputType,
            @t_2("start_time") long startTime,
            @t_2("end_time") long endTime
    );

    /**
     * Same installation path as updateInstallation, adding an int vehicle_id; the result is d_2 of
     * Object.
     */
    @o_2("api/v5/installation")
    d_2<Object> createInstallation(@t_2("device_id") int deviceId, @t_2("vehicle_id") int vehicleId);

    /**
     * Adds a boxed Integer status, which can be null, to the filter keys of getServiceSchedules.
     */
    @f_2("api/v5/vehicle_service/reminders")
    d_2<List<ServiceReminder>> getFilteredServiceReminders(
            @t_2("start_index") int startIndex,
            @t_2("end_index") int endIndex,
            @t_2("title_or_vehicle_number") String vehicleNumber,
            @t_2("truck_ids[]") List<Integer> truckIds,
            @t_2("task_ids[]") List<Integer> taskIds,
            @t_2("status") Integer reminderStatus
    );
    /**
     * Parameterless; model InAppNotifResponse, while updateCampaign changes a campaign by id.
     */
    @f_2("api/v5/campaigns/active_campaign")
    d_2<InAppNotifResponse> getActiveCampaign();

    /**
     * deviceStatus and the search query are Strings under status and vehicle_number_or_device_id,
     * with the index window.
     */
    @f_2("api/v5/devices")
    d_2<AllDeviceResponse> getDevices(
            @t_2("start_index") int startIndex,
            @t_2("end_index") int endIndex,
            @t_2("status") String deviceStatus,
            @t_2("vehicle_number_or_device_id") String query
    );
    /**
     * Same {entity_type}/{id} path as updateDocumentDetails and deleteDocument.
     */
    @f_2("api/v5/documents/{entity_type}/{id}")
    d_2<DocumentDetail> getDocumentDetails(
            @s_2("entity_type") String entityType,
            @s_2("id") String documentId
    );
    /**
     * Long vehicle id on the trucks device_details path; model DeviceDetailResponseModel.
     */
    @f_2("api/v5/trucks/{id}/device_details")
    d_2<DeviceDetailResponseModel> getDeviceDetails(@s_2("id") long vehicleId);
    /**
     * device_identifier is a String and timestamp a primitive long.
     */
    @f_2("api/v5/notifications/count")
    Object getNotificationCount(
            @t_2("device_identifier") String deviceIdentifier,
            @t_2("timestamp") long timestamp,
            e_2<? super I_2<NotificationCountResponse>> continuation
    );
    /**
     * Same path as getBillingProfiles without the email value.
     */
    @f_2("api/v5/users/billing_profiles")
    Object getAllBillingProfiles(e_2<? super I_2<AllBillingProfilesResponseModel>> continuation);

    /**
     * p_2 on the distance_unit path that getDistanceUnits reads.
     */
    @p_2("api/v5/users/distance_unit")
    d_2<UnitChangeResponse> updateDistanceUnit(@a_2 UnitChangeRequest requestModel);

    /**
     * Fourth api/v5/{entity} method; the body type is AddDriverRequest.
     */
    @o_2("api/v5/{entity}")
    d_2<DocumentSearch> createDriverEntry(@s_2("entity") String entity, @a_2 AddDriverRequest requestModel);
    /**
     * Parameterless; model NotificationSoundListResponseDataModel.
     */
    @f_2("api/v5/notification_sounds/download")
    Object downloadNotificationSounds(e_2<? super I_2<NotificationSoundListResponseDataModel>> continuation);
    /**
     * Parameterless; model DashboardDynamicCardsModel.
     */
    @f_2("api/v2/dashboard_cards/dynamic_cards")
    d_2<DashboardDynamicCardsModel> getDynamicCards();

    /**
     * Same search and list keys as getFilteredServiceReminders but without paging or status.
     */
    @f_2("api/v5/vehicle_service/reminders/count")
    d_2<RemindersCountModel> getRemindersCount(
            @t_2("title_or_vehicle_number") String query,
            @t_2("truck_ids[]") List<Integer> truckIds,
            @t_2("task_ids[]") List<Integer> taskIds
    );

    /**
     * Same ChangeDriverRequest and DriverCreateResponse as unassignDriver.
     */
    @p_2("api/v2/vehicle/{vehicle_id}/assign_driver")
    d_2<DriverCreateResponse> assignDriver(@s_2("vehicle_id") long vehicleId, @a_2 ChangeDriverRequest request);

    /**
     * Same model as getLastReceivedTroubleshoot, on the vehicle/details path.
     */
    @f_2("api/v5/vehicle/details")
    Object getVehicleDetailsAndDevice(@t_2("vehicle_id") long vehicleId, e_2<? super I_2<VehicleAndDeviceDetailResponse>> continuation);

    /**
     * Long vehicle id matched to {id}; takes a DisplayNumberEditRequestModel.
     */
    @p_2("api/v5/users/trucks/{id}/display_number")
    d_2<SuccessMessageResponse> updateDisplayNumber(@s_2("id") long vehicleId, @a_2 DisplayNumberEditRequestModel requestModel);
    /**
     * Boxed Long id; model OBDSelbeViaCardResponse.
     */
    @f_2("api/v5/trucks/{id}/fuel_sensor_value")
    d_2<OBDSelbeViaCardResponse> getSelbeViaValue(@s_2("id") Long id);

    /**
     * Path begins with a slash like getBuyDeviceLinks; keep it as written.
     */
    @f_2("/api/v5/b2c/show_card")
    d_2<ShowInstallationCardResponseModel> getShowInstallationCard();

    /**
     * Named get but annotated o_2 with BatchAlertCountDataRequestModel as its a_2 parameter.
     */
    @o_2("api/v5/alerts/batch_alerts_count")
    Object getBatchAlertCount(
            @a_2 BatchAlertCountDataRequestModel batchAlertCountDataRequestModel,
            e_2<? super I_2<AlertCountResponseDataModel>> continuation);

    /**
     * String entity segment; bare List of DocumentSearch, the model the api/v5/{entity} create
     * methods return.
     */
    @f_2("api/v5/documents/entities/{entity}")
    d_2<List<DocumentSearch>> getDocumentEntities(@s_2("entity") String entityType);

    /**
     * Int device id; model Device.
     */
    @f_2("api/v5/devices/{id}")
    d_2<Device> getDevice(@s_2("id") int deviceId);
    /**
     * Alone in using u_2, for a HashMap from String to Object; entity_name is a String and get_all
     * a boxed Boolean that can be null.
     */
    @o_2("api/v5/auto_complete_entity")
    Object getAutoCompleteEntities(@t_2("entity_name") String entityName, @t_2("get_all") Boolean getAll, @u_2 HashMap<String, Object> filters, e_2<? super I_2<SubscriptionEntityListResponse>> continuation);

    /**
     * Parameterless; the model is written with its full package name.
     */
    @f_2("api/v5/users/feature_gates")
    d_2<com.ixlevio.landing.dashboard.model.FeatureGatingResponse> getFeatureGates();

    /**
     * Parameterless bare List of BaseDeviceStatusSheet.
     */
    @f_2("api/v5/vehicles_for_portable_installation")
    d_2<List<BaseDeviceStatusSheet>> getPortableInstallationVehicles();

    /**
     * v2 report shape; bare List of SpeedReportRequestResponse.
     */
    @f_2("api/v2/vehicle/{id}/report/speed_distance_report")
    d_2<List<SpeedReportRequestResponse>> getSpeedDistanceReport(
            @s_2("id") Long id,
            @t_2("start_time") long startTime,
            @t_2("end_time") long endTime
    );

    /**
     * Takes a RegisterFCMDeviceIdConfig and declares the bare E_2 type.
     */
    @o_2("api/v2/fcm_devices")
    d_2<E_2> registerFcmDevice(@a_2 RegisterFCMDeviceIdConfig config);

    /**
     * p_2 on users/change_password with ChangePasswordRequest and ChangePasswordResponse.
     */
    @p_2("api/v5/users/change_password")
    d_2<ChangePasswordResponse> changePassword(@a_2 ChangePasswordRequest changePasswordRequest);

    /**
     * entityId is a boxed Integer and can be null; getBillingStatusWithDefaults sends entity as
     * "ACCOUNT" when mask bit 2 is set.
     */
    @f_2("oms/api/v1/pricing/billing_status")
    Object getBillingStatus(
            @t_2("id") Integer entityId,
            @t_2("entity") String entity,
            e_2<? super I_2<BillingStatusModel>> continuation);
    /**
     * Four t_2 values and no a_2 parameter; phone_id is a boxed Long as in sendOtp.
     */
    @o_2("api/v2/otp/verify")
    d_2<SignInOtpResponse> verifyOtp(
            @t_2("phone_id") Long phoneId,
            @t_2("otp") String otp,
            @t_2("device_identifier") String deviceIdentifier,
            @t_2("locale") String locale
    );

    /**
     * Same time_range keys as the other v5 trucks reads; model PolylineList.
     */
    @f_2("api/v5/trucks/{id}/polyline")
    d_2<PolylineList> getPolyline(
            @s_2("id") Long id,
            @t_2("time_range[start_time]") long startTime,
            @t_2("time_range[end_time]") long endTime
    );

    /**
     * Pages with page and per_page on the mobilization_requests path; long truck_id.
     */
    @f_2("api/v5/trucks/{truck_id}/mobilization_requests")
    Object getMobilizationLogs(@s_2("truck_id") long truckId, @t_2("page") int page, @t_2("per_page") int perPage, e_2<? super I_2<ObbetixLogsResponse>> continuation);
    /**
     * Shares the reminder path with get and update but declares SuccessMessageResponse.
     */
    @Qf.b_2("api/v5/documents/{document_id}/reminder/{reminder_id}")
    d_2<SuccessMessageResponse> deleteValraVex(@s_2("document_id") int documentId, @s_2("reminder_id") int reminderId);

    /**
     * send_otp is a primitive boolean, so it is always given; country_code and number are Strings.
     */
    @o_2("api/v2/user/create_phone_number")
    d_2<AddNumberResponse> createPhoneNumber(@t_2("send_otp") boolean sendOtp, @t_2("country_code") String countryCode, @t_2("number") String number);

    // Default-argument bridges; each set bit in the mask marks an omitted argument.
    public static abstract class DefaultArguments {
        /**
         * Argument positions after partnerApi map to mask bits 1, 2, 4 and so on; entity is
         * second, so its bit is 2. Mask 2 replaces entity with "ACCOUNT", mask 0 forwards entity
         * as given even if null, and entityId has no default, so bit 1 is never read.
         */
        public static Object getBillingStatusWithDefaults(PartnerApi partnerApi, Integer entityId, String entity, e_2 continuation, int mask, Object superCall) {
            // Every bridge here rejects a non-null superCall before reading the mask, so such a
            // call reaches no interface method.
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getBillingStatus");
            }
            // Only bit 2 is tested; any other set bits are ignored.
            if ((mask & 2) != 0) {
                entity = "ACCOUNT";
            }
            // Forwards to the interface method on the given instance, so any PartnerApi
            // implementation receives the filled-in value.
            return partnerApi.getBillingStatus(entityId, entity, continuation);
        }

        /**
         * isEpoch is the fourth argument, so its bit is 8: mask 8 with isEpoch false sends true,
         * while mask 0 keeps the caller's value.
         */
        public static Object getDvrListWithDefaults(PartnerApi partnerApi, long truckId, long startTime, long endTime, boolean isEpoch, e_2 continuation, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getDvrList");
            }
            // truckId, startTime and endTime have no defaults; bits 1, 2 and 4 are not read.
            if ((mask & 8) != 0) {
                isEpoch = true;
            }
            return partnerApi.getDvrList(truckId, startTime, endTime, isEpoch, continuation);
        }

        /**
         * platform is the first argument, so bit 1 marks it: mask 1 turns any passed platform into
         * 1, mask 0 keeps it.
         */
        public static Object getEntityBrandingWithDefaults(PartnerApi partnerApi, int platform, e_2 continuation, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getEntityBranding");
            }
            if ((mask & 1) != 0) {
                platform = 1;
            }
            return partnerApi.getEntityBranding(platform, continuation);
        }

        /**
         * Two defaults: assetIds, the fourth argument and bit 8, becomes null, and expiringSoon,
         * the fifth and bit 16, becomes true. Mask 24 applies both; mask 16 keeps the caller's
         * assetIds and forces expiringSoon to true.
         */
        public static Object getExpiringSubscriptionListWithDefaults(PartnerApi partnerApi, int perPage, int currentPage, int franchisePartnerId, Integer assetIds, boolean expiringSoon, e_2 continuation, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getExpiringSubscriptionList");
            }
            // Null is possible only because assetIds is a boxed Integer.
            if ((mask & 8) != 0) {
                assetIds = null;
            }
            if ((mask & 16) != 0) {
                expiringSoon = true;
            }
            // The two checks are independent, so their order does not matter.
            return partnerApi.getExpiringSubscriptionList(perPage, currentPage, franchisePartnerId, assetIds, expiringSoon, continuation);
        }

        /**
         * Unlike the other bridges, this returns d_2 and takes no continuation, matching
         * getSupportTickets; newStatuses is the fifth argument, so bit 16 sets it to true.
         */
        public static d_2 getSupportTicketsWithDefaults(PartnerApi partnerApi, int startIndex, int endIndex, String ticketNumber, String maskedStatus, boolean newStatuses, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getSupportTickets");
            }
            if ((mask & 16) != 0) {
                newStatuses = true;
            }
            // The index window, ticketNumber and maskedStatus are always forwarded as passed,
            // since no bits are read for them.
            return partnerApi.getSupportTickets(startIndex, endIndex, ticketNumber, maskedStatus, newStatuses);
        }
    }
}
