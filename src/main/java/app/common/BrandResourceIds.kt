/*
 * Maps a base string resource id to a brand-specific variant. resolveBrandResource looks the id up
 * in a fixed table that gives three alternative ids for each listed string. It then picks one of
 * them, or the original id, by brandNumber. brandNumber is computed once when the companion object
 * is initialised and is never changed afterwards. Ids missing from the table come back unchanged
 * for every brand.
 */
package app.common

import com.selrotro.selrotro.R

/**
 * Has no instance state; all behaviour is in the companion object, so callers use
 * BrandResourceIds.resolveBrandResource without creating an instance.
 */
class BrandResourceIds {


    /**
     * The brand is chosen from a fixed string. "selrotro" matches none of the listed names, so
     * brandNumber is 0 and lookups return the base id.
     */
    companion object {

        /**
         * Resource variant suffixes:
         * N = default
         * R = variant for brand index 1
         * V = variant for brand index 2
         * W = variant for brand index 3
         */

        private val brandNumber = when ("selrotro".lowercase()) {
            "wolfgarten" -> 3
            "cubcadet" -> 1
            "sbd" -> 2
            else -> 0
        }

        /**
         * Works in two steps: the when chooses the variant triple for the id, then the if chain
         * returns one of the triple or the input by brandNumber. Example: R.string.con_welcome
         * with brandNumber 2 returns R.string.con_welcomeV.
         */
        fun resolveBrandResource(id: Int): Int {

            // Always the input id; it is returned whenever brandNumber is 0 or any value other
            // than 1, 2 or 3.
            val idNN: Int = id
            // These have no initialiser, so Kotlin's definite-assignment check requires every
            // branch of the when below to set all three; a new case that leaves one out will not
            // compile.
            val idRN: Int
            val idVN: Int
            val idWN: Int


            when (id) {
                R.string.InviteShared_txt10 -> {
                    idRN = R.string.InviteShared_txt10R
                    idVN = R.string.InviteShared_txt10V
                    idWN = R.string.InviteShared_txt10W
                }

                R.string.InviteShared_txt5 -> {
                    idRN = R.string.InviteShared_txt5R
                    idVN = R.string.InviteShared_txt5V
                    idWN = R.string.InviteShared_txt5W
                }

                R.string.InviteShared_txt6 -> {
                    idRN = R.string.InviteShared_txt6R
                    idVN = R.string.InviteShared_txt6V
                    idWN = R.string.InviteShared_txt6W
                }

                R.string.InviteShared_txt7 -> {
                    idRN = R.string.InviteShared_txt7R
                    idVN = R.string.InviteShared_txt7V
                    idWN = R.string.InviteShared_txt7W
                }

                // This entry has no W resource: idWN is the base id, so brand index 3 gets the
                // default text. garage_txt4 and the new_slots end, start and recurrence entries
                // are set up the same way.
                R.string.MowerMoved_txt8 -> {
                    idRN = R.string.MowerMoved_txt8R
                    idVN = R.string.MowerMoved_txt8V
                    idWN = R.string.MowerMoved_txt8
                }

                R.string.SystemSettings_txt1 -> {
                    idRN = R.string.SystemSettings_txt1R
                    idVN = R.string.SystemSettings_txt1V
                    idWN = R.string.SystemSettings_txt1W

                }

                R.string.blade_headline -> {
                    idRN = R.string.blade_headlineR
                    idVN = R.string.blade_headlineV
                    idWN = R.string.blade_headlineW
                }

                R.string.con_signInSignUp -> {
                    idRN = R.string.con_signInSignUpR
                    idVN = R.string.con_signInSignUpV
                    idWN = R.string.con_signInSignUpW
                }

                R.string.con_welcome -> {
                    idRN = R.string.con_welcomeR
                    idVN = R.string.con_welcomeV
                    idWN = R.string.con_welcomeW
                }

                R.string.garage_introSkip -> {
                    idRN = R.string.garage_introSkipR
                    idVN = R.string.garage_introSkipV
                    idWN = R.string.garage_introSkipW
                }

                R.string.garage_txt4 -> {
                    idRN = R.string.garage_txt4R
                    idVN = R.string.garage_txt4V
                    idWN = R.string.garage_txt4

                }

                R.string.mapping_text6 -> {
                    idRN = R.string.mapping_text6R
                    idVN = R.string.mapping_text6V
                    idWN = R.string.mapping_text6W
                }

                R.string.mapping_text7 -> {
                    idRN = R.string.mapping_text7R
                    idVN = R.string.mapping_text7V
                    idWN = R.string.mapping_text7W
                }

                R.string.new_slots_end_time_text -> {
                    idRN = R.string.new_slots_end_time_textR
                    idVN = R.string.new_slots_end_time_textV
                    idWN = R.string.new_slots_end_time_text
                }

                R.string.new_slots_start_time_text -> {
                    idRN = R.string.new_slots_start_time_textR
                    idVN = R.string.new_slots_start_time_textV
                    idWN = R.string.new_slots_start_time_text
                }

                R.string.new_slots_recurrence_text -> {
                    idRN = R.string.new_slots_recurrence_textR
                    idVN = R.string.new_slots_recurrence_textV
                    idWN = R.string.new_slots_recurrence_text
                }

                R.string.new_slots_area_text -> {
                    idRN = R.string.new_slots_area_textR
                    idVN = R.string.new_slots_area_textV
                    idWN = R.string.new_slots_area_textW
                }

                R.string.separator_title -> {
                    idRN = R.string.separator_titleR
                    idVN = R.string.separator_titleV
                    idWN = R.string.separator_titleW
                }

                R.string.user_settings_booking_override_text -> {
                    idRN = R.string.user_settings_booking_override_textR
                    idVN = R.string.user_settings_booking_override_textV
                    idWN = R.string.user_settings_booking_override_textW
                }

                R.string.mower_sentSuccess -> {
                    idRN = R.string.mower_sentSuccessR
                    idVN = R.string.mower_sentSuccessV
                    idWN = R.string.mower_sentSuccessW
                }

                else -> {
                    idRN = id
                    idVN = id
                    idWN = id
                }
            }

            // brandNumber never changes at runtime, so every call in a running app takes the same
            // branch here.
            return if (brandNumber == 1) {
                idRN
            } else if (brandNumber == 2) {
                idVN
            } else if (brandNumber == 3) {
                idWN
            } else {
                idNN
            }
        }

    }

}
