package com.callador.cs.fragments

import androidx.fragment.app.Fragment

/**
 * Wraps a fragment as a function that returns that same fragment.
 */
class FragmentProvider(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return this.fragment
    }
}
