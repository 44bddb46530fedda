/*
 * Holds one work-experience entry; id is nullable, while jobLocation and password can be
 * reassigned after construction.
 */
package domain.model.profile.employment

data class AddNewExperienceRequest(
    val id: Int?,
    val companyName:String,
    val expTitle:String,
    val industryTypeId:Int,
    val department:String,
    var jobLocation:String,
    val expDescription:String,
    val isRunning:Boolean,
    val startingDate:String,
    val endingDate:String,
    var password:String?=null
)
