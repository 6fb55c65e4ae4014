package com.ixlevio.vehicle1.evvelin

import android.widget.TextView
import app.base.BaseNavigationFragment
import com.ixlevio.R

/** The e-lock flow's second step: the PIN the server gave for the lock, with its message. */
class EvvelinMonitorFragment : BaseNavigationFragment() {

    override fun getLayoutResId() = R.layout.evvelin_monitor

    override fun getScreenTitle(): String = getString(R.string.monitor)

    override fun onViewReady2() {
        requireView().findViewById<TextView>(R.id.evvelin_otp).text = requireArguments().getString("evvelin_otp")
        requireView().findViewById<TextView>(R.id.evvelin_message).text = requireArguments().getString("message")
    }
}
