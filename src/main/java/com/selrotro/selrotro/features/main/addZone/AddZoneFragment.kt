package com.selrotro.selrotro.features.main.addZone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import javax.inject.Inject
import app.addzone.AddZonePresenter
import com.selrotro.selrotro.R
import com.selrotro.selrotro.features.base.BaseFragment
import com.selrotro.selrotro.features.main.learnDistance.LearnDistanceActivity

/**
 * Adding a zone, from the zones screen: the sub-zone it becomes, and Next to learn its distance
 * (the learn-distance flow, which picks its area); no free sub-zone, no Next.
 */
class AddZoneFragment : BaseFragment() {

    @Inject
    lateinit var presenter: AddZonePresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_add_zone, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val zone = presenter.freeSubZone()
        view.findViewById<TextView>(R.id.add_zone_name).text =
            if (zone != null) getString(R.string.zones_zone, zone) else getString(R.string.add_zone_none)
        view.findViewById<View>(R.id.add_zone_next).apply {
            visibility = if (zone != null) View.VISIBLE else View.GONE
            setOnClickListener { LearnDistanceActivity.start(requireContext()) }
        }
    }
}
