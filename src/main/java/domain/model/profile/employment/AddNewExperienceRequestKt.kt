/*
 * Turns an experience entry into string form fields; update reuses create's map and adds the id.
 */
@file:JvmName("AddNewExperienceRequestKt")

package domain.model.profile.employment

import java.util.HashMap

fun AddNewExperienceRequest.create():HashMap<String,String>{
    val map = HashMap<String,String>()
    map["company_name"] = companyName
    map["exp_title"] = expTitle
    // Industry ids of 0 or 1 are left out of the map entirely.
    if(this.industryTypeId>1){
        map["industry_type_id"] = this.industryTypeId.toString()
    }
    map["department"] = department
    map["job_location"] = jobLocation
    map["exp_description"] = expDescription
    map["is_running"] = if(this.isRunning)"YES"else"NO"
    map["starting_date"] = this.startingDate

    // Ending date is sent only for finished jobs; isRunning true omits it.
    if(!this.isRunning)map["ending_date"] = this.endingDate

    // A null password becomes an empty string, so this key is always present.
    map["password"] = this.password?:""

    return map
}
fun AddNewExperienceRequest.update():HashMap<String,String>{
    val map = create()
    // A null id is sent as "-1".
    map["id"] = (this.id?:-1).toString()

    return map
}
