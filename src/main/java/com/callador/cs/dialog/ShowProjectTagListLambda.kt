/*
 * Holds a file-private lambda that calls AppExt.showProjectTagList when invoked.
 */
package com.callador.cs.dialog

import com.callador.cs.ktext.AppExt

private val ShowProjectTagListLambda = { AppExt.showProjectTagList() }
