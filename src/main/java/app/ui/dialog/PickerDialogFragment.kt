/*
 * Shows a non-cancelable dialog with a number picker for choosing a height, and reports the choice
 * through Listener. create binds the caller's data into fields and then shows the fragment. Later,
 * onCreateDialog inflates the binding, builds and shows the AlertDialog, sizes its window, fills
 * the picker and wires the confirm and skip buttons. The bound data lives only in fields, so
 * onCreate discards a fragment the system recreates without it. setAnimation and
 * bindDismissListener reach into alertDialog and work only after onCreateDialog has run.
 */
package app.ui.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import app.geofence.ui.ZoneConfig
import app.ui.binding.PickerPanelBinding
import com.airbnb.lottie.LottieAnimationView
import com.selrotro.selrotro.R
import com.selrotro.selrotro.data.local.ResourceStrings
import com.selrotro.selrotro.data.model.robotmodel.Product
import com.selrotro.selrotro.extensions.getColorCompat
import com.selrotro.selrotro.extensions.metersToFeet
import com.selrotro.selrotro.features.base.BaseFragment
import com.selrotro.selrotro.widgets.CustomNumberPicker
import com.selrotro.selrotro.widgets.StartingPointView
import kotlin.math.floor
import kotlin.math.roundToInt

class PickerDialogFragment : AppCompatDialogFragment() {

    private lateinit var fragment: BaseFragment
    private var point: ZoneConfig? = null
    /**
     * Set in onCreateDialog and null until then, which isDialogShowing reports as null.
     */
    var alertDialog: AlertDialog? = null
        private set
    private lateinit var picker: CustomNumberPicker
    lateinit var binding: PickerPanelBinding
    private lateinit var mListener: Listener
    private var type: Byte? = null
    private var position: Int? = null
    private var systemMode: Int? = null
    private var unitSetting: String? = null
    private var batterState: Int = 0
    /**
     * Whole-unit height preset from the point's cuttingHeight. It stays null without a point, or
     * when the height is zero or less, so confirm then always notifies the listener.
     */
    private var shownHeight: Int? = null

    interface Listener {
        fun onNumberConfirmed(number: Int, position: Int?, point: ZoneConfig?)
        fun onNumberSkipped(number: Int, position: Int?, point: ZoneConfig?)
        fun onDismissed(point: ZoneConfig?, position: Int?, isCanceled: Boolean)

    }

    /**
     * Must run before the fragment is shown, since onCreateDialog and the click handlers read
     * these fields; a null point leaves any earlier point in place.
     */
    private fun bindData(
        fragment: BaseFragment,
        point: ZoneConfig?,
        product: Product,
        position: Int?,
        systemMode: Int,
        measurementUnitSetting: String,
        listener: Listener,
        batterState: Int
    ) {
        this.fragment = fragment
        this.mListener = listener
        this.position = position
        this.type = product.type
        this.systemMode = systemMode
        this.unitSetting = measurementUnitSetting
        this.batterState = batterState
        if (point != null) {
            this.point = point
        }
    }

    private fun setClickListeners() {
        // A picked number equal to the height shown for the stored point closes the dialog without notifying
        // the listener.
        binding.button1.setOnClickListener {
            point?.let {
                if (picker.getPickerNumber().toInt() == shownHeight) {
                    dismiss()
                    return@setOnClickListener
                }
            }
            mListener.onNumberConfirmed(picker.getPickerNumber().toInt(), position, point)
            dismiss()
        }
        // Skip reports the current number even when it equals shownHeight.
        binding.label2.setOnClickListener {
            mListener.onNumberSkipped(picker.getPickerNumber().toInt(), position, point)
            dismiss()
        }
    }

    /**
     * Width is 80% of the screen, so a 1080 px wide screen gives 864 px. Without an activity, the
     * width copied from the window is kept. Both the dialog and the fragment are made
     * non-cancelable, so the user must leave through a button.
     */
    private fun configureDialogWindow(dialog: AlertDialog?) {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val params = WindowManager.LayoutParams()
        params.copyFrom(dialog?.window?.attributes)
        activity?.let {
            val displayMetrics = it.resources.displayMetrics
            val tableDialogWidth = (displayMetrics.widthPixels * 0.80).toInt()
            params.width = tableDialogWidth
        }
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog?.window?.attributes = params
        dialog?.setCancelable(false)
        isCancelable = false
    }

    private fun populatePicker() {
        val root = binding.root

        applySystemMode(root, systemMode ?: -1)
        picker = binding.picker
        // usingMeters is true for any setting other than the US standard string. This includes the
        // case with no activity, since the comparison is then against null.
        val usingMeters = unitSetting !=
                activity?.let {
                    ResourceStrings
                        .instance
                        .getStringOrEmpty(
                            it,
                            R.string.system_settings_units_US_standard
                        )
                }
        picker.setIsUsingMeters(usingMeters)
        picker.roundMaxValue()
        point?.let {
            // A point passed in must carry a cuttingHeight, otherwise this throws.
            val cuttingHeight = it.cuttingHeight!!
            val usStandard =
                unitSetting == activity?.let {
                    ResourceStrings.instance
                        .getStringOrEmpty(
                            it,
                            R.string.system_settings_units_US_standard
                        )
                }
            // cuttingHeight is divided by 100 and floored. Metric example: 450 gives 4.5, which is
            // floored to 4 and shown as "4". The US branch converts before flooring.
            val heightString = if (usStandard) {
                floor(metersToFeet(cuttingHeight.toDouble() / 100)).toInt().toString()
            } else {
                floor(cuttingHeight.toDouble() / 100).roundToInt().toString()
            }
            if (cuttingHeight > 0) {
                picker.setPickerNumber(heightString)
                shownHeight = heightString.toInt()
            }
        } ?: run {
            if (usingMeters) {
                picker.setPickerNumber("1")
            } else {
                picker.setPickerNumber("3")
            }
        }
    }

    private fun notifyDismissed(isCanceled: Boolean) {
        mListener.onDismissed(point, position, isCanceled)
    }

    fun setAnimation(animationView: LottieAnimationView) {
        // Throws if called before onCreateDialog has set alertDialog.
        val customView = alertDialog!!.findViewById<StartingPointView>(R.id.dialogPickerView)
        customView?.setCustomView(animationView)
    }

    fun dismissDialog() {
        if (alertDialog?.isShowing == true) {
            alertDialog?.dismiss()
        }
    }

    fun isDialogShowing(): Boolean? {
        return alertDialog?.isShowing
    }

    fun bindDismissListener() {
        // The cast throws if the dialog has no dialogPickerView. Its single action reports a
        // non-cancel dismissal before closing the dialog.
        val dismissDialogListener = alertDialog!!.findViewById<View>(R.id.dialogPickerView) as StartingPointView
        dismissDialogListener.showSingleAction {
            notifyDismissed(false)
            alertDialog?.dismiss()
        }
    }

    /**
     * Needs binding, so this is only valid after onCreateDialog.
     */
    fun updateSystemMode(systemMode: Int) {
        val root = binding.root
        applySystemMode(root, systemMode)
    }

    private fun applySystemMode(view: View, systemMode: Int) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system after a rotation or a restore, it has none of create's data,
        // so it goes without a dialog.
        if (!::mListener.isInitialized) {
            showsDialog = false
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflated with no parent because the layout becomes the AlertDialog's content view.
        binding = PickerPanelBinding.inflate(LayoutInflater.from(activity), null, false)

        activity?.let {
            binding
                .button1
                .setTextColor(
                    it.getColorCompat(
                        R.color.default_red
                    )
                )
            binding
                .button1
                .text = ResourceStrings
                .instance
                .getStringOrEmpty(
                    it,
                    R.string.dialog_button_confirm_height
                )
        }

        // show() displays the dialog at once, and the result is kept in alertDialog for later
        // lookups by setAnimation and bindDismissListener.
        val dialog = AlertDialog.Builder(activity)
            .setView(binding.root)
            .show()
        alertDialog = dialog

        configureDialogWindow(dialog)

        // populatePicker assigns picker, which the click handlers read when tapped.
        populatePicker()

        // Announces through the fragment passed to create; with no activity the announced text is
        // null.
        binding.root.announceForAccessibility(
            fragment.activity?.let {
                ResourceStrings
                    .instance
                    .getStringOrEmpty(
                        it,
                        R.string.choose_cutting_height
                    )
            }
        )
        setClickListeners()

        return dialog
    }

    companion object {

        /**
         * show commits a fragment transaction, so onCreateDialog runs after this returns, and
         * alertDialog and binding are not yet set on the returned instance.
         */
        fun create(fragment: BaseFragment, point: ZoneConfig?, fragmentManager: FragmentManager, product: Product, position: Int?, systemMode: Int, measurementUnitSetting: String, listener: Listener, batterState: Int): PickerDialogFragment {
            return PickerDialogFragment().apply {
                this.bindData(fragment, point, product, position, systemMode, measurementUnitSetting, listener, batterState)
                show(fragmentManager, PickerDialogFragment::class.java.simpleName)
            }
        }

    }

}
