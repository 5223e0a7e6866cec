package com.callador.cs.beans

/**
 * 可修改的二元组
 */
data class CsPair<A, B>(var first: A, var second: B)
