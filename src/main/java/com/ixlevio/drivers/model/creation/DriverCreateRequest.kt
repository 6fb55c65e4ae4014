package com.ixlevio.drivers.model.creation

import com.google.gson.annotations.SerializedName as c_2

/**
 * All fields are nullable and default to null, so any subset may be set. vehicleId carries the
 * name "assigned_to". licenseIssueDate and dob are Long, while initialIssueDate is a String.
 */
data class DriverCreateRequest(

    @c_2("name")
    var name: String? = null,

    @c_2("phone_number")
    var phoneNumber: String? = null,

    @c_2("driver_country_code")
    var driverCountryCode: String? = null,

    @c_2("aadhar_number")
    var adharNumber: String? = null,


    @c_2("license_number")
    var licenseNumber: String? = null,

    @c_2("guarantor_name")
    var guarantorName: String? = null,

    @c_2("guarantor_phone_number")
    var guarantorPhoneNumber: String? = null,

    @c_2("guarantor_country_code")
    var guarantorCountryCode: String? = null,

    @c_2("assigned_to")
    var vehicleId: Long? = null,

    @c_2("license_status")
    var licenseStatus: String? = null,

    @c_2("license_issue_date")
    var licenseIssueDate: Long? = null,

    @c_2("dob")
    var dob: Long? = null,

    @c_2("initial_issue_place")
    var initialIssuePlace: String? = null,

    @c_2("initial_issue_date")
    var initialIssueDate: String? = null
)
