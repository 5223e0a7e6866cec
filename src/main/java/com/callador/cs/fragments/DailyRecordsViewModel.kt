/*
 * Declares an empty ViewModel for the daily records screen, holding no state.
 */
package com.callador.cs.fragments

import androidx.lifecycle.ViewModel

class DailyRecordsViewModel : ViewModel()
