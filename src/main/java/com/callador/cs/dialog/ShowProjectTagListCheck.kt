/*
 * Exposes AppExt.showProjectTagList as a no-argument Boolean function object.
 */
package com.callador.cs.dialog

import com.callador.cs.ktext.AppExt

object ShowProjectTagListCheck : () -> Boolean {
    override fun invoke(): Boolean {
        return AppExt.showProjectTagList()
    }

}
