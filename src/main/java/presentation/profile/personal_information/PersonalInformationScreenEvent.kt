/*
 * Defines the closed set of inputs the personal-information profile screen accepts: each data
 * class carries the one new value for a single field, and each object marks a button press with no
 * payload. The cases fall into groups for personal details, present address, permanent address,
 * address save or cancel, and a password dialog. Because the base class is sealed, a `when` over
 * these events can be exhaustive, so adding a case makes the compiler flag every such handler that
 * does not cover it.
 */
package presentation.profile.personal_information

sealed class PersonalInformationScreenEvent {

    data class FatherNameChanged(val fatherName: String) : PersonalInformationScreenEvent()
    data class FatherNameBanglaChanged(val fatherNameBangla: String) : PersonalInformationScreenEvent()
    data class MotherNameChanged(val motherName: String) : PersonalInformationScreenEvent()
    data class MotherNameBanglaChanged(val motherNameBangla: String) : PersonalInformationScreenEvent()

    /**
     * Selection fields pass an Int id rather than a label, so what each id refers to is decided
     * wherever the event is handled.
     */
    data class MaritalStatusChanged(val maritalStatusId: Int) : PersonalInformationScreenEvent()
    data class SpouseNameChanged(val spouseName: String) : PersonalInformationScreenEvent()
    data class NationalityChanged(val nationalityId: Int) : PersonalInformationScreenEvent()
    data class ReligionChanged(val religionId: Int) : PersonalInformationScreenEvent()
    data class QuotasChanged(val quotasId: Int) : PersonalInformationScreenEvent()

    data class NationalIdNoChanged(val nationalIdNo: String) : PersonalInformationScreenEvent()
    data class BirthCertificateNoChanged(val birthCertificateNo: String) : PersonalInformationScreenEvent()
    data class PassportNoChanged(val passportNo: String) : PersonalInformationScreenEvent()
    /**
     * Dates travel as plain Strings, so the type enforces no format and any parsing or checking is
     * left to the consumer.
     */
    data class PassportExpireDateChanged(val passportExpireDate: String) : PersonalInformationScreenEvent()
    data class DrivingLicenseNoChanged(val drivingLicenseNo: String) : PersonalInformationScreenEvent()
    data class DrivingLicenseExpireDateChanged(val drivingLicenseExpireDate: String) : PersonalInformationScreenEvent()

    data class BloodGroupChanged(val bloodGroupId: Int) : PersonalInformationScreenEvent()
    data class DobChanged(val dob: String) : PersonalInformationScreenEvent()
    /**
     * As an object this has one shared instance with no fields, so it is matched by type alone.
     */
    object CancelEditingPersonalInformationPressed : PersonalInformationScreenEvent()

    data class GenderChanged(val genderId: Int) : PersonalInformationScreenEvent()
    object UpdatePersonalInformationPressed : PersonalInformationScreenEvent()


    // Present Address //
    data class PresentCareOfChanged(val careOf: String) : PersonalInformationScreenEvent()
    data class PresentAddressChanged(val address: String) : PersonalInformationScreenEvent()
    /**
     * Division, district and thana each arrive as a separate event holding only their own id, so
     * keeping the three levels consistent falls to the handler.
     */
    data class PresentDivisionChanged(val divisionId: Int) : PersonalInformationScreenEvent()
    data class PresentDistrictChanged(val districtId: Int) : PersonalInformationScreenEvent()
    data class PresentThanaChanged(val thanaId: Int) : PersonalInformationScreenEvent()
    data class PresentPostOfficeChanged(val postOffice: String) : PersonalInformationScreenEvent()
    data class PresentPostCodeChanged(val postCode: String) : PersonalInformationScreenEvent()

    // Permanent Address //
    data class SameAsPresentAddress(val isSame: Boolean) : PersonalInformationScreenEvent()
    data class PermanentCareOfChanged(val careOf: String) : PersonalInformationScreenEvent()
    data class PermanentAddressChanged(val address: String) : PersonalInformationScreenEvent()
    data class PermanentDivisionChanged(val divisionId: Int) : PersonalInformationScreenEvent()
    data class PermanentDistrictChanged(val districtId: Int) : PersonalInformationScreenEvent()
    data class PermanentThanaChanged(val thanaId: Int) : PersonalInformationScreenEvent()
    data class PermanentPostOfficeChanged(val postOffice: String) : PersonalInformationScreenEvent()
    data class PermanentPostCodeChanged(val postCode: String) : PersonalInformationScreenEvent()

    // Address editing actions
    object CancelEditingAddressPressed : PersonalInformationScreenEvent()
    object UpdateAddressPressed: PersonalInformationScreenEvent()

    // Set Password Dialog //
    data class PasswordDialogChanged(val isShow: Boolean): PersonalInformationScreenEvent()
    /**
     * The password is nullable, so a handler has to deal with a null value as well as a string.
     */
    data class SetPassword(val password: String?): PersonalInformationScreenEvent()

}
