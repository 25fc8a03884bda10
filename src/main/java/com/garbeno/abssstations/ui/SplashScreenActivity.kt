/*
 * Shows the splash layout, asks a SplashViewModel to update radio data from the bundled assets and
 * the current connectivity, then opens the player activity once the view model reports an update
 * status. The view model comes from a factory that combines the shared radios repository with
 * private preferences.
 */
package com.garbeno.abssstations.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import ar.radio.redaleluya.R
import app.attrs.PlayerActivityHolder
import app.attrs.ServiceLocator
import radioapp.NetworkChecker
import ui.SplashViewModel

class SplashScreenActivity : AppCompatActivity() {

  private lateinit var viewModel: SplashViewModel

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_splash_screen)
    viewModel = ViewModelProvider(this, createViewModelFactory())[SplashViewModel::class.java]
    // The observer is registered before updateData runs so the result it posts is caught. Any
    // emitted value, true or false, opens the player screen.
    viewModel.getUpdateStatus().observe(this) { onDataLoaded(this, it) }
    val connected = NetworkChecker.isConnected(applicationContext)
    val assets = applicationContext.assets
    viewModel.updateData(assets, connected)
  }

  private fun onDataLoaded(activity: SplashScreenActivity, finished: Boolean) = activity.openMainActivity()

  private fun openMainActivity() {
    val intent = Intent(applicationContext, PlayerActivityHolder.getActivityClass())
    startActivity(intent)
    // Finishing removes the splash from the back stack, so Back does not return here.
    finishAfterTransition()
  }

  private fun createViewModelFactory(): ViewModelProvider.Factory {
    val sharedPreferences = getSharedPreferences("abss", Context.MODE_PRIVATE)
    val radiosRepository = ServiceLocator.radiosRepository
    return SplashViewModel.ViewModelFactory(radiosRepository, sharedPreferences)
  }
}
