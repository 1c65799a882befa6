/*
 * Lists the dialogs that the setup flow can show, each described by resource ids for its title,
 * subtitle and optional animation, images and buttons.
 */
package com.selrotro.selrotro.features.main.ots.model

// Android resource ids of the dialog texts and images
enum class OtsDialogType(
    val titleRes: Int?,
    val subtitleRes: Int?,
    val animRes: Int? = null,
    val imageRes: Int? = null,
    val topImageRes: Int? = null,
    val negativeBtnTextRes: Int? = null,
    val positiveBtnTextRes: Int? = 2131951735,
) {
    AdjustWire(
        2131951725,
        2131951724,
        imageRes = 2131231191,
    ),

    DockingFailed(
        2131951740,
        2131951739,
        imageRes = 2131231128,
        topImageRes = 2131230980,
    ),

    /**
     * This is the only entry with a negative button text. Every entry keeps the default positive
     * button.
     */
    WireTestStopped(
        2131951819,
        2131951818,
        imageRes = 2131230919,
        negativeBtnTextRes = 2131951768,
    ),

    TooClose(
        2131951742,
        2131951741,
        imageRes = 2131231223,
    ),
}
