/*
 * Lists robots from the power user list in a RecyclerView and starts a connection when one is
 * tapped. Each row shows a robot's name and address; a tap shows the activity's loading overlay,
 * posts a command bundle carrying the address and name on the EventBus, then notifies the
 * connection listener and finally the selection listener with the robot name.
 */
package robotlist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.events.BluetoothServiceEvent
import app.events.EventBus
import app.model.PowerUserListChild
import com.selrotro.selrotro.R
import com.selrotro.selrotro.extensions.logDebugTagged
import com.selrotro.selrotro.features.base.BaseActivity
import com.selrotro.selrotro.widgets.LabelView

/*
 * Adapter is responsible for creating and populating RecyclerView list of robots from the powered user list
 *
 * - Item selection is reported through SelectionListener
 */
internal class RobotListAdapter(
    private val context: Context,
    private val objects: List<PowerUserListChild>,
    private val midBurningListener: SelectionListener,
    private val forConnectionListener: ConnectionListener
) : RecyclerView.Adapter<RobotListAdapter.RobotViewHolder>() {

    internal interface SelectionListener {
        fun onSelected(name: String)
    }

    internal interface ConnectionListener {
        fun onConnectionRequested()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RobotViewHolder {
        return RobotViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_robotlist, parent, false))
    }

    override fun getItemCount() = objects.size

    /**
     * Runs again whenever a holder is reused and replaces its click listener, so a tap acts on the
     * robot currently bound at this position.
     */
    override fun onBindViewHolder(holder: RobotViewHolder, position: Int) {
        val res = objects[position]
        holder.getSecondaryLabel().text = res.name
        holder.getPrimaryLabel().text =  res.address
        // Built at bind time and captured by the click lambda: key "a" holds the address and "aa"
        // the name.
        val bundle=Bundle()
        bundle.putString("a",res.address)
        bundle.putString("aa",res.name)

        // The context must be a BaseActivity, because the tap handler casts it to show the loading
        // overlay; any other Context throws ClassCastException on tap.
        holder.itemView.setOnClickListener {
            logDebugTagged("MqttClientWrapper","robot from powered user list-> "+res.name)
            (context as BaseActivity).showLoadingOverlay(true)
            // ask the service to connect to the chosen robot
            postEvent(90,bundle)
            forConnectionListener.onConnectionRequested()
            // The name is read back from the secondary label, which onBindViewHolder set to
            // res.name.
            midBurningListener.onSelected(holder.getSecondaryLabel().text.toString())
        }
    }


    class RobotViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val primaryLabel= itemView.findViewById<LabelView>(R.id.primaryLabel)
        private val secondaryLabel= itemView.findViewById<LabelView>(R.id.secondaryLabel)

        fun getPrimaryLabel(): LabelView {
            return primaryLabel
        }

        fun getSecondaryLabel(): LabelView {
            return secondaryLabel
        }

    }
    private fun postEvent( cmd: Byte,extras: Bundle) {
        EventBus.post(BluetoothServiceEvent(cmd, extras))
    }
}
