/*
 * Carries the values of a profile update in one immutable data class, pairing the nullable image
 * and signature files with edit flags and server URLs, and the video file with a removal flag.
 */
package domain.model.profile.overview

import shared.SharedFile

/**
 * As a data class it gets value-based equals and copy, so callers change a field by copying.
 */
data class ProfileUpdateRequest(
	val name: String,
	val nameBangla: String,
	val email: String,
	val phoneNumber: String,
	val otp: String,
	val isEditImage: Boolean,
	val isEditSignature: Boolean,
	val image: SharedFile?,
	val imageServerUrl: String?,
	val signature: SharedFile?,
	val signatureServerUrl: String?,
	val videoResume: SharedFile?,
	val careerObjective: String,
	val careerSummary: String,
	val profileHeadline: String,
	val jobType: Int,
	val employmentType: Int,
	val password: String,
	val removedVideoResume: Boolean,
)
