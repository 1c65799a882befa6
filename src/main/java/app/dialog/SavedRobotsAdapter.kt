/*
 * Shows saved robot names in a RecyclerView. Each row is inflated from saved_robot_item, and its
 * robotName text is bound to one name. Tapping a row bounces the view and passes that row's name
 * to onItemClick.
 */
package app.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selrotro.selrotro.R
import com.selrotro.selrotro.extensions.bounceView

class SavedRobotsAdapter(
    savedIotRobots: List<String>,
    private val onItemClick: (String) -> Unit
) :
    RecyclerView.Adapter<SavedRobotsAdapter.SavedRobotViewHolder>() {
    /**
     * toMutableList copies the constructor list, so later changes to the caller's list do not
     * reach the adapter.
     */
    private val savedRobots: MutableList<String> = savedIotRobots.toMutableList()

    inner class SavedRobotViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        // Sets a new click listener on each bind, so a recycled row reports its current name and
        // not the one it showed before.
        fun bind(savedRobot: String) {
            itemView.findViewById<TextView>(R.id.robotName).apply {
                text = savedRobot
                setOnClickListener {
                    it.bounceView()
                    onItemClick(savedRobot)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SavedRobotViewHolder =
        SavedRobotViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.saved_robot_item, parent, false))

    override fun getItemCount(): Int = savedRobots.size

    override fun onBindViewHolder(holder: SavedRobotViewHolder, position: Int) {
        holder.bind(savedRobots[holder.adapterPosition])
    }
}
