package common.ui.theme

/**
 * Lower-case names of the Color.kt colours that callers import under both spellings. They stand in
 * a file of their own: white and White in one file would both compile to getWhite().
 */
val white = White
val black = Black
val c_007456 = C_007456
val c_E9E9E9 = C_E9E9E9
val c_F7F7F7 = C_F7F7F7
val c_56C596 = C_56C596
val c_1DD377 = C_1DD377
val c_1A815A = C_1A815A
val c_060606 = C_060606
val c_242424 = C_242424
val c_34A853 = C_34A853
val c_777777 = C_777777
val c_FAFAFA = C_FAFAFA
val c_71B22F = C_71B22F
