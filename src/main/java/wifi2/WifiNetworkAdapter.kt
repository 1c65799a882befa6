/*
 * A RecyclerView adapter that shows a fixed list of Wi-Fi networks, with one ImagePairBinding row
 * per network. Each row shows the network's icon on the right and its name, shortened when it is
 * too long. The connected network is marked with bold text and a Wi-Fi icon on the left. Tapping a
 * name calls onNetworkedClicked only for networks that are not connected.
 */
package wifi2

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selrotro.selrotro.R
import com.selrotro.selrotro.data.local.ResourceStrings
import app.ui.binding.ImagePairBinding
import wifi.WifiNetwork

class WifiNetworkAdapter(
        val context: Context,
        private val data: List<WifiNetwork>,
        val onNetworkedClicked: (WifiNetwork) -> Unit
) : RecyclerView.Adapter<WifiNetworkAdapter.WifiNetworkViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WifiNetworkViewHolder {
        val binding = ImagePairBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return WifiNetworkViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: WifiNetworkViewHolder, position: Int) {
        holder.bind(data[position])
    }

    inner class WifiNetworkViewHolder(private val binding: ImagePairBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(wifiNetwork: WifiNetwork) {
            binding.rightImage.setImageResource(wifiNetwork.icon())

            // For example, a 20-character name keeps its first 15 characters followed by the
            // ellipses string resource, while a 15-character name is shown whole.
            val text = if (wifiNetwork.name.length > 15) {
                wifiNetwork.name.substring(0, 15) + ResourceStrings.getStringOrEmpty(context, R.string.ellipses)
            } else {
                wifiNetwork.name
            }
            binding.text.text = text

            // Only the text view gets a click listener here, and a tap on a connected network is
            // ignored.
            binding.text.setOnClickListener {
                if(!wifiNetwork.isConnected)
                    onNetworkedClicked(wifiNetwork)
            }

            // Both branches set the typeface and the left image's visibility because holders are
            // recycled. Without the else branch, a reused row would keep the bold text and icon of
            // an earlier connected row.
            if (wifiNetwork.isConnected) {
                binding.text.setTypeface(Typeface.DEFAULT_BOLD)
                binding.leftImage.setImageResource(R.drawable.wifi_icon)
                binding.leftImage.visibility = View.VISIBLE
            } else {
                binding.text.setTypeface(Typeface.DEFAULT)
                binding.leftImage.visibility = View.GONE
            }

        }
    }
}
