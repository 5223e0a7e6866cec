/*
 * Five connection states, declared in the order Connecting, Open, Closing, Closed, Canceled.
 */
package com.braveren.easy.net

enum class ConnectStatus {
    Connecting, Open, Closing, Closed, Canceled
}
