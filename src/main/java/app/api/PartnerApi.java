/*
 * Declares the partner backend contract as one interface of abstract methods, each carrying a
 * relative endpoint path string in its method annotation and naming its path segments and query
 * keys in annotations on its parameters. Two signature styles sit side by side: methods returning
 * Call of a model, and methods returning Object that take a trailing Continuation continuation whose type
 * argument, usually Response of a model, names the expected payload. Many paths are shared by several
 * methods that differ only in annotation, keys or model, so editing a path string means finding
 * every sibling that uses it. The nested DefaultArguments helpers fill omitted arguments and then
 * delegate to the matching interface method on the instance passed in.
 */
package app.api;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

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

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.MultipartBody;

import org.json.JSONObject;

/**
 * All behaviour lives in the strings and types: the path text, the key names in the parameter
 * annotations and the declared return type form the contract, so a Java parameter can be renamed
 * freely but a key such as "start_index" or "time_range[start_time]" cannot. Methods are in no
 * particular order, so search by path to find the siblings that share an endpoint.
 */
public interface PartnerApi {
    /**
     * No request inputs at all; the only argument is the continuation, typed to accept Response of
     * KycDocumentTypeResponse.
     */
    @GET("api/v5/partner/kyc/document_types")
    Object getKycDocumentTypes(Continuation<? super Response<KycDocumentTypeResponse>> continuation);
    /**
     * One of two permission reads: this plain api/v2/permissions path yields PermissionsModel,
     * while getNavigationPermissions adds a navbar segment and yields
     * NavigationTabsPermissionsModel.
     */
    @GET("api/v2/permissions")
    Call<PermissionsModel> getPermissions();
    /**
     * Parameterless; the path uses the singular "document" segment, unlike the plural "documents"
     * prefix of every other document method here, so the two can't share a prefix.
     */
    @GET("api/v5/document/empty_state")
    Call<DocumentEmptyStateModel> getDocumentEmptyState();
    /**
     * The path string begins with a slash, as do getDeviceTypes and getShowInstallationCard, while
     * other b2c paths such as getVerifiedDeviceInfo do not; keep each string exactly as written
     * when editing.
     */
    @GET("/api/v5/b2c/buy_device")
    Object getBuyDeviceLinks(Continuation<? super Response<AmazonLinkAndCustomerCareNumberResponseModel>> continuation);
    /**
     * Pages with the start_index and end_index window and can narrow by ticket_number and
     * masked_status; when called through DefaultArguments.getSupportTicketsWithDefaults with mask
     * bit 16 set, newStatuses goes out as true.
     */
    @GET("api/v5/partner/user/support_issue_tickets")
    Call<SupportTicketResponseModel> getSupportTickets(
            @Query("start_index") int startIndex,
            @Query("end_index") int endIndex,
            @Query("ticket_number") String ticketNumber,
            @Query("masked_status") String maskedStatus,
            @Query("new_statuses") boolean newStatuses);

    /**
     * The vehicle id is a primitive long, so no null can be passed; this trucks/{id} family is
     * shared with the EV, BMS and sensor reads further down.
     */
    @GET("api/v5/trucks/{id}/bms_mobilization_requests")
    Object getBmsMobilizationRequests(@Path("id") long id, Continuation<? super Response<BmsMobilizationRequestResponseModel>> continuation);
    /**
     * Parameterless read of the timezone list; updateTimezone later takes a timezone as a plain
     * String value.
     */
    @GET("api/v5/timezones")
    Call<TimezoneModel> getTimezones();
    /**
     * Returns a bare List of CountryCodesModel rather than a wrapper model, narrowed by the
     * country_code value.
     */
    @GET("api/v2/country_codes")
    Call<List<CountryCodesModel>> getCountryCodes(@Query("country_code") String countryCode);
    /**
     * Pages with limit and offset instead of the start_index and end_index pair used by most list
     * reads here; the boolean goes under the bracketed property key exactly as spelled in the
     * string.
     */
    @GET("api/v5/vehicles/lite")
    Object getLiteVehicles(
            @Query("property_requied[dtc_fault_count_required]") boolean dtcFaultCountRequired,
            @Query("limit") int limit,
            @Query("offset") int offset,
            Continuation<? super Response<VehicleLiteDataModel>> continuation);
    /**
     * Takes text values as a map from String keys to RequestBody values and attachments as a List of
     * MultipartBody.Part; like every method here with such part lists, it also carries the Multipart annotation.
     */
    @Multipart
    @POST("api/v5/partner/user/support_issue_tickets")
    Call<SuccessMessageResponse> createSupportTicket(
            @PartMap Map<String, RequestBody> partMap,
            @Part List<MultipartBody.Part> attachments);
    /**
     * Takes three MultipartBody.Part lists after the map, one more than createServiceRecord; the three share
     * the same bare Part annotation, so only their position tells them apart and callers must keep
     * the declared order.
     */
    @Multipart
    @PUT("api/v5/vehicle_service/records/{id}")
    Call<ServiceRecordModel> updateServiceRecord(
            @Path("id") int id,
            @PartMap Map<String, RequestBody> partMap,
            @Part List<MultipartBody.Part> firstParts,
            @Part List<MultipartBody.Part> secondParts,
            @Part List<MultipartBody.Part> thirdParts);
    /**
     * The action string is the only selector; every result is declared as VTLookupData whatever
     * action is passed.
     */
    @GET("api/v5/vt/lookup")
    Object lookupVtData(@Query("action") String action, Continuation<? super Response<VTLookupData>> continuation);
    /**
     * Reads one schedule by int id; the same records-style path backs updateServiceSchedule and
     * deleteServiceSchedule, and all three declare ServiceSchedule as their model.
     */
    @GET("api/v5/vehicle_service/schedules/{id}")
    Call<ServiceSchedule> getServiceSchedule(@Path("id") int id);
    /**
     * Parameterless b2c read whose result is declared as DeviceCategoryListResponseModel.
     */
    @GET("/api/v5/b2c/device_types")
    Object getDeviceTypes(Continuation<? super Response<DeviceCategoryListResponseModel>> continuation);
    /**
     * Creates a reminder under the document whose int id matches {document_id}; adding a
     * reminder_id segment gives the path shared by getValraVex, updateValraVex and
     * deleteValraVex, and only the delete yields SuccessMessageResponse instead of
     * ValraVex.
     */
    @POST("api/v5/documents/{document_id}/reminder")
    Call<ValraVex> createValraVex(
            @Path("document_id") int documentId,
            @Body ValraVex valraVex);
    /**
     * Same track path as getVehicleTrackSuspend; this one returns Call of Vehicle while the other
     * takes a continuation, so a path change must go into both.
     */
    @GET("api/v2/vehicle/{id}/track")
    Call<Vehicle> getVehicleTrack(@Path("id") long id);
    /**
     * Adds a comment to the ticket whose int id matches {id}; getSupportComments reads from the
     * same comments path with GET.
     */
    @POST("api/v5/partner/user/support_issue_tickets/{id}/comments")
    Object addSupportComment(@Path("id") int id, @Body SupportCommentPostRequestModel supportCommentPostRequestModel, Continuation<? super Response<SupportPostCommentResponse>> continuation);
    /**
     * Session ids are Strings, not numbers; this {session_id} path also backs
     * updateLiveStreamConnection and deleteLiveStream, while createLiveStream uses the bare
     * livestream path with no id.
     */
    @GET("api/v5/livestream/{session_id}")
    Object getLiveStreamConnection(@Path("session_id") String sessionId, Continuation<? super Response<LiveStreamConnectionResponseModel>> continuation);
    /**
     * Declares Call of Object, so no model type is bound to the reply; createInstallation uses the
     * same path but also takes vehicle_id.
     */
    @PUT("api/v5/installation")
    Call<Object> updateInstallation(@Query("device_id") int deviceId);
    /**
     * Parameterless read whose only argument is the continuation for Response of
     * PartnerPreferencesResponseModel.
     */
    @GET("api/v5/preferences/partner_preferences")
    Object getPartnerPreferences(Continuation<? super Response<PartnerPreferencesResponseModel>> continuation);
    /**
     * Yields a bare List of DashboardMarketPlaceCardResponse rather than a wrapper model.
     */
    @GET("api/v5/dashboard/product_cards")
    Call<List<DashboardMarketPlaceCardResponse>> getProductCards();
    /**
     * Filters and headers for one report are separate reads keyed by the same int report_id; see
     * getReportHeaders.
     */
    @GET("api/v5/reports/filters")
    Call<FilterResponse> getReportFilters(@Query("report_id") int reportId);
    /**
     * A v2 contact read into ContactInfo; getSupportContactInfo reads support contacts from a v5
     * partner path into a different model.
     */
    @GET("api/v2/contact_info")
    Call<ContactInfo> getContactInfo();
    /**
     * One of four methods on oms/api/v1/subscriptions; this one sends only per_page and
     * current_page, while getSubscriptionsByIds, getExpiringSubscriptionList and
     * getSubscriptionsFiltered add their own keys, and the latter two declare
     * SubscriptionListDataModel instead of OrderSubscriptionsResponseModel.
     */
    @GET("oms/api/v1/subscriptions")
    Object getSubscriptions(
            @Query("per_page") int perPage,
            @Query("current_page") int currentPage,
            Continuation<? super Response<OrderSubscriptionsResponseModel>> continuation);
    /**
     * Takes the same SubscriptionOrderSummaryDataModel as estimateOrder and
     * getApplicableDiscounts, so one summary object can feed all three; only this one targets the
     * bare orders path with POST.
     */
    @POST("oms/api/v1/orders")
    Object createOrder(@Body SubscriptionOrderSummaryDataModel subscriptionOrderSummaryDataModel, Continuation<? super Response<SubscriptionOrderSummaryResponse>> continuation);
    /**
     * Parameterless; the path ends in empty_state_component, unlike the document counterpart's
     * empty_state.
     */
    @GET("api/v5/vehicle/empty_state_component")
    Call<VehicleEmptyStateModel> getVehicleEmptyState();
    /**
     * The path is the generic send_ota_commands, so which command goes out depends only on the
     * ResetDeviceCommandRequestBody passed in.
     */
    @POST("api/v5/partners/device_commands/send_ota_commands")
    Object sendOtaCommands(@Body ResetDeviceCommandRequestBody resetDeviceCommandRequestBody, Continuation<? super Response<ResetDeviceCommandResponseModel>> continuation);
    /**
     * Shares ev_chart_data with getBatteryLevelChart and getBatteryTempChart; the kind string
     * picks the chart and each method declares its own model, so pass the kind that fits this
     * method's BatteryUsageChartResponseModel. Times are longs under the time_range[...] keys,
     * plus an int interval.
     */
    @GET("api/v5/trucks/{id}/ev_chart_data")
    Object getBatteryUsageChart(
            @Path("id") long id,
            @Query("time_range[start_time]") long startTime,
            @Query("time_range[end_time]") long endTime,
            @Query("interval") int interval,
            @Query("kind") String kind,
            Continuation<? super Response<BatteryUsageChartResponseModel>> continuation);
    /**
     * Takes a ReportEmailRequestModel and yields ReportEmailResponseModel on the reports
     * send_email path.
     */
    @POST("api/v5/reports/send_email")
    Call<ReportEmailResponseModel> sendReportEmail(@Body ReportEmailRequestModel reportEmailRequestModel);
    /**
     * Same api/v2/drivers path as getAllDrivers and getDriversList; only this one adds the ids[]
     * key, which takes a List of Long.
     */
    @GET("api/v2/drivers")
    Call<List<DriverModel>> getDriversByIds(@Query("ids[]") List<Long> ids);
    /**
     * Takes the map plus two MultipartBody.Part lists, one fewer than updateServiceRecord; as there, the
     * lists differ only by position.
     */
    @Multipart
    @POST("api/v5/vehicle_service/records")
    Call<ServiceRecordModel> createServiceRecord(
            @PartMap Map<String, RequestBody> partMap,
            @Part List<MultipartBody.Part> firstParts,
            @Part List<MultipartBody.Part> secondParts);
    /**
     * Parameterless listing on the alerts reports path; runAlertReport posts to the sibling
     * report_run path.
     */
    @GET("api/v5/alerts/reports")
    Call<AlertsResponseModel> getAlertReports();
    /**
     * Changes one vehicle's icon by long id; updateTruckIcon takes the same
     * ChangeVehicleIconRequestModel on a path with no id, and both yield VehicleIconResponseModel.
     */
    @PUT("api/v5/trucks/{id}/icon")
    Call<VehicleIconResponseModel> updateVehicleIcon(
            @Path("id") long id,
            @Body ChangeVehicleIconRequestModel changeVehicleIconRequestModel);
    /**
     * Unlike most vehicle reads, the id is a String here, so a numeric id has to be turned into
     * text by the caller.
     */
    @GET("api/v5/vehicle/{id}/distance_since_expiry")
    Call<DistanceTravelledModel> getDistanceSinceExpiry(@Path("id") String id);
    /**
     * Keyed by the same int report_id as getReportFilters.
     */
    @GET("api/v5/reports/headers")
    Call<ReportDetailModel> getReportHeaders(@Query("report_id") int reportId);
    /**
     * Shares the forget_password prefix and the ResetPasswordResponse model with
     * generateForgotPasswordOtp, changeForgotPassword and logoutAccount; each of the four takes
     * its own request model.
     */
    @POST("api/v5/general/forget_password/verify_otp")
    Call<ResetPasswordResponse> verifyForgotPasswordOtp(@Body VerifyAccountRequest verifyAccountRequest);
    /**
     * Follows the shape of every v2 report method here: a boxed Long id with primitive longs under
     * start_time and end_time, not the time_range[...] keys used by the trucks paths.
     */
    @GET("api/v2/vehicle/{id}/report/trip_report")
    Call<List<MovementRequestResponse>> getTripReport(
            @Path("id") Long id,
            @Query("start_time") long startTime,
            @Query("end_time") long endTime);
    /**
     * All three values are Query parameters and there is no Body parameter, unlike most POST methods
     * here; getAlertComments reads the same comments path with the same two commentable keys plus
     * paging.
     */
    @POST("api/v5/comments")
    Call<AlertDetailAddCommentResponseModel> addAlertComment(
            @Query("commentable_id") int commentableId,
            @Query("commentable_type") String commentableType,
            @Query("description") String description);
    /**
     * Takes a FleetModel and declares the bare ResponseBody type as its result instead of a model.
     */
    @POST("api/v2/onboard")
    Call<ResponseBody> onboardUser(@Body FleetModel fleetModel);
    /**
     * Entity type and id are both Strings; uploadDocument has the same two-list parameter shape on
     * the entity_id form of this path.
     */
    @Multipart
    @PUT("api/v5/documents/{entity_type}/{id}")
    Call<DocumentDetail> updateDocumentDetails(
            @Path("entity_type") String entityType,
            @Path("id") String id,
            @Part ArrayList<MultipartBody.Part> firstParts,
            @Part ArrayList<MultipartBody.Part> secondParts);
    /**
     * Reads one vehicle's current sensor values; getVehiclesSensorsData reads sensor data for
     * several truck ids at once.
     */
    @GET("api/v5/trucks/{id}/current_sensor_values")
    Call<SensorsDataResponseModel> getCurrentSensorValues(@Path("id") Long id);
    /**
     * category_id is a boxed Integer, so it can be null, while the index window is primitive and
     * must always be given.
     */
    @GET("api/v5/partner/user/support_issue_categories")
    Call<IssueCategoryModelResponse> getIssueCategories(
            @Query("category_id") Integer categoryId,
            @Query("start_index") int startIndex,
            @Query("end_index") int endIndex);
    /**
     * The vehicle id is a query value here; getVehicleDetailsAndDevice declares the same
     * VehicleAndDeviceDetailResponse on the vehicle/details path.
     */
    @GET("api/v5/troubleshoot/last_received")
    Object getLastReceivedTroubleshoot(@Query("vehicle_id") long vehicleId, Continuation<? super Response<VehicleAndDeviceDetailResponse>> continuation);
    /**
     * Both kind and alert_id are Strings passed as Query values; the result is
     * AlertVideoResponseModel.
     */
    @GET("api/v5/alert_video")
    Object getAlertVideo(@Query("kind") String kind, @Query("alert_id") String alertId, Continuation<? super Response<AlertVideoResponseModel>> continuation);
    /**
     * One of four methods on api/v5/{entity}; the entity string picks the target and the Body type
     * (AddUserRequest here) must fit it. All four yield DocumentSearch, the element type of
     * getDocumentEntities.
     */
    @POST("api/v5/{entity}")
    Call<DocumentSearch> createEntity(@Path("entity") String entity, @Body AddUserRequest addUserRequest);
    /**
     * Looks up by serial_number on the singular device_type path; getDeviceBySerialNumber takes
     * the same key on another path and declares DeviceVerificationResponseModel.
     */
    @GET("api/v5/b2c/device_type")
    Object getVerifiedDeviceInfo(@Query("serial_number") String serialNumber, Continuation<? super Response<VerifiedDeviceInfoResponse>> continuation);

    /**
     * Parameterless read of notification filters into NotificationFilterResponse.
     */
    @GET("api/v5/notifications/filters")
    Object getNotificationFilters(Continuation<? super Response<NotificationFilterResponse>> continuation);
    /**
     * Declares org.json JSONObject as its result, as immobilizeVehicle does on the sibling path;
     * neither takes a request model.
     */
    @POST("api/v2/vehicle/{id}/mobilize")
    Call<JSONObject> mobilizeVehicle(@Path("id") long id);

    /**
     * Ids are Strings here, unlike the Long id lists elsewhere, and the path string ends with a
     * slash.
     */
    @GET("api/v5/oms/assets/")
    Object getOmsAssets(
            @Query("ids[]") List<String> ids,
            @Query("asset_type") String assetType,
            Continuation<? super Response<AssetResponseModel>> continuation);

    /**
     * Named fetch but annotated POST with the AlertDataRequestModel as its Body parameter; the
     * result is a bare List of AlertDetail.
     */
    @POST("api/v5/alerts")
    Call<List<AlertDetail>> fetchAlerts(@Body AlertDataRequestModel alertDataRequestModel);

    /**
     * Takes an int polygon id and the same GeofenceBuilder that createGeofence takes on the
     * id-less path; both yield CreateGeofenceRes.
     */
    @PUT("api/v2/polygon/{id}")
    Call<CreateGeofenceRes> updateGeofence(
            @Path("id") int id,
            @Body GeofenceBuilder geofenceBuilder);
    /**
     * Same key shape as getDriversByIds: a List of Long under ids[], yielding a List of Vehicle.
     */
    @GET("api/v2/vehicles")
    Call<List<Vehicle>> getVehiclesByIds(@Query("ids[]") List<Long> ids);
    /**
     * Path names entity_type and entity_id; updateDocumentDetails uses the same template with the
     * second segment called id, and uploadEntityDocument drops that segment.
     */
    @Multipart
    @POST("api/v5/documents/{entity_type}/{entity_id}")
    Call<DocumentDetail> uploadDocument(
            @Path("entity_type") String entityType,
            @Path("entity_id") String entityId,
            @Part ArrayList<MultipartBody.Part> firstParts,
            @Part ArrayList<MultipartBody.Part> secondParts);
    /**
     * Pairs with verifyBillingEmailOtp on the sibling verify_otp path; the send declares
     * BasicSuccessResponse and the verify declares SuccessMessageResponse.
     */
    @POST("api/v5/users/email_verification/send_otp")
    Object sendBillingEmailOtp(@Body BillingEmailSendOtpRequestModel billingEmailSendOtpRequestModel, Continuation<? super Response<BasicSuccessResponse>> continuation);
    /**
     * Sends an EvMobilizeRequestModel to the v5 trucks path; mobilizeVehicle is a separate v2 path
     * that takes no request model.
     */
    @POST("api/v5/trucks/{id}/ev_mobilize")
    Object requestEvMobilize(
            @Path("id") long id,
            @Body EvMobilizeRequestModel evMobilizeRequestModel,
            Continuation<? super Response<EvMobilizeResponseModel>> continuation);
    /**
     * The path is custom_days_report_data, whatever the method name suggests; pages with
     * start_index and end_index.
     */
    @GET("api/v5/reports/custom_days_report_data")
    Call<RecentReportsResponse> getRecentReports(
            @Query("start_index") int startIndex,
            @Query("end_index") int endIndex);
    /**
     * Adds franchise_partner_id, asset_ids and expiring_soon to the subscriptions path; asset_ids
     * is a boxed Integer so it can be null. Through getExpiringSubscriptionListWithDefaults, mask
     * bit 8 makes it null and bit 16 makes expiring_soon true.
     */
    @GET("oms/api/v1/subscriptions")
    Object getExpiringSubscriptionList(
            @Query("per_page") int perPage,
            @Query("current_page") int currentPage,
            @Query("franchise_partner_id") int franchisePartnerId,
            @Query("asset_ids") Integer assetIds,
            @Query("expiring_soon") boolean expiringSoon,
            Continuation<? super Response<SubscriptionListDataModel>> continuation);
    /**
     * Same trucks/{id}/alerts path as getVehicleAlertsByType, which adds alert_type; both declare
     * GeofenceHistory, as getDtcAlerts does on dtc_alerts.
     */
    @GET("api/v5/trucks/{id}/alerts")
    Call<GeofenceHistory> getVehicleAlertHistory(
            @Path("id") long id,
            @Query("time_range[start_time]") long startTime,
            @Query("time_range[end_time]") long endTime);
    /**
     * Pages with per_page and page, not current_page as the subscription reads do; product_type
     * and code are String narrowing values.
     */
    @GET("oms/api/v1/items")
    Object getRenewalItems(
            @Query("per_page") int perPage,
            @Query("page") int page,
            @Query("product_type") String productType,
            @Query("code") String code,
            Continuation<? super Response<RenewalSubscriptionItemDataModel>> continuation);
    /**
     * No ids key, so nothing narrows the driver list; getDriversList hits the same path but its
     * continuation's type argument is List of DriverModel directly, with no Response.
     */
    @GET("api/v2/drivers")
    Call<List<DriverModel>> getAllDrivers();
    /**
     * Updates the campaign whose int id matches {id}; the only body type it accepts is
     * DeactivateZalvaVikRequest.
     */
    @PUT("api/v5/campaigns/{id}")
    Call<SuccessMessageResponse> updateCampaign(
            @Path("id") int id,
            @Body DeactivateZalvaVikRequest deactivateZalvaVikRequest);
    /**
     * Needs both ints, document_id and reminder_id, in that order.
     */
    @GET("api/v5/documents/{document_id}/reminder/{reminder_id}")
    Call<ValraVex> getValraVex(
            @Path("document_id") int documentId,
            @Path("reminder_id") int reminderId);
    /**
     * Uses DELETE by its qualified name, as every delete-named method here does; yields
     * DeleteRecordResponse, while deleteServiceSchedule yields ServiceSchedule.
     */
    @DELETE("api/v5/vehicle_service/records/{id}")
    Call<DeleteRecordResponse> deleteServiceRecord(@Path("id") int id);
    /**
     * v2 single-vehicle read with a boxed Long id and a continuation; getVehicleTrackSuspend
     * declares the same Vehicle model from the track path.
     */
    @GET("api/v2/vehicle/{id}")
    Object getVehicleById(
            @Path("id") Long id,
            Continuation<? super Response<Vehicle>> continuation);
    /**
     * The geo reads page with page and per_page and take name as a search value; states narrow by
     * a String country_id, and getCities narrows by a String state_id.
     */
    @GET("api/v5/geo/states")
    Object getStates(
            @Query("name") String name,
            @Query("country_id") String countryId,
            @Query("page") int page,
            @Query("per_page") int perPage,
            Continuation<? super Response<GeoSelectionResponse>> continuation);

    /**
     * Same request and response types as createOrder, but on the orders/estimate path under PUT
     * rather than POST.
     */
    @PUT("oms/api/v1/orders/estimate")
    Object estimateOrder(@Body SubscriptionOrderSummaryDataModel subscriptionOrderSummaryDataModel, Continuation<? super Response<SubscriptionOrderSummaryResponse>> continuation);

    /**
     * Parameterless read of per-type document counts into DocumentCount.
     */
    @GET("api/v5/documents/types/count")
    Call<DocumentCount> getDocumentTypeCounts();

    /**
     * Takes all item codes as one String value under item_codes rather than as a list key.
     */
    @GET("oms/api/v1/pricing/item_pricing")
    Object getItemPricing(
            @Query("item_codes") String itemCodes,
            Continuation<? super Response<ItemsPricingDataModel>> continuation);

    /**
     * Every input, including the vehicle id List under vehicle_ids[], is a Query value; there is no
     * Body parameter.
     */
    @POST("api/v5/renewal_requests/bulk")
    Call<MessageSuccessErrorModel> createBulkRenewalRequests(
            @Query("vehicle_ids[]") List<Long> vehicleIds,
            @Query("user_name") String userName,
            @Query("phone_number") String phoneNumber,
            @Query("country_code") String countryCode);
    /**
     * Parameterless read of the report list into ReportListModel.
     */
    @GET("api/v5/reports")
    Call<ReportListModel> getReports();
    /**
     * Adds an int interval_in_minutes to the usual v2 report shape of boxed Long id with
     * start_time and end_time.
     */
    @GET("api/v2/vehicle/{id}/report/obd_fuel_log_report")
    Call<List<OBDReportResponse>> getObdFuelLogReport(
            @Path("id") Long id,
            @Query("start_time") long startTime,
            @Query("end_time") long endTime,
            @Query("interval_in_minutes") int intervalInMinutes);
    /**
     * Takes an ArrayList of coordinate Strings under coordinates[]; since each element is text,
     * number formatting is set by whatever builds the list.
     */
    @GET("api/v5/reverse_geocode")
    Call<GetCoordinateAddress> getReverseGeocode(@Query("coordinates[]") ArrayList<String> coordinates);
    /**
     * Takes a boxed Long phone_id, as verifyOtp does, and declares AddNumberResponse, the same
     * type createPhoneNumber returns.
     */
    @POST("api/v2/otp/send")
    Call<AddNumberResponse> sendOtp(@Query("phone_id") Long phoneId);
    /**
     * ServiceSchedule is both the request and the result type; updateServiceSchedule uses the same
     * type with an int id.
     */
    @POST("api/v5/vehicle_service/schedules")
    Call<ServiceSchedule> createServiceSchedule(@Body ServiceSchedule serviceSchedule);
    /**
     * One of three methods on this auto_complete path that differ only in declared model (vehicles
     * here, sub-users and vehicle groups in the others); nothing else in the signature differs, so
     * the autocomplete_entity string must fit the model of the method chosen.
     */
    @POST("api/v5/reports/{report_id}/auto_complete/{autocomplete_entity}")
    Call<FilterVehiclesResponse> getVehicleAutoComplete(
            @Path("report_id") int reportId,
            @Path("autocomplete_entity") String autocompleteEntity,
            @Body VehicleFiltersRequestModel vehicleFiltersRequestModel);
    /**
     * Same ev_chart_data path as the other battery charts but sends no interval key, only the time
     * range and kind.
     */
    @GET("api/v5/trucks/{id}/ev_chart_data")
    Object getBatteryTempChart(
            @Path("id") long id,
            @Query("time_range[start_time]") long startTime,
            @Query("time_range[end_time]") long endTime,
            @Query("kind") String kind,
            Continuation<? super Response<BatteryTempChartResponseModel>> continuation);
    /**
     * The path ends in create and takes a FuelCapacityRequest, yielding FuelCapacityResponse.
     */
    @POST("api/v5/vehicles/fuel_tank_configurations/create")
    Call<FuelCapacityResponse> createFuelTankConfiguration(@Body FuelCapacityRequest fuelCapacityRequest);
    /**
     * Second half of the billing email pair; takes BillingEmailVerifyOtpRequestModel and declares
     * SuccessMessageResponse.
     */
    @POST("api/v5/users/email_verification/verify_otp")
    Object verifyBillingEmailOtp(@Body BillingEmailVerifyOtpRequestModel billingEmailVerifyOtpRequestModel, Continuation<? super Response<SuccessMessageResponse>> continuation);
    /**
     * Takes a ConsentRequest; getAgreement reads from the sibling legal show_agreement path with
     * an untyped Object result.
     */
    @POST("api/v5/legal/consent")
    Call<BasicSuccessResponse> submitConsent(@Body ConsentRequest consentRequest);
    /**
     * client_id is a String and account_ids[] a List of Integer, both Query values;
     * updateBillingProfileMapping instead sends a request model to a different accounts/map path.
     */
    @POST("api/v5/partner/billing_profiles/accounts")
    Object mapBillingProfileAccounts(
            @Query("client_id") String clientId,
            @Query("account_ids[]") List<Integer> accountIds,
            Continuation<? super Response<MapBillingProfileAccountResponse>> continuation);
    /**
     * Counterpart of mobilizeVehicle on the immobilize path; same long id and JSONObject result,
     * with no request model.
     */
    @POST("api/v2/vehicle/{id}/immobilize")
    Call<JSONObject> immobilizeVehicle(@Path("id") long id);
    /**
     * The filter value is a free String and the index window pages the polygon list, which comes
     * back as a bare List of Geofence.
     */
    @GET("api/v2/polygons")
    Call<List<Geofence>> getGeofences(
            @Query("filter") String filter,
            @Query("start_index") int startIndex,
            @Query("end_index") int endIndex);
    /**
     * Pairs with assignDuty on duty/assign; both take a boxed Long vehicle id and yield
     * DutyResponse.
     */
    @POST("api/v2/vehicle/{id}/duty/end")
    Call<DutyResponse> endDuty(@Path("id") Long id);

    /**
     * Three methods share support_issue_tickets/{id}: this one and submitSupportFeedback both use
     * PUT and differ only in body type, and getSupportTicketDetails reads it with GET; all three
     * declare SupportIssueTicketDetailsResponseModel.
     */
    @PUT("api/v5/partner/user/support_issue_tickets/{id}")
    Object reopenSupportTicket(@Path("id") int id, @Body ReopenTicketRequestModel reopenTicketRequestModel, Continuation<? super Response<SupportIssueTicketDetailsResponseModel>> continuation);
    /**
     * The vehicle id is an int here, while most trucks methods take a long.
     */
    @POST("api/v5/users/trucks/{id}/evvelin_request")
    Call<RequestEvvelinResponse> requestEvvelin(
            @Path("id") int id,
            @Body EvvelinRequest evvelinRequest);
    /**
     * Same records/{id} path and int id as updateServiceRecord and deleteServiceRecord.
     */
    @GET("api/v5/vehicle_service/records/{id}")
    Call<ServiceRecordModel> getServiceRecord(@Path("id") int id);
    /**
     * Sends the same LiveStreamConnectionRequestModel as createLiveStream, but to the existing
     * session named by the String id.
     */
    @PUT("api/v5/livestream/{session_id}")
    Object updateLiveStreamConnection(@Path("session_id") String sessionId, @Body LiveStreamConnectionRequestModel liveStreamConnectionRequestModel, Continuation<? super Response<LiveStreamConnectionResponseModel>> continuation);
    /**
     * Parameterless; getPendingRenewalVehicles reads the pending_renewal path into
     * ExpiredExpiringVehicleListModel instead.
     */
    @GET("api/v5/users/trucks/expiring")
    Object getExpiringVehicles(Continuation<? super Response<ExpiringVehiclesListResponse>> continuation);
    /**
     * Takes the same CreateOrUpdateAlertSubscriptionsModel as updateAlertSubscription; create uses
     * POST on topic_groups/create, update uses PUT on topic_groups/update.
     */
    @POST("api/v5/topic_groups/create")
    Call<RequestSuccessDataResponse> createAlertSubscription(@Body CreateOrUpdateAlertSubscriptionsModel createOrUpdateAlertSubscriptionsModel);
    /**
     * Takes the serial number as a String query value and declares
     * DeviceVerificationResponseModel.
     */
    @GET("api/v5/b2c/device_by_serial_number")
    Object getDeviceBySerialNumber(@Query("serial_number") String serialNumber, Continuation<? super Response<DeviceVerificationResponseModel>> continuation);
    /**
     * The first geo read: only name plus page and per_page, with no parent id.
     */
    @GET("api/v5/geo/countries")
    Object getCountries(
            @Query("name") String name,
            @Query("page") int page,
            @Query("per_page") int perPage,
            Continuation<? super Response<GeoSelectionResponse>> continuation);
    /**
     * Declares Call of Object, so no model type is bound to the agreement.
     */
    @GET("api/v5/legal/show_agreement")
    Call<Object> getAgreement();
    /**
     * Index-paged list of ServiceTask; createServiceTask adds one from an AddServiceTaskRequest.
     */
    @GET("api/v5/vehicle_service/tasks")
    Call<List<ServiceTask>> getServiceTasks(
            @Query("start_index") int startIndex,
            @Query("end_index") int endIndex);
    /**
     * Takes an InstallDeviceRequestModel and declares DeviceOnBoardingSuccessResponse.
     */
    @POST("api/v5/b2c/device_installation")
    Object installDevice(@Body InstallDeviceRequestModel installDeviceRequestModel, Continuation<? super Response<DeviceOnBoardingSuccessResponse>> continuation);
    /**
     * The UserDataResponse declared here is also the request type of updateUser.
     */
    @GET("api/v2/user")
    Call<UserDataResponse> getUser();
    /**
     * Named get but annotated POST with FuelStatisticRequestModel as its Body parameter; the result
     * is FuelStatisticResponseData.
     */
    @POST("api/v5/fuel_graph_data")
    Call<FuelStatisticResponseData> getFuelGraphData(@Body FuelStatisticRequestModel fuelStatisticRequestModel);
    /**
     * Parameterless read into ThirdPartyLinksResponse.
     */
    @GET("api/v5/users/third_party_links")
    Call<ThirdPartyLinksResponse> getThirdPartyLinks();
    /**
     * Same {entity_type}/{id} path as getDocumentDetails and updateDocumentDetails, all with
     * String segments; this one also declares DocumentDetail.
     */
    @DELETE("api/v5/documents/{entity_type}/{id}")
    Call<DocumentDetail> deleteDocument(
            @Path("entity_type") String entityType,
            @Path("id") String id);
    /**
     * Parameterless read of dashboard banners into BannerListResponse.
     */
    @GET("api/v2/dashboard_cards/banners")
    Call<BannerListResponse> getBanners();
    /**
     * Reads by int alert_type_id; getEditSubscriptionTopic declares the same
     * SubscriptionResponseDataModel for an existing int id.
     */
    @GET("api/v5/topic_groups/new")
    Call<SubscriptionResponseDataModel> getNewSubscriptionTopic(@Query("alert_type_id") int alertTypeId);
    /**
     * Second of the three auto_complete methods on this path; same arguments, model
     * FilterSubUserResponse.
     */
    @POST("api/v5/reports/{report_id}/auto_complete/{autocomplete_entity}")
    Call<FilterSubUserResponse> getSubUserFilterAutoComplete(
            @Path("report_id") int reportId,
            @Path("autocomplete_entity") String autocompleteEntity,
            @Body VehicleFiltersRequestModel vehicleFiltersRequestModel);
    /**
     * Takes a NotificationEventDTO and declares the bare ResponseBody type as its result.
     */
    @POST("api/v2/notifications/track")
    Call<ResponseBody> trackNotification(@Body NotificationEventDTO notificationEventDTO);
    /**
     * Same time_range keys and GeofenceHistory model as getVehicleAlertHistory, on the dtc_alerts
     * path.
     */
    @GET("api/v5/trucks/{id}/dtc_alerts")
    Call<GeofenceHistory> getDtcAlerts(
            @Path("id") long id,
            @Query("time_range[start_time]") long startTime,
            @Query("time_range[end_time]") long endTime);
    /**
     * Takes a String serial_number and declares Call of Object, so no model type is bound.
     */
    @GET("api/v5/devices/search")
    Call<Object> searchDevices(@Query("serial_number") String serialNumber);
    /**
     * Shares the singular api/v5/truck/{truck_id} path with getDvrList; this one uses POST with a
     * DvrRequestModel and declares BasicSuccessResponse.
     */
    @POST("api/v5/truck/{truck_id}")
    Object requestDvr(
            @Path("truck_id") long truckId,
            @Body DvrRequestModel dvrRequestModel,
            Continuation<? super Response<BasicSuccessResponse>> continuation);
    /**
     * Takes both int ids and a full ValraVex, the same type createValraVex takes.
     */
    @PUT("api/v5/documents/{document_id}/reminder/{reminder_id}")
    Call<ValraVex> updateValraVex(
            @Path("document_id") int documentId,
            @Path("reminder_id") int reminderId,
            @Body ValraVex valraVex);
    /**
     * Int id here, whereas the entity-scoped document methods take String ids.
     */
    @GET("api/v5/documents/{id}")
    Call<Document> getDocument(@Path("id") int id);
    /**
     * The int rating is the only input besides the continuation.
     */
    @GET("api/v5/partner/user/support_feedback/static")
    Object getSupportFeedbackStatic(@Query("rating") int rating, Continuation<? super Response<SupportFeedbackStaticDataResponseModel>> continuation);
    /**
     * Same users/billing_profiles path as getAllBillingProfiles, narrowed by the email value; both
     * declare AllBillingProfilesResponseModel.
     */
    @GET("api/v5/users/billing_profiles")
    Object getBillingProfiles(@Query("email") String email, Continuation<? super Response<AllBillingProfilesResponseModel>> continuation);
    /**
     * Takes a UserLanguageModel and declares the bare ResponseBody type; getLocales lists languages as
     * LanguageResponseModel.
     */
    @PUT("api/v2/user/language")
    Call<ResponseBody> updateUserLanguage(@Body UserLanguageModel userLanguageModel);
    /**
     * Same api/v5/trucks/{id} path as getVehicleDetailsCall; this one takes a continuation and the
     * other returns Call of VehicleDetails.
     */
    @GET("api/v5/trucks/{id}")
    Object getVehicleDetails(@Path("id") long id, Continuation<? super Response<VehicleDetails>> continuation);
    /**
     * Time range keys match the other v5 trucks reads; model EvChargingSummaryResponseModel.
     */
    @GET("api/v5/trucks/{id}/charging_summary")
    Object getChargingSummary(
            @Path("id") long id,
            @Query("time_range[start_time]") long startTime,
            @Query("time_range[end_time]") long endTime,
            Continuation<? super Response<EvChargingSummaryResponseModel>> continuation);
    /**
     * Reads one alert filter by long id into AlertFilterResponse.
     */
    @GET("api/v5/alerts/filters/{id}")
    Call<AlertFilterResponse> getAlertFilter(@Path("id") long id);
    /**
     * Call form of getVehicleDetails on the same path; a path change must go into both.
     */
    @GET("api/v5/trucks/{id}")
    Call<VehicleDetails> getVehicleDetailsCall(@Path("id") long id);
    /**
     * Three String segments, entity_type, entity_id and id; getDocumentEntry and
     * deleteDocumentEntry share this template, and the two part lists are told apart only by
     * order.
     */
    @Multipart
    @PUT("api/v5/documents/{entity_type}/{entity_id}/{id}")
    Call<DocumentDetail> updateDocumentEntry(
            @Path("entity_type") String entityType,
            @Path("entity_id") String entityId,
            @Path("id") String id,
            @Part ArrayList<MultipartBody.Part> firstParts,
            @Part ArrayList<MultipartBody.Part> secondParts);
    /**
     * status and id are Strings and paging uses per_page and page; getOrderDetail reads a single
     * order by String id on orders/getOrder.
     */
    @GET("oms/api/v1/orders/getAllOrder")
    Object getAllOrders(
            @Query("status") String status,
            @Query("id") String id,
            @Query("per_page") int perPage,
            @Query("page") int page,
            Continuation<? super Response<OrderResponse>> continuation);
    /**
     * lat and long are boxed Doubles and radius an int; note the key is literally "long".
     */
    @GET("api/v2/vehicles/asset_locator")
    Call<List<VehicleLocation>> getAssetLocatorVehicles(
            @Query("lat") Double latitude,
            @Query("long") Double longitude,
            @Query("radius") int radius);
    /**
     * Boxed Long id; model VehicleDtcFaultsResponse.
     */
    @GET("api/v5/trucks/{id}/current_dtc_fault_values")
    Call<VehicleDtcFaultsResponse> getDtcFaultValues(@Path("id") Long id);
    /**
     * Parameterless read of the icon choices into VehicleIconResponse.
     */
    @GET("api/v5/users/trucks/icons")
    Call<VehicleIconResponse> getVehicleIcons();
    /**
     * Same time range keys as the other v5 trucks reads; model SpeedEnergyTableResponseModel.
     */
    @GET("api/v5/trucks/{id}/speed_energy_table_data")
    Object getSpeedEnergyTable(
            @Path("id") long id,
            @Query("time_range[start_time]") long startTime,
            @Query("time_range[end_time]") long endTime,
            Continuation<? super Response<SpeedEnergyTableResponseModel>> continuation);
    /**
     * v2 report shape with start_time and end_time; yields HistoryData rather than a list.
     */
    @GET("api/v2/vehicle/{id}/trace_route")
    Call<HistoryData> getTraceRoute(
            @Path("id") Long id,
            @Query("start_time") long startTime,
            @Query("end_time") long endTime);
    /**
     * The int platform is the only input; DefaultArguments.getEntityBrandingWithDefaults sets it
     * to 1 when mask bit 1 is set.
     */
    @GET("api/v5/logo/entity_branding")
    Object getEntityBranding(@Query("platform") int platform, Continuation<? super Response<EntityBrandingResponse>> continuation);
    /**
     * Index-paged bare List of Document.
     */
    @GET("api/v5/documents")
    Call<List<Document>> getDocuments(@Query("start_index") int startIndex, @Query("end_index") int endIndex);
    /**
     * ids is a single String under "ids", not a list key such as ids[], alongside per_page.
     */
    @GET("oms/api/v1/subscriptions")
    Object getSubscriptionsByIds(@Query("ids") String ids, @Query("per_page") int perPage, Continuation<? super Response<OrderSubscriptionsResponseModel>> continuation);
    /**
     * Takes a ForgotPasswordRequest and declares ResetPasswordResponse, like its forget_password
     * siblings.
     */
    @POST("api/v5/general/forget_password/generate_otp")
    Call<ResetPasswordResponse> generateForgotPasswordOtp(@Body ForgotPasswordRequest forgotPasswordRequest);
    /**
     * The path is product_video while the declared model is DashboardIxlevioBenefitsCardResponse;
     * go by the path when tracing.
     */
    @GET("api/v5/dashboard/product_video")
    Call<DashboardIxlevioBenefitsCardResponse> getProductVideo();
    /**
     * Only the entity_type segment is in the path; the two ArrayList parts follow in fixed order.
     */
    @Multipart
    @POST("api/v5/documents/{entity_type}")
    Call<DocumentDetail> uploadEntityDocument(
            @Path("entity_type") String entityType,
            @Part ArrayList<MultipartBody.Part> firstParts,
            @Part ArrayList<MultipartBody.Part> secondParts);
    /**
     * document_type_id is a String and the index window pages the result, a bare List of
     * TemplateDocument.
     */
    @GET("api/v5/documents/{entity_type}/{entity_id}")
    Call<List<TemplateDocument>> getEntityTemplateDocuments(
            @Path("entity_type") String entityType,
            @Path("entity_id") String entityId,
            @Query("document_type_id") String documentTypeId,
            @Query("start_index") int startIndex,
            @Query("end_index") int endIndex);
    /**
     * Reads by int id, while deleteSubscriptionTopic takes a long id for a topic group.
     */
    @GET("api/v5/topic_groups/edit")
    Call<SubscriptionResponseDataModel> getEditSubscriptionTopic(@Query("id") int id);
    /**
     * Continuation form of getVersionInfo on the same path with the same int current_version.
     */
    @GET("api/v2/version_info")
    Object getVersionInfoSuspend(@Query("current_version") int currentVersion, Continuation<? super Response<VersionInfoResponse>> continuation);
    /**
     * Same templates suffix as getEntityTemplatesById, which adds an entity_id segment.
     */
    @GET("api/v5/documents/{entity_name}/templates")
    Call<List<Template>> getEntityTemplates(@Path("entity_name") String entityName);
    /**
     * device_category is a String query value; model InstallDeviceGuideResponseModel.
     */
    @GET("api/v5/b2c/installation_instructions")
    Object getInstallationInstructions(@Query("device_category") String deviceCategory, Continuation<? super Response<InstallDeviceGuideResponseModel>> continuation);
    /**
     * Continuation form of getVehicleTrack; same path and long id.
     */
    @GET("api/v2/vehicle/{id}/track")
    Object getVehicleTrackSuspend(@Path("id") long id, Continuation<? super Response<Vehicle>> continuation);
    /**
     * Both type and token are String values; the result is ReportDownloadFileResponse.
     */
    @GET("api/v5/reports/report_run_file")
    Call<ReportDownloadFileResponse> getReportRunFile(
            @Query("type") String type,
            @Query("token") String token);
    /**
     * Parameterless bare List of LanguageResponseModel.
     */
    @GET("api/v5/locales")
    Call<List<LanguageResponseModel>> getLocales();
    /**
     * Path users/self, model UserRestrictionResponseModel.
     */
    @GET("api/v5/users/self")
    Object getSelfRestrictions(Continuation<? super Response<UserRestrictionResponseModel>> continuation);
    /**
     * Same truck path as requestDvr; the continuation expects Response of a List of DvrItemModel, and
     * getDvrListWithDefaults sends is_epoch as true when mask bit 8 is set.
     */
    @GET("api/v5/truck/{truck_id}")
    Object getDvrList(
            @Path("truck_id") long truckId,
            @Query("start_time") long startTime,
            @Query("end_time") long endTime,
            @Query("is_epoch") boolean isEpoch,
            Continuation<? super Response<List<DvrItemModel>>> continuation);
    /**
     * The timezone goes as a String Query value with no request model.
     */
    @PUT("api/v5/user/timezone")
    Call<SuccessMessageResponse> updateTimezone(@Query("timezone") String timezone);
    /**
     * Adds an entity_id segment to the getEntityTemplates path; both yield a bare List of
     * Template.
     */
    @GET("api/v5/documents/{entity_name}/{entity_id}/templates")
    Call<List<Template>> getEntityTemplatesById(
            @Path("entity_name") String entityName,
            @Path("entity_id") String entityId);
    /**
     * Call form of getVersionInfoSuspend; same path and int current_version.
     */
    @GET("api/v2/version_info")
    Call<VersionInfoResponse> getVersionInfo(@Query("current_version") int currentVersion);
    /**
     * Takes a LogoutAccountRequest on the forget_password logout path.
     */
    @POST("api/v5/general/forget_password/logout")
    Call<ResetPasswordResponse> logoutAccount(@Body LogoutAccountRequest logoutAccountRequest);
    /**
     * Nine Query values: int type and sort_order, a String timeframe and filter, long start_time and
     * end_time, and the index window; the result is a bare List of TruckMileage.
     */
    @GET("api/v2/dashboard_cards/all_vehicles")
    Call<List<TruckMileage>> getDashboardVehicleCards(
            @Query("type") int type,
            @Query("timeframe") String timeframe,
            @Query("start_time") long startTime,
            @Query("end_time") long endTime,
            @Query("sort_key") String sortKey,
            @Query("sort_order") int sortOrder,
            @Query("filter") String filter,
            @Query("start_index") int startIndex,
            @Query("end_index") int endIndex);
    /**
     * Same DriverCreateRequest as updateDriver; both declare DriverCreateResponse, as assignDriver
     * and unassignDriver do.
     */
    @POST("api/v2/driver")
    Call<DriverCreateResponse> createDriver(@Body DriverCreateRequest driverCreateRequest);
    /**
     * Reads one reminder by int id into ServiceReminder.
     */
    @GET("api/v5/vehicle_service/reminders/{id}")
    Call<ServiceReminder> getServiceReminder(@Path("id") int id);
    /**
     * The document type id is a String path segment; the result is a bare List of
     * DocumentDetailsField.
     */
    @GET("api/v5/documents/document_type/{id}/document_field_types")
    Call<List<DocumentDetailsField>> getDocumentFieldTypes(@Path("id") String id);
    /**
     * Long id on the v2 vehicle path; model ObbetixResponse.
     */
    @GET("api/v2/vehicle/{id}/check_mobilization_request_status")
    Call<ObbetixResponse> getMobilizationRequestStatus(@Path("id") long id);
    /**
     * Int id plus a full ServiceSchedule as both request and result.
     */
    @PUT("api/v5/vehicle_service/schedules/{id}")
    Call<ServiceSchedule> updateServiceSchedule(@Path("id") int id, @Body ServiceSchedule serviceSchedule);
    /**
     * Same document_type_id key and index window as getEntityTemplateDocuments, without the
     * entity_id segment.
     */
    @GET("api/v5/documents/{entity_type}")
    Call<List<TemplateDocument>> getDocumentsByEntityType(
            @Path("entity_type") String entityType,
            @Query("document_type_id") String documentTypeId,
            @Query("start_index") int startIndex,
            @Query("end_index") int endIndex);
    /**
     * Adds statuses as one String, a boxed Boolean skip_already_active_asset and a boxed Integer
     * asset_ids, both of which can be null, and a primitive campaign_expired_duration that must
     * always be given.
     */
    @GET("oms/api/v1/subscriptions")
    Object getSubscriptionsFiltered(
            @Query("per_page") int perPage,
            @Query("current_page") int currentPage,
            @Query("franchise_partner_id") int franchisePartnerId,
            @Query("statuses") String statuses,
            @Query("skip_already_active_asset") Boolean skipAlreadyActiveAsset,
            @Query("asset_ids") Integer assetIds,
            @Query("campaign_expired_duration") boolean campaignExpiredDuration,
            Continuation<? super Response<SubscriptionListDataModel>> continuation);
    /**
     * The path is distance_range and the model EvUsageStatisticsResponseModel; time range keys as
     * in the other v5 trucks reads.
     */
    @GET("api/v5/trucks/{id}/distance_range")
    Object getEvDistanceRange(
            @Path("id") long id,
            @Query("time_range[start_time]") long startTime,
            @Query("time_range[end_time]") long endTime,
            Continuation<? super Response<EvUsageStatisticsResponseModel>> continuation);
    /**
     * v2 report shape; bare List of BraroTiaRequestResponse.
     */
    @GET("api/v2/vehicle/{id}/report/stoppage_report")
    Call<List<BraroTiaRequestResponse>> getBraroTia(
            @Path("id") Long id,
            @Query("start_time") long startTime,
            @Query("end_time") long endTime);
    /**
     * Same timeline path as getTransitionTimeline, which adds transition_type; both declare
     * TimeLineResponse.
     */
    @GET("api/v5/trucks/{id}/timeline")
    Call<TimeLineResponse> getVehicleTimeline(
            @Path("id") Long id,
            @Query("time_range[start_time]") long startTime,
            @Query("time_range[end_time]") long endTime);
    /**
     * v2 report shape; bare List of WelvoTixRequestResponse.
     */
    @GET("api/v2/vehicle/{id}/report/hourly_report")
    Call<List<WelvoTixRequestResponse>> getWelvoTix(
            @Path("id") Long id,
            @Query("start_time") long startTime,
            @Query("end_time") long endTime);
    /**
     * Single driver by primitive long id, while updateDriver takes a boxed Long.
     */
    @GET("api/v2/driver/{id}")
    Call<DriverModel> getDriverById(@Path("id") long id);
    /**
     * PUT counterpart of createAlertSubscription with the same request and response types.
     */
    @PUT("api/v5/topic_groups/update")
    Call<RequestSuccessDataResponse> updateAlertSubscription(@Body CreateOrUpdateAlertSubscriptionsModel createOrUpdateAlertSubscriptionsModel);
    /**
     * Reads one order by String id; getAllOrders is the paged list on orders/getAllOrder.
     */
    @GET("oms/api/v1/orders/getOrder")
    Object getOrderDetail(@Query("id") String id, Continuation<? super Response<OrderDetailResponseModel>> continuation);
    /**
     * Parameterless; model ExpiredExpiringVehicleListModel.
     */
    @GET("api/v5/vehicles/pending_renewal")
    Call<ExpiredExpiringVehicleListModel> getPendingRenewalVehicles();
    /**
     * Third of the three auto_complete methods on this path; same arguments, model
     * FilterVehicleGroupResponse.
     */
    @POST("api/v5/reports/{report_id}/auto_complete/{autocomplete_entity}")
    Call<FilterVehicleGroupResponse> getVehicleGroupAutoComplete(
            @Path("report_id") int reportId,
            @Path("autocomplete_entity") String autocompleteEntity,
            @Body VehicleFiltersRequestModel vehicleFiltersRequestModel);
    /**
     * Same PUT path and result model as reopenSupportTicket; only the SupportFeedbackRequestBody
     * type differs.
     */
    @PUT("api/v5/partner/user/support_issue_tickets/{id}")
    Object submitSupportFeedback(@Path("id") int id, @Body SupportFeedbackRequestBody supportFeedbackRequestBody, Continuation<? super Response<SupportIssueTicketDetailsResponseModel>> continuation);
    /**
     * Same three-segment path as updateDocumentEntry and getDocumentEntry; declares
     * DocumentDetail.
     */
    @DELETE("api/v5/documents/{entity_type}/{entity_id}/{id}")
    Call<DocumentDetail> deleteDocumentEntry(
            @Path("entity_type") String entityType,
            @Path("entity_id") String entityId,
            @Path("id") String id);
    /**
     * Parameterless; model StaticTranslationApiResponse.
     */
    @GET("oms/api/v1/orders/static")
    Object getStaticTranslations(Continuation<? super Response<StaticTranslationApiResponse>> continuation);
    /**
     * Takes the same ChangeDriverRequest as assignDriver on the sibling assign_driver path.
     */
    @PUT("api/v2/vehicle/{vehicle_id}/unassign_driver")
    Call<DriverCreateResponse> unassignDriver(
            @Path("vehicle_id") long vehicleId,
            @Body ChangeDriverRequest changeDriverRequest);
    /**
     * valid_upto is a boxed Long, so it can be null; the result is ShareLocationResponse.
     */
    @GET("api/v2/vehicle/{id}/temporary_tracking_url")
    Call<ShareLocationResponse> getTemporaryTrackingUrl(
            @Path("id") Long id,
            @Query("valid_upto") Long validUpto);
    /**
     * Long id under DELETE on topic_groups/{id}; declares RequestSuccessDataResponse like create
     * and update.
     */
    @DELETE("api/v5/topic_groups/{id}")
    Call<RequestSuccessDataResponse> deleteSubscriptionTopic(@Path("id") long id);
    /**
     * Same input_report path and arguments as getAssetInputReport; only the declared model
     * differs, so a path change must go into both.
     */
    @GET("api/v2/vehicle/{id}/report/input_report")
    Call<InputRequestResponse> getInputReport(
            @Path("id") Long id,
            @Query("input_type") int inputType,
            @Query("start_time") long startTime,
            @Query("end_time") long endTime);
    /**
     * The id is a String on the singular fcm_device path; registerFcmDevice uses the plural
     * fcm_devices path.
     */
    @DELETE("api/v2/fcm_device/{id}")
    Call<ResponseBody> deleteFcmDevice(@Path("id") String id);
    /**
     * Takes a GenerateReportRequestModel and yields GenerateRequestResponse.
     */
    @POST("api/v5/alerts/report_run")
    Call<GenerateRequestResponse> runAlertReport(@Body GenerateReportRequestModel generateReportRequestModel);

    /**
     * Adds the navbar segment to the getPermissions path.
     */
    @GET("api/v2/permissions/navbar")
    Call<NavigationTabsPermissionsModel> getNavigationPermissions();

    /**
     * Declares ServiceSchedule, not a delete-specific model as deleteServiceRecord does.
     */
    @DELETE("api/v5/vehicle_service/schedules/{id}")
    Call<ServiceSchedule> deleteServiceSchedule(@Path("id") int id);

    /**
     * Takes a ContactUpload and declares the bare ResponseBody type.
     */
    @POST("api/v2/contacts/bulk_upload")
    Call<ResponseBody> uploadContactsBulk(@Body ContactUpload contactUpload);

    /**
     * company_id is an int Query value; getDutyCompanies declares a bare List of Company.
     */
    @POST("api/v2/vehicle/{id}/duty/assign")
    Call<DutyResponse> assignDuty(
            @Path("id") Long id,
            @Query("company_id") int companyId);

    /**
     * Long id; model BmsProfileResponseModel.
     */
    @GET("api/v5/trucks/{id}/fetch_bms_profile")
    Object getBmsProfile(@Path("id") long id, Continuation<? super Response<BmsProfileResponseModel>> continuation);
    /**
     * Long id; model EvSensorDataResponseModel.
     */
    @GET("api/v5/trucks/{id}/ev_current_overview")
    Object getEvCurrentOverview(@Path("id") long id, Continuation<? super Response<EvSensorDataResponseModel>> continuation);
    /**
     * Truck ids go under the nested key filters[truck_ids][] as a List of Long, with an int limit.
     */
    @GET("api/v5/vehicles/current_sensors_data")
    Call<SensorAllVehicleResponse> getVehiclesSensorsData(
            @Query("filters[truck_ids][]") List<Long> truckIds,
            @Query("limit") int limit);
    /**
     * Parameterless; model ContactInfoResponseModel.
     */
    @GET("api/v5/partner/user/support_contact_info")
    Object getSupportContactInfo(Continuation<? super Response<ContactInfoResponseModel>> continuation);
    /**
     * The driver id is a boxed Long matching {driver_id}; the body is the same DriverCreateRequest
     * as createDriver.
     */
    @PUT("api/v2/driver/{driver_id}")
    Call<DriverCreateResponse> updateDriver(@Path("driver_id") Long driverId, @Body DriverCreateRequest driverCreateRequest);
    /**
     * Parameterless; model FilterResponseModel.
     */
    @GET("oms/api/v1/orders/status")
    Object getOrderStatuses(Continuation<? super Response<FilterResponseModel>> continuation);
    /**
     * Takes a RatingPostReqModel and yields RatingPostResModel.
     */
    @POST("api/v5/rating")
    Call<RatingPostResModel> submitRating(@Body RatingPostReqModel ratingPostReqModel);

    /**
     * Id-less create; the same GeofenceBuilder goes to updateGeofence with an id.
     */
    @POST("api/v2/polygon")
    Call<CreateGeofenceRes> createGeofence(@Body GeofenceBuilder geofenceBuilder);

    /**
     * Adds an int alert_type to the getVehicleAlertHistory path and keys.
     */
    @GET("api/v5/trucks/{id}/alerts")
    Call<GeofenceHistory> getVehicleAlertsByType(
            @Path("id") long id,
            @Query("time_range[start_time]") long startTime,
            @Query("time_range[end_time]") long endTime,
            @Query("alert_type") int alertType);
    /**
     * Parameterless bare List of Company.
     */
    @GET("api/v2/duty/companies")
    Call<List<Company>> getDutyCompanies();
    /**
     * No inputs besides the continuation, under PUT on user/deactivate.
     */
    @PUT("api/v2/user/deactivate")
    Object deactivateUser(Continuation<? super Response<BasicSuccessResponse>> continuation);
    /**
     * Unlike most continuation methods here, the continuation's type argument is
     * VehicleStateResponseModel itself rather than Response wrapping it.
     */
    @GET("api/v5/vehicles/states")
    Object getVehicleStates(Continuation<? super VehicleStateResponseModel> continuation);
    /**
     * Boxed Long id; bare List of ReportCardData.
     */
    @GET("api/v2/vehicle/{id}/mi_cards")
    Call<List<ReportCardData>> getMiCards(@Path("id") Long id);
    /**
     * region_id is a String Query value; getRegions declares a bare List of RegionsModel.
     */
    @PUT("api/v5/user/region")
    Call<SuccessMessageResponse> updateUserRegion(@Query("region_id") String regionId);
    /**
     * Parameterless bare List of RegionsModel.
     */
    @GET("api/v5/regions")
    Call<List<RegionsModel>> getRegions();
    /**
     * device_identifier is a String, paging uses start_index and end_index, filter is a String and
     * vehicle ids go as a List of Long under vehicle_ids[].
     */
    @GET("api/v5/notifications")
    Object getNotifications(
            @Query("device_identifier") String deviceIdentifier,
            @Query("start_index") int startIndex,
            @Query("end_index") int endIndex,
            @Query("filter") String filter,
            @Query("vehicle_ids[]") List<Long> vehicleIds,
            Continuation<? super Response<NotificationResponse>> continuation);

    /**
     * GET read of the ticket path shared with reopenSupportTicket and submitSupportFeedback.
     */
    @GET("api/v5/partner/user/support_issue_tickets/{id}")
    Call<SupportIssueTicketDetailsResponseModel> getSupportTicketDetails(@Path("id") int id);

    /**
     * The continuation expects Response of a List of VehicleStatusCount, not a wrapper model.
     */
    @GET("api/v5/vehicles/status_counts")
    Object getVehicleStatusCounts(Continuation<? super Response<List<VehicleStatusCount>>> continuation);

    /**
     * Takes a NotificationSoundRequestDataModel and declares BasicSuccessResponse.
     */
    @POST("api/v5/notification_sounds")
    Object createNotificationSound(@Body NotificationSoundRequestDataModel notificationSoundRequestDataModel, Continuation<? super Response<BasicSuccessResponse>> continuation);

    /**
     * search_query is a String with the usual index window; model SupportFAQResponseModel.
     */
    @GET("api/v5/partner/knowledge_base/articles")
    Object searchKnowledgeBase(@Query("search_query") String searchQuery, @Query("start_index") int startIndex, @Query("end_index") int endIndex, Continuation<? super Response<SupportFAQResponseModel>> continuation);

    /**
     * Takes an AddOnsRequestBodyModel on the items estimate_addons path.
     */
    @POST("oms/api/v1/items/estimate_addons")
    Object estimateAddOns(@Body AddOnsRequestBodyModel addOnsRequestBodyModel, Continuation<? super Response<AddOnsResponseModel>> continuation);

    /**
     * Takes a ResetPasswordRequest on the forget_password change_password path; changePassword is
     * a separate users path with its own models.
     */
    @POST("api/v5/general/forget_password/change_password")
    Call<ResetPasswordResponse> changeForgotPassword(@Body ResetPasswordRequest resetPasswordRequest);
    /**
     * Takes an AddVendorRequest and yields a single VendorModel; getVendors lists them with
     * paging.
     */
    @POST("api/v5/vendors")
    Call<VendorModel> createVendor(@Body AddVendorRequest addVendorRequest);
    /**
     * Index-paged bare List of VendorModel.
     */
    @GET("api/v5/vendors")
    Call<List<VendorModel>> getVendors(
            @Query("start_index") int startIndex,
            @Query("end_index") int endIndex);
    /**
     * Long vehicle_id as a query value; model DeviceTroubleshootResponse.
     */
    @GET("api/v5/troubleshoot/single")
    Object getDeviceTroubleshoot(@Query("vehicle_id") long vehicleId, Continuation<? super Response<DeviceTroubleshootResponse>> continuation);
    /**
     * Same commentable_id and commentable_type keys as addAlertComment, plus the index window.
     */
    @GET("api/v5/comments")
    Call<AlertDetailCommentsListResponse> getAlertComments(
            @Query("commentable_id") int commentableId,
            @Query("commentable_type") String commentableType,
            @Query("start_index") int startIndex,
            @Query("end_index") int endIndex);
    /**
     * Named list but annotated POST with AlertSettingsListDataRequestModel as its Body parameter on
     * the bare topic_groups path.
     */
    @POST("api/v5/topic_groups")
    Object listSubscriptionSettings(@Body AlertSettingsListDataRequestModel alertSettingsListDataRequestModel, Continuation<? super Response<AlertSettingsListResponseModel>> continuation);
    /**
     * The bare livestream path without an id; its request model is the one
     * updateLiveStreamConnection sends to an existing session.
     */
    @POST("api/v5/livestream")
    Object createLiveStream(@Body LiveStreamConnectionRequestModel liveStreamConnectionRequestModel, Continuation<? super Response<LiveStreamConnectionResponseModel>> continuation);
    /**
     * Third ev_chart_data method; same keys as getBatteryUsageChart including interval, with model
     * BatteryLevelChartResponseModel.
     */
    @GET("api/v5/trucks/{id}/ev_chart_data")
    Object getBatteryLevelChart(
            @Path("id") long id,
            @Query("time_range[start_time]") long startTime,
            @Query("time_range[end_time]") long endTime,
            @Query("interval") int interval,
            @Query("kind") String kind,
            Continuation<? super Response<BatteryLevelChartResponseModel>> continuation);
    /**
     * alert_type is a String here; model NotificationSoundResponseDataModel.
     */
    @GET("api/v5/notification_sounds/sound")
    Object getNotificationSound(@Query("alert_type") String alertType, Continuation<? super Response<NotificationSoundResponseDataModel>> continuation);
    /**
     * Index window, a String title_or_vehicle_number search and two List of Integer filters under
     * truck_ids[] and task_ids[].
     */
    @GET("api/v5/vehicle_service/schedules")
    Call<List<ServiceSchedule>> getServiceSchedules(
            @Query("start_index") int startIndex,
            @Query("end_index") int endIndex,
            @Query("title_or_vehicle_number") String titleOrVehicleNumber,
            @Query("truck_ids[]") List<Integer> truckIds,
            @Query("task_ids[]") List<Integer> taskIds);
    /**
     * Parameterless read into UnitsListModel; updateDistanceUnit uses PUT on the same path.
     */
    @GET("api/v5/users/distance_unit")
    Call<UnitsListModel> getDistanceUnits();
    /**
     * Takes the same order summary model as createOrder and estimateOrder.
     */
    @POST("oms/api/v1/discount_codes/applicable")
    Object getApplicableDiscounts(@Body SubscriptionOrderSummaryDataModel subscriptionOrderSummaryDataModel, Continuation<? super Response<SubscriptionsDiscountResponseModel>> continuation);
    /**
     * DELETE on the same {session_id} path as getLiveStreamConnection.
     */
    @DELETE("api/v5/livestream/{session_id}")
    Object deleteLiveStream(@Path("session_id") String sessionId, Continuation<? super Response<BasicSuccessResponse>> continuation);

    /**
     * Same timeline path as getVehicleTimeline plus an int transition_type.
     */
    @GET("api/v5/trucks/{id}/timeline")
    Call<TimeLineResponse> getTransitionTimeline(
            @Path("id") Long id,
            @Query("time_range[start_time]") long start,
            @Query("time_range[end_time]") long end,
            @Query("transition_type") int transitionType
    );

    /**
     * Second api/v5/{entity} method; the body type is AddVehicleRequest.
     */
    @POST("api/v5/{entity}")
    Call<DocumentSearch> createVehicleEntry(@Path("entity") String entity, @Body AddVehicleRequest request);

    /**
     * Third api/v5/{entity} method; the body type is AddConsignerRequest.
     */
    @POST("api/v5/{entity}")
    Call<DocumentSearch> createConsignerEntry(@Path("entity") String entity, @Body AddConsignerRequest request);

    /**
     * The auto_complete_id is a String segment and the filters are a HashMap from String keys to
     * ArrayList of Long ids.
     */
    @POST("api/v5/alerts/auto_complete/{auto_complete_id}")
    Call<AlertFilterListResponse> getAlertAutoComplete(
            @Path("auto_complete_id") String autoCompleteId,
            @Body HashMap<String, List<Long>> filters
    );

    /**
     * GET read of the comments path that addSupportComment writes to.
     */
    @GET("api/v5/partner/user/support_issue_tickets/{id}/comments")
    Object getSupportComments(@Path("id") int id, Continuation<? super Response<SupportCommentsResponseModel>> continuation);

    /**
     * Same boxed Double lat and long keys as getAssetLocatorVehicles, with a boxed Long vehicle
     * id.
     */
    @GET("api/v2/vehicle/{id}/eta")
    Call<ETAResponse> getEta(
            @Path("id") Long id,
            @Query("lat") Double latitude,
            @Query("long") Double longitude
    );

    /**
     * Last of the geo reads, narrowed by a String state_id.
     */
    @GET("api/v5/geo/cities")
    Object getCities(
            @Query("name") String name,
            @Query("state_id") String stateId,
            @Query("page") int page,
            @Query("per_page") int perPage,
            Continuation<? super Response<GeoSelectionResponse>> continuation);

    /**
     * Takes a CreateBillingRequestSuccessModel and declares
     * BillingProfileZohoMappingResponseModel.
     */
    @PUT("api/v5/users/billing_profiles/accounts/map")
    Object updateBillingProfileMapping(@Body CreateBillingRequestSuccessModel requestModel, Continuation<? super Response<BillingProfileZohoMappingResponseModel>> continuation);
    /**
     * Request type is UserDataResponse, the same type getUser declares.
     */
    @PUT("api/v2/user/update")
    Call<UserUpdateResponse> updateUser(@Body UserDataResponse requestModel);

    /**
     * Id-less form of updateVehicleIcon with the same request and response types.
     */
    @PUT("api/v5/users/trucks/icon")
    Call<VehicleIconResponseModel> updateTruckIcon(@Body ChangeVehicleIconRequestModel requestModel);

    /**
     * schedule_id is a primitive int, so it must always be given; getFilteredServiceReminders uses
     * the same path with other filters.
     */
    @GET("api/v5/vehicle_service/reminders")
    Call<List<ServiceReminder>> getServiceReminders(
            @Query("start_index") int startIndex,
            @Query("end_index") int endIndex,
            @Query("schedule_id") int scheduleId
    );

    /**
     * Multipart shape like createSupportTicket: a String to RequestBody map and a List of MultipartBody.Part.
     */
    @Multipart
    @POST("api/v5/users/billing_profiles/accounts/crm")
    Call<CreateBillingRequestSuccessModelResponse> createBillingCrmAccount(@PartMap Map<String, RequestBody> parts, @Part List<MultipartBody.Part> files);

    /**
     * Third method on api/v2/drivers; the continuation's type argument is List of DriverModel with
     * no Response.
     */
    @GET("api/v2/drivers")
    Object getDriversList(Continuation<? super List<DriverModel>> continuation);

    /**
     * Takes an AddServiceTaskRequest and yields one ServiceTask.
     */
    @POST("api/v5/vehicle_service/tasks")
    Call<ServiceTask> createServiceTask(@Body AddServiceTaskRequest requestModel);
    /**
     * Same three String segments as updateDocumentEntry and deleteDocumentEntry.
     */
    @GET("api/v5/documents/{entity_type}/{entity_id}/{id}")
    Call<DocumentDetail> getDocumentEntry(@Path("entity_type") String entityType, @Path("entity_id") String entityId, @Path("id") String id);

    /**
     * Twin of getInputReport on the same path with the same arguments; only the model
     * AssetInputResponse differs.
     */
    @GET("api/v2/vehicle/{id}/report/input_report")
    Call<AssetInputResponse> getAssetInputReport(
            @Path("id") Long id,
            @Query("input_type") int inputType,
            @Query("start_time") long startTime,
            @Query("end_time") long endTime
    );

    /**
     * Same installation path as updateInstallation, adding an int vehicle_id; the result is Call of
     * Object.
     */
    @POST("api/v5/installation")
    Call<Object> createInstallation(@Query("device_id") int deviceId, @Query("vehicle_id") int vehicleId);

    /**
     * Adds a boxed Integer status, which can be null, to the filter keys of getServiceSchedules.
     */
    @GET("api/v5/vehicle_service/reminders")
    Call<List<ServiceReminder>> getFilteredServiceReminders(
            @Query("start_index") int startIndex,
            @Query("end_index") int endIndex,
            @Query("title_or_vehicle_number") String vehicleNumber,
            @Query("truck_ids[]") List<Integer> truckIds,
            @Query("task_ids[]") List<Integer> taskIds,
            @Query("status") Integer reminderStatus
    );
    /**
     * Parameterless; model InAppNotifResponse, while updateCampaign changes a campaign by id.
     */
    @GET("api/v5/campaigns/active_campaign")
    Call<InAppNotifResponse> getActiveCampaign();

    /**
     * deviceStatus and the search query are Strings under status and vehicle_number_or_device_id,
     * with the index window.
     */
    @GET("api/v5/devices")
    Call<AllDeviceResponse> getDevices(
            @Query("start_index") int startIndex,
            @Query("end_index") int endIndex,
            @Query("status") String deviceStatus,
            @Query("vehicle_number_or_device_id") String query
    );
    /**
     * Same {entity_type}/{id} path as updateDocumentDetails and deleteDocument.
     */
    @GET("api/v5/documents/{entity_type}/{id}")
    Call<DocumentDetail> getDocumentDetails(
            @Path("entity_type") String entityType,
            @Path("id") String documentId
    );
    /**
     * Long vehicle id on the trucks device_details path; model DeviceDetailResponseModel.
     */
    @GET("api/v5/trucks/{id}/device_details")
    Call<DeviceDetailResponseModel> getDeviceDetails(@Path("id") long vehicleId);
    /**
     * device_identifier is a String and timestamp a primitive long.
     */
    @GET("api/v5/notifications/count")
    Object getNotificationCount(
            @Query("device_identifier") String deviceIdentifier,
            @Query("timestamp") long timestamp,
            Continuation<? super Response<NotificationCountResponse>> continuation
    );
    /**
     * Same path as getBillingProfiles without the email value.
     */
    @GET("api/v5/users/billing_profiles")
    Object getAllBillingProfiles(Continuation<? super Response<AllBillingProfilesResponseModel>> continuation);

    /**
     * PUT on the distance_unit path that getDistanceUnits reads.
     */
    @PUT("api/v5/users/distance_unit")
    Call<UnitChangeResponse> updateDistanceUnit(@Body UnitChangeRequest requestModel);

    /**
     * Fourth api/v5/{entity} method; the body type is AddDriverRequest.
     */
    @POST("api/v5/{entity}")
    Call<DocumentSearch> createDriverEntry(@Path("entity") String entity, @Body AddDriverRequest requestModel);
    /**
     * Parameterless; model NotificationSoundListResponseDataModel.
     */
    @GET("api/v5/notification_sounds/download")
    Object downloadNotificationSounds(Continuation<? super Response<NotificationSoundListResponseDataModel>> continuation);
    /**
     * Parameterless; model DashboardDynamicCardsModel.
     */
    @GET("api/v2/dashboard_cards/dynamic_cards")
    Call<DashboardDynamicCardsModel> getDynamicCards();

    /**
     * Same search and list keys as getFilteredServiceReminders but without paging or status.
     */
    @GET("api/v5/vehicle_service/reminders/count")
    Call<RemindersCountModel> getRemindersCount(
            @Query("title_or_vehicle_number") String query,
            @Query("truck_ids[]") List<Integer> truckIds,
            @Query("task_ids[]") List<Integer> taskIds
    );

    /**
     * Same ChangeDriverRequest and DriverCreateResponse as unassignDriver.
     */
    @PUT("api/v2/vehicle/{vehicle_id}/assign_driver")
    Call<DriverCreateResponse> assignDriver(@Path("vehicle_id") long vehicleId, @Body ChangeDriverRequest request);

    /**
     * Same model as getLastReceivedTroubleshoot, on the vehicle/details path.
     */
    @GET("api/v5/vehicle/details")
    Object getVehicleDetailsAndDevice(@Query("vehicle_id") long vehicleId, Continuation<? super Response<VehicleAndDeviceDetailResponse>> continuation);

    /**
     * Long vehicle id matched to {id}; takes a DisplayNumberEditRequestModel.
     */
    @PUT("api/v5/users/trucks/{id}/display_number")
    Call<SuccessMessageResponse> updateDisplayNumber(@Path("id") long vehicleId, @Body DisplayNumberEditRequestModel requestModel);
    /**
     * Boxed Long id; model OBDSelbeViaCardResponse.
     */
    @GET("api/v5/trucks/{id}/fuel_sensor_value")
    Call<OBDSelbeViaCardResponse> getSelbeViaValue(@Path("id") Long id);

    /**
     * Path begins with a slash like getBuyDeviceLinks; keep it as written.
     */
    @GET("/api/v5/b2c/show_card")
    Call<ShowInstallationCardResponseModel> getShowInstallationCard();

    /**
     * Named get but annotated POST with BatchAlertCountDataRequestModel as its Body parameter.
     */
    @POST("api/v5/alerts/batch_alerts_count")
    Object getBatchAlertCount(
            @Body BatchAlertCountDataRequestModel batchAlertCountDataRequestModel,
            Continuation<? super Response<AlertCountResponseDataModel>> continuation);

    /**
     * String entity segment; bare List of DocumentSearch, the model the api/v5/{entity} create
     * methods return.
     */
    @GET("api/v5/documents/entities/{entity}")
    Call<List<DocumentSearch>> getDocumentEntities(@Path("entity") String entityType);

    /**
     * Int device id; model Device.
     */
    @GET("api/v5/devices/{id}")
    Call<Device> getDevice(@Path("id") int deviceId);
    /**
     * Alone in using QueryMap, for a HashMap from String to Object; entity_name is a String and get_all
     * a boxed Boolean that can be null.
     */
    @POST("api/v5/auto_complete_entity")
    Object getAutoCompleteEntities(@Query("entity_name") String entityName, @Query("get_all") Boolean getAll, @QueryMap HashMap<String, Object> filters, Continuation<? super Response<SubscriptionEntityListResponse>> continuation);

    /**
     * Parameterless; the model is written with its full package name.
     */
    @GET("api/v5/users/feature_gates")
    Call<com.ixlevio.landing.dashboard.model.FeatureGatingResponse> getFeatureGates();

    /**
     * Parameterless bare List of BaseDeviceStatusSheet.
     */
    @GET("api/v5/vehicles_for_portable_installation")
    Call<List<BaseDeviceStatusSheet>> getPortableInstallationVehicles();

    /**
     * v2 report shape; bare List of SpeedReportRequestResponse.
     */
    @GET("api/v2/vehicle/{id}/report/speed_distance_report")
    Call<List<SpeedReportRequestResponse>> getSpeedDistanceReport(
            @Path("id") Long id,
            @Query("start_time") long startTime,
            @Query("end_time") long endTime
    );

    /**
     * Takes a RegisterFCMDeviceIdConfig and declares the bare ResponseBody type.
     */
    @POST("api/v2/fcm_devices")
    Call<ResponseBody> registerFcmDevice(@Body RegisterFCMDeviceIdConfig config);

    /**
     * PUT on users/change_password with ChangePasswordRequest and ChangePasswordResponse.
     */
    @PUT("api/v5/users/change_password")
    Call<ChangePasswordResponse> changePassword(@Body ChangePasswordRequest changePasswordRequest);

    /**
     * entityId is a boxed Integer and can be null; getBillingStatusWithDefaults sends entity as
     * "ACCOUNT" when mask bit 2 is set.
     */
    @GET("oms/api/v1/pricing/billing_status")
    Object getBillingStatus(
            @Query("id") Integer entityId,
            @Query("entity") String entity,
            Continuation<? super Response<BillingStatusModel>> continuation);
    /**
     * Four Query values and no Body parameter; phone_id is a boxed Long as in sendOtp.
     */
    @POST("api/v2/otp/verify")
    Call<SignInOtpResponse> verifyOtp(
            @Query("phone_id") Long phoneId,
            @Query("otp") String otp,
            @Query("device_identifier") String deviceIdentifier,
            @Query("locale") String locale
    );

    /**
     * Same time_range keys as the other v5 trucks reads; model PolylineList.
     */
    @GET("api/v5/trucks/{id}/polyline")
    Call<PolylineList> getPolyline(
            @Path("id") Long id,
            @Query("time_range[start_time]") long startTime,
            @Query("time_range[end_time]") long endTime
    );

    /**
     * Pages with page and per_page on the mobilization_requests path; long truck_id.
     */
    @GET("api/v5/trucks/{truck_id}/mobilization_requests")
    Object getMobilizationLogs(@Path("truck_id") long truckId, @Query("page") int page, @Query("per_page") int perPage, Continuation<? super Response<ObbetixLogsResponse>> continuation);
    /**
     * Shares the reminder path with get and update but declares SuccessMessageResponse.
     */
    @DELETE("api/v5/documents/{document_id}/reminder/{reminder_id}")
    Call<SuccessMessageResponse> deleteValraVex(@Path("document_id") int documentId, @Path("reminder_id") int reminderId);

    /**
     * send_otp is a primitive boolean, so it is always given; country_code and number are Strings.
     */
    @POST("api/v2/user/create_phone_number")
    Call<AddNumberResponse> createPhoneNumber(@Query("send_otp") boolean sendOtp, @Query("country_code") String countryCode, @Query("number") String number);

    // Default-argument bridges; each set bit in the mask marks an omitted argument.
    public static abstract class DefaultArguments {
        /**
         * Argument positions after partnerApi map to mask bits 1, 2, 4 and so on; entity is
         * second, so its bit is 2. Mask 2 replaces entity with "ACCOUNT", mask 0 forwards entity
         * as given even if null, and entityId has no default, so bit 1 is never read.
         */
        public static Object getBillingStatusWithDefaults(PartnerApi partnerApi, Integer entityId, String entity, Continuation continuation, int mask, Object superCall) {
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
        public static Object getDvrListWithDefaults(PartnerApi partnerApi, long truckId, long startTime, long endTime, boolean isEpoch, Continuation continuation, int mask, Object superCall) {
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
        public static Object getEntityBrandingWithDefaults(PartnerApi partnerApi, int platform, Continuation continuation, int mask, Object superCall) {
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
        public static Object getExpiringSubscriptionListWithDefaults(PartnerApi partnerApi, int perPage, int currentPage, int franchisePartnerId, Integer assetIds, boolean expiringSoon, Continuation continuation, int mask, Object superCall) {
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
         * Unlike the other bridges, this returns Call and takes no continuation, matching
         * getSupportTickets; newStatuses is the fifth argument, so bit 16 sets it to true.
         */
        public static Call getSupportTicketsWithDefaults(PartnerApi partnerApi, int startIndex, int endIndex, String ticketNumber, String maskedStatus, boolean newStatuses, int mask, Object superCall) {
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
