/*
 * Holds a user's present and permanent address edits together with a password, and flattens them
 * into a map with string keys and string values. The simplify extension builds a new HashMap on
 * each call and adds only the keys whose checks pass.
 */
package domain.model.profile.personal_information

data class PersonalInfoAddressUpdateRequest(
    val presentDistrictId:Int,
    val presentDivisionId:Int,
    val presentThanaId:Int,
    val presentPostOffice:String,
    val presentCareOf:String,
    val presentPostCode:String,
    val presentAddress:String,
    val sameAsPresentAddress:Boolean,
    val permanentDistrictId:Int,
    val permanentDivisionId:Int,
    val permanentThanaId: Int,
    val permanentPostOffice:String,
    val permanentCareOf:String,
    val permanentPostCode:String,
    val permanentAddress:String,
    val password:String
)

// An id of -1 means the location was not selected; address details are only sent when all three ids are set.
fun PersonalInfoAddressUpdateRequest.simplify(): HashMap<String,String> {
    val map = HashMap<String,String>()
    if (this.presentDivisionId != -1){
        map["present_division_id"] = "$presentDivisionId"
    }
    if (this.presentDistrictId != -1){
        map["present_district_id"] = "$presentDistrictId"
    }
    if (this.presentThanaId != -1){
        map["present_thana_id"] = "$presentThanaId"
    }
    /**
     * For example, division 3, district 12 and thana -1 yield only the two id keys and none of the
     * four text keys.
     */
    if (this.presentDivisionId != -1 && this.presentDistrictId != -1 && this.presentThanaId != -1){
        map["present_post_office"] = presentPostOffice
        map["present_care_of"] = presentCareOf
        map["present_post_code"] = presentPostCode
        map["present_address"] = presentAddress
    }
    /**
     * Always sent as "true" or "false"; when true, every permanent field is left out whatever its
     * ids hold.
     */
    map["same_as_present_address"] = sameAsPresentAddress.toString()
    if (!sameAsPresentAddress){
        if (this.permanentDivisionId != -1){
            map["permanent_division_id"] = "$permanentDivisionId"
        }
        if (this.permanentDistrictId != -1){
            map["permanent_district_id"] = "$permanentDistrictId"
        }
        if (this.permanentThanaId != -1){
            map["permanent_thana_id"] = "$permanentThanaId"
        }
        if (this.permanentDivisionId != -1 && permanentDistrictId != -1 &&this.permanentThanaId != -1){
            map["permanent_post_office"] = permanentPostOffice
            map["permanent_care_of"] = permanentCareOf
            map["permanent_post_code"] = permanentPostCode
            map["permanent_address"] = permanentAddress
        }
    }


    /**
     * Added last and without a check, so the map always carries the password even when no address
     * key was added.
     */
    map["password"] = password
    return map
}
