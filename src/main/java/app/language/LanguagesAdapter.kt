/*
 * Lists languages as checkbox rows and marks the row whose id equals selectedLanguageId. Rows are
 * greyed out when their language is disabled, and their accessibility text says whether they are
 * selected. A tap on a row that is not already selected is reported through
 * OnLanguageClickListener. The adapter never changes the selection on its own, so the caller must
 * update selectedLanguageId and rebind the rows.
 */
package app.language

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selrotro.selrotro.R
import com.selrotro.selrotro.data.local.ResourceStrings
import com.selrotro.selrotro.data.model.robotmodel.Languages
import com.selrotro.selrotro.extensions.applyAlpha
import com.selrotro.selrotro.extensions.getColorCompat
import com.selrotro.selrotro.extensions.resetAlphaAndEnabled
import app.ui.binding.CheckBoxRowBinding

/**
 * setAllEnabled mutates the Languages objects in languagesList, so the caller's list sees the new
 * flags; initialLanguageId only seeds the selection.
 */
class LanguagesAdapter(var context: Context,
                       private val languagesList: ArrayList<Languages>,
                       private val initialLanguageId: String?,
                       val callBacks: OnLanguageClickListener
) : RecyclerView.Adapter<LanguagesAdapter.LanguageViewHolder>() {

    /**
     * Assigning this does not redraw anything; rows show the new value only after they are
     * rebound.
     */
    var selectedLanguageId: String? = initialLanguageId

    interface OnLanguageClickListener {
        fun onLanguageSelected(language: Languages)
    }

    inner class LanguageViewHolder(private val binding: CheckBoxRowBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        fun bind(position: Int) {
            // Set on every bind because holders are reused across positions.
            itemView.setOnClickListener(this)
            val language = languagesList[position]

            binding.checkBox.buttonTintList = ColorStateList.valueOf(context.getColorCompat(R.color.default_text_color))
            binding.label.text = language.name
            // With a null selection, only a language whose id is also null is checked.
            binding.checkBox.isChecked = (language.id == selectedLanguageId)

            // Disabled rows are drawn at 0.5 alpha, and enabled rows have their alpha and enabled
            // state reset, so a reused holder does not keep the previous row's look.
            if (language.isEnabled) itemView.resetAlphaAndEnabled() else itemView.applyAlpha(0.5f)
            if (binding.checkBox.isChecked) {
                // The label's description appends a selected or not-selected string so that screen
                // readers announce the state; the checkbox gets only the name.
                binding.label.contentDescription = language.name + ", " + ResourceStrings.instance.getStringOrEmpty(context, R.string.selected)
                binding.checkBox.contentDescription = language.name
            } else {
                binding.label.contentDescription = language.name + ", " + ResourceStrings.instance.getStringOrEmpty(context, R.string.not_selected)
                binding.checkBox.contentDescription = language.name
            }
        }

        override fun onClick(v: View) {
            // Tapping the already-selected row does nothing.
            if (selectedLanguageId != languagesList[absoluteAdapterPosition].id) {
                callBacks.onLanguageSelected(languagesList[absoluteAdapterPosition])
            }
        }
    }

    fun setAllEnabled(enabled: Boolean) {
        languagesList.forEach { language ->
            language.isEnabled = enabled
        }
        // Rebinds every row so each picks up its new alpha.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val mBinding = CheckBoxRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LanguageViewHolder(mBinding)
    }

    override fun getItemCount(): Int {
        return languagesList.size
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        holder.bind(position)
    }


}
