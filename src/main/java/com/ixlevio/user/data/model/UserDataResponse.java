/*
 * Gson model of the signed-in user's profile as returned by the server. Each field maps to one
 * snake_case JSON key, including a nested PhoneNumber object and FleetMetaData under "meta".
 * loginId, alertEmail and name start as "" and animateLiveTrack as FALSE. The other fields stay
 * null until parsed or set. Getters return the stored value and setters accept null, so null can
 * reach callers through any field, the defaulted ones included.
 */
package com.ixlevio.user.data.model;

import com.google.gson.annotations.SerializedName;

public final class UserDataResponse {
    public static final int $stable = 8;
    @SerializedName("login_id")
    private String loginId = "";
    @SerializedName("alert_email")
    private String alertEmail = "";
    /**
     * null when the key is missing.
     */
    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("name")
    private String name = "";
    @SerializedName("parent_id")
    private String parentId;
    @SerializedName("timezone")
    private String timezone;
    @SerializedName("client_id")
    private String clientId;
    /**
     * Boxed, so a missing "id" leaves null rather than 0.
     */
    @SerializedName("id")
    private Integer id;
    @SerializedName("partner_id")
    private String partnerId;
    @SerializedName("contact_number")
    private String contactNumber;
    /**
     * Parsed as a nested object, with PhoneNumber's own field mapping and defaults.
     */
    @SerializedName("phone_number")
    private PhoneNumber phoneNumber;
    /**
     * Boxed count; null means the key was absent, which is different from zero vehicles.
     */
    @SerializedName("vehicles_count")
    private Integer vehiclesCount;
    @SerializedName("partner_kind")
    private String partnerKind;
    @SerializedName("asset_type")
    private String assetType;
    /**
     * The JSON key is "meta", not a name matching the field.
     */
    @SerializedName("meta")
    private FleetMetaData fleetData;
    @SerializedName("authentication_token")
    private String authenticationToken;
    @SerializedName("country_code")
    private String countryCode;
    @SerializedName("slug")
    private String slug;
    @SerializedName("distance_unit")
    private String distanceUnit;
    @SerializedName("region_name")
    private String regionName;
    /**
     * The JSON key is "currency"; the field name adds the "user" prefix.
     */
    @SerializedName("currency")
    private String userCurrency;
    @SerializedName("transporter_role")
    private String transporterRole;
    @SerializedName("transporter_type")
    private String transporterType;
    @SerializedName("entity_name")
    private String entityName;
    @SerializedName("entity")
    private String entity;
    /**
     * Defaults to FALSE, but a JSON null or setAnimateLiveTrack(null) leaves null, so unboxing it
     * can throw.
     */
    @SerializedName("animate_live_track")
    private Boolean animateLiveTrack = Boolean.FALSE;

    public final String getAlertEmail() {
        return this.alertEmail;
    }

    public final Boolean getAnimateLiveTrack() {
        return this.animateLiveTrack;
    }

    public final String getAssetType() {
        return this.assetType;
    }

    public final String getAuthenticationToken() {
        return this.authenticationToken;
    }

    public final String getClientId() {
        return this.clientId;
    }

    public final String getContactNumber() {
        return this.contactNumber;
    }

    public final String getCountryCode() {
        return this.countryCode;
    }

    public final String getDistanceUnit() {
        return this.distanceUnit;
    }

    public final String getEntity() {
        return this.entity;
    }

    public final String getEntityName() {
        return this.entityName;
    }

    /**
     * Returns the object parsed from "meta", or null when that key was missing.
     */
    public final FleetMetaData getFleetData() {
        return this.fleetData;
    }

    public final Integer getId() {
        return this.id;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    /**
     * Returns "" unless the JSON or a setter gave a value, null included.
     */
    public final String getLoginId() {
        return this.loginId;
    }

    public final String getName() {
        return this.name;
    }

    public final String getParentId() {
        return this.parentId;
    }

    public final String getPartnerId() {
        return this.partnerId;
    }

    public final String getPartnerKind() {
        return this.partnerKind;
    }

    /**
     * May return null; fields of the nested object need a null check first.
     */
    public final PhoneNumber getPhoneNumber() {
        return this.phoneNumber;
    }

    public final String getRegionName() {
        return this.regionName;
    }

    public final String getSlug() {
        return this.slug;
    }

    public final String getTimezone() {
        return this.timezone;
    }

    public final String getTransporterRole() {
        return this.transporterRole;
    }

    public final String getTransporterType() {
        return this.transporterType;
    }

    public final String getUserCurrency() {
        return this.userCurrency;
    }

    /**
     * Callers that unbox the count must check for null.
     */
    public final Integer getVehiclesCount() {
        return this.vehiclesCount;
    }

    public final void setAlertEmail(String str) {
        this.alertEmail = str;
    }

    public final void setAnimateLiveTrack(Boolean bool) {
        this.animateLiveTrack = bool;
    }

    public final void setAssetType(String str) {
        this.assetType = str;
    }

    public final void setAuthenticationToken(String str) {
        this.authenticationToken = str;
    }

    public final void setClientId(String str) {
        this.clientId = str;
    }

    public final void setContactNumber(String str) {
        this.contactNumber = str;
    }

    public final void setCountryCode(String str) {
        this.countryCode = str;
    }

    public final void setDistanceUnit(String str) {
        this.distanceUnit = str;
    }

    public final void setEntity(String str) {
        this.entity = str;
    }

    public final void setEntityName(String str) {
        this.entityName = str;
    }

    /**
     * Replaces the whole meta object; it does not merge with the old one.
     */
    public final void setFleetData(FleetMetaData fleetMetaData) {
        this.fleetData = fleetMetaData;
    }

    public final void setId(Integer num) {
        this.id = num;
    }

    public final void setImageUrl(String str) {
        this.imageUrl = str;
    }

    public final void setLoginId(String str) {
        this.loginId = str;
    }

    public final void setName(String str) {
        this.name = str;
    }

    public final void setParentId(String str) {
        this.parentId = str;
    }

    public final void setPartnerId(String str) {
        this.partnerId = str;
    }

    public final void setPartnerKind(String str) {
        this.partnerKind = str;
    }

    /**
     * Stores the given reference, so later changes to that PhoneNumber show through this object.
     */
    public final void setPhoneNumber(PhoneNumber phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public final void setRegionName(String str) {
        this.regionName = str;
    }

    public final void setSlug(String str) {
        this.slug = str;
    }

    public final void setTimezone(String str) {
        this.timezone = str;
    }

    public final void setTransporterRole(String str) {
        this.transporterRole = str;
    }

    public final void setTransporterType(String str) {
        this.transporterType = str;
    }

    public final void setUserCurrency(String str) {
        this.userCurrency = str;
    }

    public final void setVehiclesCount(Integer num) {
        this.vehiclesCount = num;
    }
}
