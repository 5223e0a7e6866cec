/*
 * Subclasses MeizuPushReceiver with no overrides, so it keeps that receiver's behaviour unchanged.
 */
package com.callador.cs.receiver;

import org.android.agoo.mezu.MeizuPushReceiver;

public class MfrMzMessageReceiver extends MeizuPushReceiver {
}
