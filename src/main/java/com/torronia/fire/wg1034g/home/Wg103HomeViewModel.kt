package com.torronia.fire.wg1034g.home

import androidx.lifecycle.ViewModel
import app.remote.repository.facility.FacilityViewModel

/** The gateway list's model: the unit's gateways through FacilityViewModel (its request and data). */
class Wg103HomeViewModel : ViewModel() {
    val facilityRequest = FacilityViewModel()
}
