/*
 * Holds one field's description as parsed by Gson from JSON keys of the same names, plus a
 * currentValue that defaults to 0. Because it is a data class and Serializable, instances compare
 * by all seventeen properties and can go through Java serialization.
 */
package com.selrotro.selrotro.data.model.dataclasses

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FieldClass(
    @field:SerializedName("fieldID") var fieldID: Int,
    @field:SerializedName("fieldDataSourceID") var fieldDataSourceID: Int,
    @field:SerializedName("fieldDataValue") var fieldDataValue: Int,
    @field:SerializedName("fieldDataSourceType") var fieldDataSourceType: Int,
    @field:SerializedName("fieldResolution") var fieldResolution: Int,
    @field:SerializedName("fieldIsSigned") var fieldIsSigned: Boolean,
    @field:SerializedName("fieldInterval") var fieldInterval: Int,
    @field:SerializedName("fieldType") var fieldType: String,
    @field:SerializedName("fieldBits") var fieldBits: Int,
    @field:SerializedName("fieldMinValue") var fieldMinValue: Int,
    @field:SerializedName("fieldMaxValue") var fieldMaxValue: Int,
    @field:SerializedName("fieldUnits") var fieldUnits: String,
    @field:SerializedName("fieldTitle") var fieldTitle: String,
    @field:SerializedName("fieldTrueLable") var fieldTrueLable: String,
    @field:SerializedName("fieldFalseLable") var fieldFalseLable: String,
    @field:SerializedName("fieldRequireInput") var fieldRequireInput: Boolean,
    @field:SerializedName("currentValue") var currentValue: Int = 0
): Serializable
