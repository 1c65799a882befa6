/*
 * Holds one user's account record for Gson, which maps each @SerializedName field to its
 * capitalised JSON key. isMultiRobotUser has no annotation, so a Gson built to require @Expose
 * skips it. clearUser, copy and updateVariables are the three ways to change the record in bulk,
 * and each touches a different set of fields.
 */
package com.selrotro.selrotro.data.model.usermodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AccountDetails {
    @SerializedName("Email")
    @Expose
    var email:String? = ""

    @SerializedName("PhoneNumbers")
    @Expose
    private var phoneNumbers:String? = null

    @SerializedName("BirthDate")
    @Expose
    private var birthDate:String? = null

    @SerializedName("Gender")
    @Expose
    private var gender:String? = null

    @SerializedName("IsPowerUser")
    @Expose
    var isPowerUser : Boolean? = false

    @SerializedName("IsAgreedToPrivatePolicy")
    @Expose
    private var isAgreedToPrivatePolicy:Boolean = false

    @SerializedName("Language")
    @Expose
    private var language: String? = null

    var isMultiRobotUser : Boolean = false

    @SerializedName("FirstName")
    @Expose
    var firstName:String? = null

    @SerializedName("LastName")
    @Expose
    var lastName:String? = null

    @SerializedName("Street")
    @Expose
    private var street:String? = null

    @SerializedName("ZipCode")
    @Expose
    private var zipCode:String? = null

    @SerializedName("City")
    @Expose
    private var city:String? = null

    @SerializedName("Country")
    @Expose
    var country:String? = null

    @SerializedName("IsAdmin")
    @Expose
    var  isAdmin : Boolean? = false
        /**
         * Only code inside this class can write isAdmin, through copy and updateVariables.
         */
        private set

    @SerializedName("IsDealer")
    @Expose
    private var  isDealer : Boolean? = false

    @SerializedName("Token")
    @Expose
    var token:String? = null

    /**
     * Leaves isAdmin, isDealer, language, the policy agreement and the multi-robot flag unchanged.
     * isPowerUser goes back to false, not null.
     */
    fun clearUser() {
        token = null
        email = null
        firstName = null
        lastName = null
        phoneNumbers = null
        birthDate = null
        gender = null
        city = null
        street = null
        zipCode = null
        country = null
        isPowerUser = false
    }

    /**
     * Copies profile fields only. Token, language, dealer, policy agreement and the multi-robot
     * flag keep their current values.
     */
    fun copy(accountDetails: AccountDetails) {
        email =accountDetails.email
        firstName = accountDetails.firstName
        lastName = accountDetails.lastName
        phoneNumbers = accountDetails.phoneNumbers
        birthDate = accountDetails.birthDate
        gender = accountDetails.gender
        city = accountDetails.city
        street = accountDetails.street
        zipCode = accountDetails.zipCode
        country = accountDetails.country
        // A null flag in the source becomes false, so both flags end up true or false, never null.
        isPowerUser = (accountDetails.isPowerUser == true)
        isAdmin = (accountDetails.isAdmin == true)
        // Admin implies power user. For example, a source with isAdmin = true and isPowerUser =
        // null gives false on the line above, then true here.
        if(isAdmin == true) isPowerUser = true
    }

    /**
     * Overwrites every field except isMultiRobotUser's annotation-free peers with exactly what is
     * passed, nulls included. Unlike copy, it keeps the nullable flags as given and does not
     * promote admins to power users.
     */
    fun updateVariables(
        token:String?,
        email: String?,
        firstName : String?,
        lastName: String?,
        phoneNumbers : String?,
        birthDate : String?,
        gender : String?,
        city: String?,
        street : String?,
        zipCode : String?,
        country: String?,
        language: String?,
        admin : Boolean?,
        powerUser : Boolean?,
        multiRobotUser : Boolean,
        dealer : Boolean?,
        agreedToPrivatePolicy: Boolean


    ) {
        this.token = token
        this.email = email
        this.firstName = firstName
        this.lastName = lastName
        this.phoneNumbers = phoneNumbers
        this.birthDate = birthDate
        this.gender = gender
        this.city = city
        this.street = street
        this.zipCode = zipCode
        this.country = country
        this.language = language
        this.isAdmin = admin
        this.isPowerUser = powerUser
        this.isMultiRobotUser = multiRobotUser
        this.isDealer = dealer
        this.isAgreedToPrivatePolicy = agreedToPrivatePolicy

    }


}
