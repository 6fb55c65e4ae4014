package com.ixlevio.vehicle1.evvelin

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import app.base.BaseNavigationFragment
import app.config2.ResultHolder
import app.stepper.StepListener
import com.ixlevio.R
import com.ixlevio.vehicle1.evvelin.model.RequestEvvelinResponse
import evvelin.EvvelinViewModel

/**
 * The e-lock flow's first step: the user's password asks the server for the lock's PIN, which the
 * monitor step then shows; a refused request shows the server's message here.
 */
class EvvelinPinFragment : BaseNavigationFragment() {

    private val viewModel by viewModels<EvvelinViewModel>()

    private var pinRequested = false

    override fun getLayoutResId() = R.layout.evvelin_pin

    override fun getScreenTitle(): String = getString(R.string.generate_pin)

    override fun onViewReady2() {
        val view = requireView()
        val password = view.findViewById<EditText>(R.id.evvelin_password)
        val error = view.findViewById<TextView>(R.id.evvelin_error)
        viewModel.resultLiveData.observe(viewLifecycleOwner) { result ->
            @Suppress("UNCHECKED_CAST")
            val holder = result as ResultHolder<RequestEvvelinResponse>
            val data = holder.value?.data
            if (data != null) {
                error.text = null
                if (pinRequested) {
                    pinRequested = false
                    (activity as? StepListener)?.onNextStep()
                    NavHostFragment.findNavController(this).navigate(
                        R.id.evvelinMonitorFragment,
                        Bundle().apply {
                            putString("evvelin_otp", data.evvelinOtp)
                            putString("message", data.message)
                        },
                    )
                }
            } else {
                error.text = holder.error?.message
            }
        }
        view.findViewById<View>(R.id.generate_pin_button).setOnClickListener {
            pinRequested = true
            viewModel.requestEvvelinData(requireArguments().getLong("vehicle_id").toInt(), password.text.toString())
        }
    }
}
