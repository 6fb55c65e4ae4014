/*
 * Hosts a two-step flow inside a NavHostFragment, with a stepper bar that the current step moves
 * through StepListener callbacks. onCreate inflates the binding and titles the toolbar with the
 * vehicle_id extra. It then fills the stepper and sets the navigation graph, passing the launch
 * extras as its arguments. Back presses go to the nav host's last child fragment instead of the
 * default handling.
 */
package com.ixlevio.vehicle1.evvelin

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.base.BaseActivity2
import app.base.BaseNavigationFragment
import com.ixlevio.R
import app.binding.ActivityEvvelinNavigationBinding
import app.stepper.StepKey
import app.stepper.StepListener

class EvvelinNavigationActivity : BaseActivity2(), StepListener {
  private var binding: ActivityEvvelinNavigationBinding? = null
  /**
   * Lazy, so the nav host is looked up only after setContentView has added it; an earlier lookup
   * would throw on the non-null cast.
   */
  private val navController by lazy { findNavController(this) }

  companion object

  private fun setupStepper() {
    val steps =
      arrayListOf(
        StepKey(0, getString(R.string.generate_pin)),
        StepKey(1, getString(R.string.monitor)),
      )
    binding?.locoStepper?.setList(steps)
  }

  private fun navigateToEvvelinFlow() {
    // The launching intent's extras become the start destination's arguments.
    navController.setGraph(
      navController.navInflater.inflate(R.xml.evvelin_navigation),
      intent.extras,
    )
  }

  override fun onPreviousStep() {
    binding?.locoStepper?.previousStep()
  }

  override fun onNextStep() {
    binding?.locoStepper?.nextStep()
  }

  override fun onBackPressed() {
    val fragments =
      (
        supportFragmentManager
          .findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
      )
        .childFragmentManager
        .fragments

    // With no child fragment to handle it, the default back behaviour runs.
    if (fragments.isEmpty()) {
      super.onBackPressed()
      return
    }

    // Back presses are handed to the current step; other fragments ignore them.
    (fragments.last() as? BaseNavigationFragment)?.finishIfNoBackStack()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityEvvelinNavigationBinding.inflate(layoutInflater)
    setContentView(binding?.root)
    initializeChildActivityToolbar(
      getString(
        R.string.evvelin_for,
        intent.getLongExtra("vehicle_id", 0).toString(),
      ),
      true,
    )
    setupStepper()
    navigateToEvvelinFlow()
  }

  override fun onDestroy() {
    super.onDestroy()
    // Dropping the binding is why every use goes through ?. and may do nothing after destroy.
    binding = null
  }

  private fun findNavController(activity: EvvelinNavigationActivity): NavController =
    (
      activity.supportFragmentManager
        .findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
    )
      .navController
}
