/*
 * Runs the view model's weather update as one suspending step.
 */
package com.callador.cs.ui.compose

private class UpdateDbWeatherTask(
    private val vm: RecoverScreenVM
) {
    suspend operator fun invoke() {
        vm.updateWeather()
    }
}
