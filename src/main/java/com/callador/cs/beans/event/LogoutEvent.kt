package com.callador.cs.beans.event

import androidx.annotation.Keep

/**
 * @ClassName LogoutEvent
 * @Description 用户登出
 */
@Keep
class LogoutEvent {
}
